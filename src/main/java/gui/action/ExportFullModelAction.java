package gui.action;

import command.Command;

/**
 * Exports the full model to an XML file.
 */
public class ExportFullModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ExportFullModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Export Full Model...", command);
	}
}
