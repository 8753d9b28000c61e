package gui.action.architecture;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggle button of the architecture toolbar: a double click creates a COPRO.
 * 
 * <p>The view reads the mode from which button is selected, so pressing it does nothing else.
 */
public class CreateCOPRO extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public CreateCOPRO() {
		super("Create a COPRO", Resources.getResources().getBlankIcon());
		// The button hides its text, so the tooltip names it.
		putValue(SHORT_DESCRIPTION, "Create a COPRO");
	}

	public void actionPerformed(ActionEvent e) {
	}
}
