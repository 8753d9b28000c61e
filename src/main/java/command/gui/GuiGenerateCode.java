/*
 * Triggers code generation in the core without reading anything from the GUI.
 */
package command.gui;

import command.AbstractCommand;

public class GuiGenerateCode extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getCore().genereCode();
	}

}
