/*
 * Hands the instruction mapping now in the Core's MsnObjectSet to
 * Gui.removeInstructionMappingCPUMemory; store it before execute.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove an Instruction Mapping CPU-Memory
 *
 */
public class CoreRemoveInstructionMappingCPUMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeInstructionMappingCPUMemory(getCore().getMsnObjectSet().getMsnInstructionMappingCPUMemory());
    }

}
