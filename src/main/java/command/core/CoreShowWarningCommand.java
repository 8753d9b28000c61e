/*
 * Shows the Core's current show message through Gui.showWarning; the Core sets it first.
 */
package command.core;

import command.AbstractCommand;

/**
 * Show a warning message
 *
 */
public class CoreShowWarningCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().showWarning(getCore().getShowMessage());
    }

}
