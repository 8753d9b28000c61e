package gui.action.architecture;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggle button of the architecture toolbar: a double click creates a CPU.
 * 
 * <p>The view reads the mode from which button is selected, so pressing it does nothing else.
 */
public class CreateCPU extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public CreateCPU() {
		super("Create a CPU", Resources.getResources().getBlankIcon());
		// The button hides its text, so the tooltip names it.
		putValue(SHORT_DESCRIPTION, "Create a CPU");
	}

	public void actionPerformed(ActionEvent e) {
	}
}
