package gui.action;

import command.Command;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the output window, then uploads the project to the board.
 */
public class UploadAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private Command showOutputCommand;
	private Command uploadCommand;

	public UploadAction(Command showOutputCommand, Command uploadCommand) {
		super("Upload", Resources.getResources().getBlankIcon());
		// Shown in the main toolbar, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, "Upload");
		this.showOutputCommand = showOutputCommand;
		this.uploadCommand = uploadCommand;
	}

	public void actionPerformed(ActionEvent e) {
		// The order matters: the window is shown first, then the upload runs. If showing the
		// window throws, the upload never starts.
		showOutputCommand.execute();
		uploadCommand.execute();
	}
}
