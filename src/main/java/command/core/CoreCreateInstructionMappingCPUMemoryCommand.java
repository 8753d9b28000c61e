/*
 * Hands the instruction mapping now in the Core's MsnObjectSet to
 * Gui.createInstructionMappingCPUMemory; the Core must store it before execute.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Instruction Mapping CPU-Memory
 *
 */
public class CoreCreateInstructionMappingCPUMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createInstructionMappingCPUMemory(getCore().getMsnObjectSet().getMsnInstructionMappingCPUMemory());
    }

}
