/*
 * Asks the Gui for a new model without reading any Core state.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new Model
 *
 */
public class CoreCreateNewModelCommand  extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createNewModel();
    }

}
