package command.core;

import command.AbstractCommand;

/**
 * Append the Core's message to the output
 *
 */
public class CoreAppendOutputString extends AbstractCommand {

    @Override
    public void execute() {
        // Reads the Core's current command message, so it must be set before dispatch.
        getGui().appendOutputString(getCore().getCommandMessage());
    }

}
