package command.core;

import command.AbstractCommand;

/**
 * Create a new Allocations (Hard & Soft)
 *
 */
public class CoreCreateNewAllocationsCommand extends AbstractCommand {

    @Override
    public void execute() {
        // Takes no Core data; only Gui must be set before running.
        getGui().createNewAllocation();
    }

}
