package command.core;

import command.AbstractCommand;

/**
 * Update the workspace path, project name and card number of the Model
 *
 */
public class CoreUpdateNameAndPathModel extends AbstractCommand {

    @Override
    public void execute() {
        // All three values are read at execute time, so they must be set in the Core beforehand.
        getGui().updateNameAndPathModel(getCore().getPathWorkSpace(), getCore().getNameProject(), getCore().getCardNumber());
    }

}
