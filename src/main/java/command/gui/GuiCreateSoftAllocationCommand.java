/*
 * Reads the soft allocation messenger from the GUI's messenger set and passes it to the core's
 * createSoftAllocation, without printing a trace.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnSoftAllocation;

public class GuiCreateSoftAllocationCommand extends AbstractCommand{

	public void execute() {
		MsnSoftAllocation softAllocation = this.getGui().getMsnObjectSet().getMsnSoftAllocation();
		this.getCore().createSoftAllocation(softAllocation);
	}
}
