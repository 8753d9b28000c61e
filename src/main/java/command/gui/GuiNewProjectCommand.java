/*
 * Asks the core to create a new model; no GUI data is read.
 */
package command.gui;

import command.AbstractCommand;

public class GuiNewProjectCommand extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getCore().createNewModel();
	}

}
