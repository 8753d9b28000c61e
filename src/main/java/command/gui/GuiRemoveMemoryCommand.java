/*
 * Takes the memory messenger from the GUI's messenger set, passes it to the core's removeMemory,
 * then prints a removal trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnMemory;

public class GuiRemoveMemoryCommand extends AbstractCommand{
	
	public void execute() {
		MsnMemory msnMemory = this.getGui().getMsnObjectSet().getMsnMemory();
		this.getCore().removeMemory(msnMemory);
		System.out.println("Command.execute() : Remove a Memory");
	}
}
