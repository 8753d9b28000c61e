/*
 * When run, hands the memory now in the Core's MsnObjectSet to Gui.createMemory.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Memory
 *
 */
public class CoreCreateMemoryCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createMemory(getCore().getMsnObjectSet().getMsnMemory());
    }

}
