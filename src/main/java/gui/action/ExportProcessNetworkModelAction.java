package gui.action;

import command.Command;

/**
 * Exports the process network to an XML file.
 */
public class ExportProcessNetworkModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ExportProcessNetworkModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Export Process Network Model...", command);
	}
}
