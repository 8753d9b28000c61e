/*
 * Reads the soft allocation messenger from the GUI's messenger set and passes it to the core's
 * updateSoftAllocation, without printing a trace.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnSoftAllocation;

public class GuiUpdateSoftAllocationCommand extends AbstractCommand
{

	public void execute()
	{
		MsnSoftAllocation softAllocation = this.getGui().getMsnObjectSet().getMsnSoftAllocation();
		this.getCore().updateSoftAllocation(softAllocation);
	}
}
