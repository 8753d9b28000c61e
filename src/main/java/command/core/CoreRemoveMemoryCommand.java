/*
 * When run, hands the memory now in the Core's MsnObjectSet to Gui.removeMemory.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a Memory
 *
 */
public class CoreRemoveMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeMemory(getCore().getMsnObjectSet().getMsnMemory());
    }

}
