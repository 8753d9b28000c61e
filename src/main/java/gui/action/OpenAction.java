package gui.action;

import command.Command;

/**
 * Opens a project: imports a full model from an XML file.
 */
public class OpenAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public OpenAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Open...", command);
	}
}
