/*
 * Takes the memory messenger from the GUI's messenger set, passes it to the core's createMemory,
 * then prints a creation trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnMemory;

public class GuiCreateMemoryCommand extends AbstractCommand{

	public void execute() {
		MsnMemory msnMemory = this.getGui().getMsnObjectSet().getMsnMemory();
		this.getCore().createMemory(msnMemory);
		System.out.println("Command.execute() : Create a Memory");
	}
}
