/*
 * When run, hands the process now in the Core's MsnObjectSet to Gui.updateProcess.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a Process
 *
 */
public class CoreUpdateProcessCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateProcess(getCore().getMsnObjectSet().getMsnProcess());
    }

}
