/*
 * When run, hands the CPU now in the Core's MsnObjectSet to Gui.removeCPU.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a CPU
 *
 */
public class CoreRemoveCPUCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeCPU(getCore().getMsnObjectSet().getMsnCPU());
    }

}
