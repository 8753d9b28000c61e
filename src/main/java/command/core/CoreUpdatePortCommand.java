/*
 * When run, hands the port now in the Core's MsnObjectSet to Gui.updatePort.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a Port
 *
 */
public class CoreUpdatePortCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updatePort(getCore().getMsnObjectSet().getMsnPort());
    }

}
