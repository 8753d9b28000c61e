/*
 * When run, hands the COPRO now in the Core's MsnObjectSet to Gui.createCOPRO.
 */
package command.core;

import command.AbstractCommand;

/**
 * Create a new COPRO
 *
 */
public class CoreCreateCOPROCommand extends AbstractCommand {

    @Override
    public void execute() {
        getGui().createCOPRO(getCore().getMsnObjectSet().getMsnCOPRO());
    }

}
