package gui.action;

import command.Command;

/**
 * Empties the model and the three tabs.
 */
public class NewProjectAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public NewProjectAction(Command command) {
		// All behaviour comes from the command; this class only gives it a label.
		super("New Project", command);
	}
}
