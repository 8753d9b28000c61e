package gui.action.architecture;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Toggle button of the architecture toolbar: a drag moves a CPU, COPRO or memory.
 * 
 * <p>The view reads the mode from which button is selected, so pressing it does nothing else.
 */
public class MoveComponent extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public MoveComponent() {
		super("Move a component", Resources.getResources().getBlankIcon());
		// The button hides its text, so the tooltip names it.
		putValue(SHORT_DESCRIPTION, "Move a component");
	}

	public void actionPerformed(ActionEvent e) {
	}
}
