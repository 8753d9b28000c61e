package gui.action.architecture;

import gui.action.ModeAction;

/**
 * Toggle button of the architecture toolbar: a drag from a CPU to a memory maps its instructions there.
 */
public class AddInstructionMemory extends ModeAction {

	private static final long serialVersionUID = 1L;

	public AddInstructionMemory() {
		// ModeAction copies this name into the tooltip as well.
		super("Add an instruction memory");
	}
}
