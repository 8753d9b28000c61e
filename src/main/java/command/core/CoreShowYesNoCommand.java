package command.core;

import command.AbstractCommand;

/**
 * Ask the user for a yes/no confirmation
 *
 */
public class CoreShowYesNoCommand extends AbstractCommand {

    @Override
    public void execute() {
        // The answer is not returned here; execute is void.
        getGui().promptConfirmation(getCore().getShowMessage());
    }

}
