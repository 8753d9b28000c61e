/*
 * Reads the hard allocation messenger from the GUI's messenger set and passes it to the core's
 * removeHardAllocation, without printing a trace.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnHardAllocation;

public class GuiRemoveHardAllocationCommand extends AbstractCommand{
	
	public void execute() {
		MsnHardAllocation hardAllocation = this.getGui().getMsnObjectSet().getMsnHardAllocation();
		this.getCore().removeHardAllocation(hardAllocation);
	}
}
