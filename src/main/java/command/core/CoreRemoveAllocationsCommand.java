package command.core;

import command.AbstractCommand;

/**
 * Remove the Allocations (Hard & Soft); does nothing
 *
 */
public class CoreRemoveAllocationsCommand extends AbstractCommand {

    /**
     * Empty body: neither Gui nor Core is touched, so unset fields cause no failure.
     */
    @Override
    public void execute() {
    }

}
