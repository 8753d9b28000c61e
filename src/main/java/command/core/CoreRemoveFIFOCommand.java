/*
 * When run, hands the FIFO now in the Core's MsnObjectSet to Gui.removeFIFO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a FIFO
 *
 */
public class CoreRemoveFIFOCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeFIFO(getCore().getMsnObjectSet().getMsnFIFO());
    }

}
