/*
 * When run, hands the hard allocation now in the Core's MsnObjectSet to Gui.removeHardAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Hard Allocation
 *
 */
public class CoreRemoveHardAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeHardAllocation(getCore().getMsnObjectSet().getMsnHardAllocation());
    }

}
