/*
 * Takes the port messenger from the GUI's messenger set, passes it to the core's removePort, then
 * prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnPort;

public class GuiRemovePortCommand extends AbstractCommand{
	
	public void execute() {
		MsnPort port = this.getGui().getMsnObjectSet().getMsnPort();
		this.getCore().removePort(port);
		System.out.println("Command.execute() : Remove a port");
	}
}
