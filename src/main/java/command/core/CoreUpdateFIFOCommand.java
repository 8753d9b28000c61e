/*
 * When run, hands the FIFO now in the Core's MsnObjectSet to Gui.updateFIFO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a FIFO
 *
 */
public class CoreUpdateFIFOCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateFIFO(getCore().getMsnObjectSet().getMsnFIFO());
    }

}
