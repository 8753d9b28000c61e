/*
 * Takes the COPRO messenger from the GUI's messenger set, passes it to the core's updateCOPRO,
 * then prints an update trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCOPRO;

public class GuiUpdateCOPROCommand extends AbstractCommand
{

	public void execute()
	{
		MsnCOPRO msnCOPRO = this.getGui().getMsnObjectSet().getMsnCOPRO();
		this.getCore().updateCOPRO(msnCOPRO);
		System.out.println("Command.execute() : Update a COPRO");
	}
}
