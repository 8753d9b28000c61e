package gui.action;

import command.Command;

/**
 * Saves the project: exports the full model to an XML file.
 */
public class SaveAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public SaveAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Save...", command);
	}
}
