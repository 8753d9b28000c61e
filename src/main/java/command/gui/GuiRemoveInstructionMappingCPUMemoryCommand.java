/*
 * Reads the CPU-memory instruction mapping messenger from the GUI's messenger set and passes it to
 * the core's removeInstructionMappingCPUMemory, without printing any trace line.
 */
package command.gui;

import command.AbstractCommand;

import messenger.MsnInstructionMappingCPUMemory;

public class GuiRemoveInstructionMappingCPUMemoryCommand extends AbstractCommand{
	public void execute() {
		MsnInstructionMappingCPUMemory instructionMappingCPUMemory = this.getGui().getMsnObjectSet().getMsnInstructionMappingCPUMemory();
		this.getCore().removeInstructionMappingCPUMemory(instructionMappingCPUMemory);
	}

}
