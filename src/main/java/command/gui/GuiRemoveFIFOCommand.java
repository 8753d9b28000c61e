/*
 * Takes the FIFO messenger from the GUI's messenger set, passes it to the core's removeFIFO, then
 * prints a removal trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnFIFO;

public class GuiRemoveFIFOCommand extends AbstractCommand{
	
	public void execute() {
		MsnFIFO fifo = this.getGui().getMsnObjectSet().getMsnFIFO();
		this.getCore().removeFIFO(fifo);
		System.out.println("Command.execute() : Remove a FIFO");
	}
}
