/*
 * Asks the Gui to start a new architecture; it reads nothing from the Core.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Architecture
 *
 */
public class CoreCreateNewArchitectureCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createNewArchitecture();
    }

}
