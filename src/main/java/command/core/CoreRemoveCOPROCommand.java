/*
 * When run, hands the COPRO now in the Core's MsnObjectSet to Gui.removeCOPRO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Remove a COPRO
 *
 */
public class CoreRemoveCOPROCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().removeCOPRO(getCore().getMsnObjectSet().getMsnCOPRO());
    }

}
