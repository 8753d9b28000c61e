/*
 * Takes the process messenger from the GUI's messenger set, passes it to the core's updateProcess,
 * then prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnProcess;

public class GuiUpdateProcessCommand extends AbstractCommand
{
	public void execute()
	{
		MsnProcess process = this.getGui().getMsnObjectSet().getMsnProcess();
		this.getCore().updateProcess(process);
		System.out.println("Core.UpdateProcess ()");
	}
}
