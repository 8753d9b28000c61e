package gui.action.architecture;

import gui.action.ModeAction;

/**
 * Toggle button of the architecture toolbar: a drag from a CPU to a memory maps its data there.
 */
public class AddDataMemory extends ModeAction {

	private static final long serialVersionUID = 1L;

	public AddDataMemory() {
		// ModeAction copies this name into the tooltip as well.
		super("Add a data memory");
	}
}
