/*
 * When run, hands the process now in the Core's MsnObjectSet to Gui.removeProcess.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Process
 *
 */
public class CoreRemoveProcessCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeProcess(getCore().getMsnObjectSet().getMsnProcess());
    }

}
