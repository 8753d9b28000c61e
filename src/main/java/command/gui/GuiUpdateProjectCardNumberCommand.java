/*
 * Passes the GUI's model card number to the core's project card number update.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUpdateProjectCardNumberCommand extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getCore().updateCardNumberProject(this.getGui().getModelCardNumber());

	}

}
