/*
 * Takes the CPU messenger from the GUI's messenger set, passes it to the core's updateCPU, then
 * prints an update trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCPU;

public class GuiUpdateCPUCommand extends AbstractCommand
{

	public void execute()
	{
		MsnCPU msnCPU = this.getGui().getMsnObjectSet().getMsnCPU();
		this.getCore().updateCPU(msnCPU);
		System.out.println("Command.execute() : Update a CPU");
	}
}
