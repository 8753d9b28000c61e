package command.core;

import command.AbstractCommand;

/**
 * Notify the end of an import
 *
 */
public class CoreNotifyEndOfImport extends AbstractCommand {

    @Override
    public void execute() {
        // Takes no Core data; only Gui must be set before running.
        getGui().notifyEndOfImport();
    }

}
