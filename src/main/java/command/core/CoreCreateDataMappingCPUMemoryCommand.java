/*
 * Hands the data mapping now in the Core's MsnObjectSet to Gui.createDataMappingCPUMemory; the
 * Core must store it first.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Data Mapping CPU-Memory
 *
 */
public class CoreCreateDataMappingCPUMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createDataMappingCPUMemory(getCore().getMsnObjectSet().getMsnDataMappingCPUMemory());
    }

}
