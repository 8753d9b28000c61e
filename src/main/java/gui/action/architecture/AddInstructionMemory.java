package gui.action.architecture;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggle button of the architecture toolbar: a drag from a CPU to a memory maps its instructions there.
 * 
 * <p>The view reads the mode from which button is selected, so pressing it does nothing else.
 */
public class AddInstructionMemory extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public AddInstructionMemory() {
		super("Add an instruction memory", Resources.getResources().getBlankIcon());
		// The button hides its text, so the tooltip names it.
		putValue(SHORT_DESCRIPTION, "Add an instruction memory");
	}

	public void actionPerformed(ActionEvent e) {
	}
}
