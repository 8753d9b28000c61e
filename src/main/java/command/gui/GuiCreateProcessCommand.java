/*
 * Takes the process messenger from the GUI's messenger set, hands it to the core's createProcess,
 * then prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnProcess;

public class GuiCreateProcessCommand extends AbstractCommand{

	public void execute() {
		MsnProcess process = this.getGui().getMsnObjectSet().getMsnProcess();
		this.getCore().createProcess(process);
		System.out.println("Core.CreateProcess ()");
	}
}
