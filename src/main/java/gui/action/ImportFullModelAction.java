package gui.action;

import command.Command;

/**
 * Imports a full model from an XML file.
 */
public class ImportFullModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ImportFullModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Import Full Model...", command);
	}
}
