/*
 * Takes the port messenger from the GUI, prints its current name, new name, process, type and
 * position, then asks the core to update the port.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnPort;

public class GuiUpdatePortCommand extends AbstractCommand
{

	public void execute()
	{
		MsnPort port = this.getGui().getMsnObjectSet().getMsnPort();
		System.out.println("=> Update Port");
		// Dereferences port before the core is reached, so a null messenger throws here and
		// updatePort is never called.
		System.out.println(port.getName() + ":" + port.getNewName() + " (" + port.getNameProcess() + " " + port.getType()+ " " + port.getPosition() +  ")" );
		this.getCore().updatePort(port);
		System.out.println("Command.execute() : Update a port");
	}
}
