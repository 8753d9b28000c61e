package gui.action;

import command.Command;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action of the menu or of the main toolbar that runs the command it is given.
 */
public abstract class CommandAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private Command command;

	public CommandAction(String name, Command command) {
		// Every command action gets the same blank icon.
		super(name, Resources.getResources().getBlankIcon());
		// Shown in the main toolbar too, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, name);
		this.command = command;
	}

	public void actionPerformed(ActionEvent e) {
		// The event is not passed on. The command takes no arguments and reads whatever shared
		// state it needs.
		command.execute();
	}
}
