/*
 * When run, hands the hard allocation now in the Core's MsnObjectSet to Gui.createHardAllocation.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Hard Allocation
 *
 */
public class CoreCreateHardAllocationCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createHardAllocation(getCore().getMsnObjectSet().getMsnHardAllocation());
    }

}
