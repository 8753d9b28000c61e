package gui.action.architecture;

import gui.action.ModeAction;

/**
 * Toggle button of the architecture toolbar: a double click creates a memory.
 */
public class CreateMemory extends ModeAction {

	private static final long serialVersionUID = 1L;

	public CreateMemory() {
		// ModeAction copies this name into the tooltip as well.
		super("Create a memory");
	}
}
