/*
 * When run, hands the soft allocation now in the Core's MsnObjectSet to Gui.removeSoftAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Soft Allocation
 *
 */
public class CoreRemoveSoftAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeSoftAllocation(getCore().getMsnObjectSet().getMsnSoftAllocation());
    }

}
