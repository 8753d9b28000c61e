/*
 * When run, hands the port now in the Core's MsnObjectSet to Gui.removePort.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Port
 *
 */
public class CoreRemovePortCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removePort(getCore().getMsnObjectSet().getMsnPort());
    }

}
