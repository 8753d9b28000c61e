/*
 * Shows the Core's current show message through Gui.showError; the Core sets it first.
 */
package command.core;

import command.AbstractCommand;

/**
 * Show an error message
 *
 */
public class CoreShowErrorCommand extends AbstractCommand{

    @Override
    public void execute() {
        getGui().showError(getCore().getShowMessage());
    }

}
