package gui.action;

import command.Command;

/**
 * Imports a process network from an XML file.
 */
public class ImportProcessNetworkModelAction extends CommandAction {

	private static final long serialVersionUID = 1L;

	public ImportProcessNetworkModelAction(Command command) {
		// By menu convention, the trailing dots mark an item that asks for more input.
		super("Import Process Network Model...", command);
	}
}
