package gui.action;

import command.Command;

/**
 * Checks the model and generates the code of the project in its workspace.
 */
public class GenerateCodeAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public GenerateCodeAction(Command command) {
		// All behaviour comes from the command; this class only gives it a label.
		super("Generate Code", command);
	}
}
