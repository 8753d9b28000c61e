package gui.action;

import command.Command;

/**
 * Asks whether to exit TaskMapper.
 */
public class QuitAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public QuitAction(Command command) {
		// All behaviour comes from the command; this class only gives it a label.
		super("Quit", command);
	}
}
