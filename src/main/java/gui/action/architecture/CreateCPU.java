package gui.action.architecture;

import gui.action.ModeAction;

/**
 * Toggle button of the architecture toolbar: a double click creates a CPU.
 */
public class CreateCPU extends ModeAction {

	private static final long serialVersionUID = 1L;

	public CreateCPU() {
		// ModeAction copies this name into the tooltip as well.
		super("Create a CPU");
	}
}
