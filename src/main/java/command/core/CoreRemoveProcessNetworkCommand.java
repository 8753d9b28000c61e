package command.core;

import command.AbstractCommand;

/**
 * Remove a Process Network; does nothing
 *
 */
public class CoreRemoveProcessNetworkCommand extends AbstractCommand {

    /**
     * Empty body: neither Gui nor Core is touched, so unset fields cause no failure.
     */
    @Override
    public void execute() {
    }

}
