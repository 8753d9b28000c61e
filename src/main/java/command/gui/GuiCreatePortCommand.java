/*
 * Takes the port messenger from the GUI's messenger set, hands it to the core for creation, then
 * prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnPort;

public class GuiCreatePortCommand extends AbstractCommand{

	public void execute() {
		MsnPort port = this.getGui().getMsnObjectSet().getMsnPort();
		this.getCore().createPort(port);
		
		System.out.println("Command.execute() : Create a port");
	}
}
