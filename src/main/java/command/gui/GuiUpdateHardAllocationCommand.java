/*
 * Reads the hard allocation messenger from the GUI's messenger set and passes it to the core's
 * updateHardAllocation, without printing a trace.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnHardAllocation;

public class GuiUpdateHardAllocationCommand extends AbstractCommand
{

	public void execute()
	{
		MsnHardAllocation hardAllocation = this.getGui().getMsnObjectSet().getMsnHardAllocation();
		this.getCore().updateHardAllocation(hardAllocation);
	}
}
