/*
 * Takes the COPRO messenger from the GUI's messenger set, passes it to the core's removeCOPRO,
 * then prints a removal trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnCOPRO;

public class GuiRemoveCOPROCommand extends AbstractCommand
{
	public void execute()
	{
		MsnCOPRO msnCOPRO = this.getGui().getMsnObjectSet().getMsnCOPRO();
		this.getCore().removeCOPRO(msnCOPRO);
		System.out.println("Command.execute() : Remove a COPRO");
	}
}
