package gui.action.processnetwork;

import gui.action.ModeAction;

/**
 * Toggle button of the process network toolbar: a drag from a port to a port links them by a FIFO.
 */
public class AddFIFO extends ModeAction {

	private static final long serialVersionUID = 1L;

	public AddFIFO() {
		// ModeAction copies this name into the tooltip as well.
		super("Link two ports by a FIFO");
	}
}
