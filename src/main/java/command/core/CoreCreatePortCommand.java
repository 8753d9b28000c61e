/*
 * When run, hands the port now in the Core's MsnObjectSet to Gui.createPort.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Port
 *
 */
public class CoreCreatePortCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createPort(getCore().getMsnObjectSet().getMsnPort());
    }

}
