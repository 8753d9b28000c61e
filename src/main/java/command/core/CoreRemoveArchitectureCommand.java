package command.core;

import command.AbstractCommand;

/**
 * Remove an Architecture; does nothing
 *
 */
public class CoreRemoveArchitectureCommand extends AbstractCommand {

    /**
     * Empty body: neither Gui nor Core is touched, so unset fields cause no failure.
     */
    @Override
    public void execute() {
    }

}
