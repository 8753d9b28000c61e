/*
 * When run, hands the soft allocation now in the Core's MsnObjectSet to Gui.updateSoftAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a Soft Allocation
 *
 */
public class CoreUpdateSoftAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateSoftAllocation(getCore().getMsnObjectSet().getMsnSoftAllocation());
    }

}
