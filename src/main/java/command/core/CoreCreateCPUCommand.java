/*
 * When run, hands the CPU now in the Core's MsnObjectSet to Gui.createCPU.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new CPU
 *
 */
public class CoreCreateCPUCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createCPU(getCore().getMsnObjectSet().getMsnCPU());
    }

}
