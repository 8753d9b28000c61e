package gui.action.processnetwork;

import gui.action.ModeAction;

/**
 * Toggle button of the process network toolbar: a double click on a process gives it an in port.
 */
public class AddInPort extends ModeAction {

	private static final long serialVersionUID = 1L;

	public AddInPort() {
		// ModeAction copies this name into the tooltip as well.
		super("Add an in port");
	}
}
