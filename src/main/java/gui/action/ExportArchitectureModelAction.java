package gui.action;

import command.Command;

/**
 * Exports the architecture to an XML file.
 */
public class ExportArchitectureModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ExportArchitectureModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Export Architecture Model...", command);
	}
}
