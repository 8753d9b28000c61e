/*
 * Forwards a cancel request to the core; nothing is read from the GUI.
 */
package command.gui;

import command.AbstractCommand;

public class GuiCancelExcecution extends AbstractCommand{

	public void execute() {
		this.getCore().cancelExecution();
	}

}
