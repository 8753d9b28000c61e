package command.core;

import command.AbstractCommand;

/**
 * Remove a Model; does nothing
 *
 */
public class CoreRemoveModelCommand  extends AbstractCommand {

    /**
     * Empty body: neither Gui nor Core is touched, so unset fields cause no failure.
     */
    @Override
    public void execute() {
    }

}
