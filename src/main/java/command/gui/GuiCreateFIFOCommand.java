/*
 * Takes the FIFO messenger from the GUI's messenger set, hands it to the core for creation, then
 * prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnFIFO;

public class GuiCreateFIFOCommand extends AbstractCommand{

	public void execute() {
		MsnFIFO fifo = this.getGui().getMsnObjectSet().getMsnFIFO();
		this.getCore().createFIFO(fifo);
		System.out.println("Command.execute() : Create a FIFO");
	}
}
