/*
 * Passes the GUI's process messenger to the core's removeProcess, without printing any trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnProcess;

public class GuiRemoveProcessCommand extends AbstractCommand{

	public void execute() {
		MsnProcess process = this.getGui().getMsnObjectSet().getMsnProcess();
		this.getCore().removeProcess(process);
	}
}
