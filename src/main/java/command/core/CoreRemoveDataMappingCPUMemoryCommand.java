/*
 * Hands the data mapping now in the Core's MsnObjectSet to Gui.removeDataMappingCPUMemory; the
 * Core must store it first.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Data Mapping CPU-Memory
 *
 */
public class CoreRemoveDataMappingCPUMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeDataMappingCPUMemory(getCore().getMsnObjectSet().getMsnDataMappingCPUMemory());
    }

}
