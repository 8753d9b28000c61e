/*
 * Copies the GUI's current response into the core through setResponse.
 */
package command.gui;

import command.AbstractCommand;

public class GuiGiveAResponseCommand extends AbstractCommand{

	public void execute() {
		
		this.getCore().setResponse(this.getGui().getResponse());
	}

}
