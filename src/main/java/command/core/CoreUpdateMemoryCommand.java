/*
 * When run, hands the memory now in the Core's MsnObjectSet to Gui.updateMemory.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a Memory
 *
 */
public class CoreUpdateMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateMemory(getCore().getMsnObjectSet().getMsnMemory());
    }

}
