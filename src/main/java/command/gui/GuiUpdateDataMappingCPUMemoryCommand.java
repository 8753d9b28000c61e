/*
 * Runs as a command but reads nothing from the GUI and calls nothing on the core.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUpdateDataMappingCPUMemoryCommand extends AbstractCommand
{

	public void execute()
	{
		// Intentionally does nothing.
	}

}
