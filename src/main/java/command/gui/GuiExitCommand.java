/*
 * Asks the GUI to run its exit prompt; the core is not called.
 */
package command.gui;

import command.AbstractCommand;

public class GuiExitCommand extends AbstractCommand{
	@Override
	public void execute() {
		this.getGui().prompExit();
	}
}
