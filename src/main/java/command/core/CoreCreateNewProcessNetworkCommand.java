package command.core;

import command.AbstractCommand;

/**
 * Create a new Process Network
 *
 */
public class CoreCreateNewProcessNetworkCommand extends AbstractCommand {

    @Override
    public void execute() {
        // Takes no Core data; only Gui must be set before running.
        getGui().createNewProcessNetwork();
    }

}
