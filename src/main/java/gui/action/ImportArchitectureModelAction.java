package gui.action;

import command.Command;

/**
 * Imports an architecture from an XML file.
 */
public class ImportArchitectureModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ImportArchitectureModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Import Architecture Model...", command);
	}
}
