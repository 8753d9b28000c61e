package gui.action.processnetwork;

import gui.action.ModeAction;

/**
 * Toggle button of the process network toolbar: a double click creates a process.
 */
public class CreateProcess extends ModeAction {

	private static final long serialVersionUID = 1L;

	public CreateProcess() {
		// ModeAction copies this name into the tooltip as well.
		super("Create a process");
	}
}
