/*
 * Passes the model name read from the GUI to the core's updateNameProject.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUpdateProjectNameCommand extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getCore().updateNameProject(this.getGui().getModelName());

	}

}
