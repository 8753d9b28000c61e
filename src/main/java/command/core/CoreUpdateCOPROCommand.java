/*
 * When run, hands the COPRO now in the Core's MsnObjectSet to Gui.updateCOPRO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Update a COPRO
 *
 */
public class CoreUpdateCOPROCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().updateCOPRO(getCore().getMsnObjectSet().getMsnCOPRO());
    }

}
