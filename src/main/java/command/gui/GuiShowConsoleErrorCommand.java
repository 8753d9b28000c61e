/*
 * Asks the GUI to show its output window; the core is not involved.
 */
package command.gui;

import command.AbstractCommand;

public class GuiShowConsoleErrorCommand extends AbstractCommand
{

	@Override
	public void execute()
	{
		this.getGui().showOutputWindow();
	}

}
