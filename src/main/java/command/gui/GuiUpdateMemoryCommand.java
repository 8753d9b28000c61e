/*
 * Takes the memory messenger from the GUI's messenger set, passes it to the core's updateMemory,
 * then prints an update trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnMemory;

public class GuiUpdateMemoryCommand extends AbstractCommand
{
	public void execute()
	{
		MsnMemory msnMemory = this.getGui().getMsnObjectSet().getMsnMemory();
		this.getCore().updateMemory(msnMemory);
		System.out.println("Command.execute() : Update a Memory");
	}
}
