/*
 * Takes the COPRO messenger from the GUI's messenger set, hands it to the core for creation, then
 * prints a trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCOPRO;

public class GuiCreateCOPROCommand extends AbstractCommand{

	public void execute() {
		MsnCOPRO msnCOPRO = this.getGui().getMsnObjectSet().getMsnCOPRO();
		this.getCore().createCOPRO(msnCOPRO);
		// Reached only if createCOPRO returns normally, so an exception from the core skips this
		// trace.
		System.out.println("Command.execute() : Create a COPRO");
	}
}
