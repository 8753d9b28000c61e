/*
 * Reads the CPU-memory data mapping messenger from the GUI's messenger set and passes it to the
 * core's removeDataMappingCPUMemory, printing nothing.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnDataMappingCPUMemory;

public class GuiRemoveDataMappingCPUMemoryCommand extends AbstractCommand{
	public void execute() {
		MsnDataMappingCPUMemory dataMapping = this.getGui().getMsnObjectSet().getMsnDataMappingCPUMemory();
		this.getCore().removeDataMappingCPUMemory(dataMapping);

	}

}
