/*
 * Fetches the instruction mapping messenger from the GUI's messenger set; the returned value is
 * not passed on.
 */
package command.gui;

import command.AbstractCommand;

public class GuiUpdateInstructionMappingCPUMemoryCommand extends AbstractCommand
{
	public void execute()
	{
		this.getGui().getMsnObjectSet().getMsnInstructionMappingCPUMemory();
	}

}
