/*
 * Takes the FIFO messenger from the GUI's messenger set, passes it to the core's updateFIFO, then
 * prints an update trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnFIFO;

public class GuiUpdateFIFOCommand extends AbstractCommand
{

	public void execute()
	{
		MsnFIFO fifo = this.getGui().getMsnObjectSet().getMsnFIFO();
		this.getCore().updateFIFO(fifo);
		System.out.println("Command.execute() : Update a FIFO");
	}
}
