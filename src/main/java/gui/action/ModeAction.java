package gui.action;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A toggle button of a tab's toolbar: the view reads the mode from which button is selected, so
 * pressing it does nothing else. The button hides its text, so the tooltip names it.
 */
public abstract class ModeAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public ModeAction(String name) {
		super(name, Resources.getResources().getBlankIcon());
		putValue(SHORT_DESCRIPTION, name);
	}

	/**
	 * Empty on purpose: the view reads which toggle button is selected, not this event.
	 */
	public void actionPerformed(ActionEvent e) {
	}
}
