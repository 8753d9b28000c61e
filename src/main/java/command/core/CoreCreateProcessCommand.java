/*
 * When run, hands the process now in the Core's MsnObjectSet to Gui.createProcess.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Process
 *
 */
public class CoreCreateProcessCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createProcess(getCore().getMsnObjectSet().getMsnProcess());
    }

}
