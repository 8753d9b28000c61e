/*
 * When run, hands the soft allocation now in the Core's MsnObjectSet to Gui.createSoftAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Soft Allocation
 *
 */
public class CoreCreateSoftAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createSoftAllocation(getCore().getMsnObjectSet().getMsnSoftAllocation());
    }

}
