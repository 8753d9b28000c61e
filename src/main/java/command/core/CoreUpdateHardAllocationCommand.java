/*
 * When run, hands the hard allocation now in the Core's MsnObjectSet to Gui.updateHardAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a Hard Allocation
 *
 */
public class CoreUpdateHardAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateHardAllocation(getCore().getMsnObjectSet().getMsnHardAllocation());
    }

}
