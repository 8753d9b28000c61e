/*
 * Starts the core's upload operation; no input is taken from the GUI.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUploadCommand extends AbstractCommand
{

	public void execute()
	{
		this.getCore().upload();

	}

}
