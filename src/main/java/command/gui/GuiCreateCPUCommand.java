/*
 * Takes the CPU messenger from the GUI's messenger set, hands it to the core for creation, then
 * prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCPU;

public class GuiCreateCPUCommand extends AbstractCommand{

	public void execute() {
		MsnCPU msnCPU = this.getGui().getMsnObjectSet().getMsnCPU();
		this.getCore().createCPU(msnCPU);
		System.out.println("Command.execute() : Create a CPU");
	}
}
