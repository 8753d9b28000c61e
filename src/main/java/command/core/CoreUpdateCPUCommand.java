/*
 * When run, hands the CPU now in the Core's MsnObjectSet to Gui.updateCPU.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a CPU
 *
 */
public class CoreUpdateCPUCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateCPU(getCore().getMsnObjectSet().getMsnCPU());
    }

}
