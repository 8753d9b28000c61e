/*
 * When run, hands the FIFO now in the Core's MsnObjectSet to Gui.createFIFO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new FIFO
 *
 */
public class CoreCreateFIFOCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createFIFO(getCore().getMsnObjectSet().getMsnFIFO());
    }

}
