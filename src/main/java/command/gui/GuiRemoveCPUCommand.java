/*
 * Takes the CPU messenger from the GUI's messenger set, passes it to the core's removeCPU, then
 * prints a removal trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCPU;

public class GuiRemoveCPUCommand extends AbstractCommand{
	
	public void execute() {
		MsnCPU msnCPU = this.getGui().getMsnObjectSet().getMsnCPU();
		this.getCore().removeCPU(msnCPU);
		System.out.println("Command.execute() : Remove a CPU");
	}
}
