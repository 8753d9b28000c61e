package gui.action;

import gui.Resources;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.undo.UndoManager;

/**
 * Redoes the last undone edit of the focused text field, with the UndoManager UndoAction keeps
 * for it.
 */
public class RedoAction extends TextAction {

	private static final long serialVersionUID = 1L;

	public RedoAction() {
		super("Redo");
		putValue(SMALL_ICON, Resources.getResources().getBlankIcon());
		// Shown in the main toolbar too, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, "Redo");
	}

	public void actionPerformed(ActionEvent e) {
		// This is the focused text field, or the one that last had the focus; it is null when
		// there is none.
		JTextComponent textComponent = getFocusedComponent();
		if (textComponent != null) {
			// If the field has no manager yet, one is attached here; a fresh manager has nothing
			// to redo.
			UndoManager undoManager = UndoAction.getUndoManager(textComponent);
			// UndoManager.redo throws CannotRedoException when nothing can be redone, and this
			// check avoids that.
			if (undoManager.canRedo()) {
				undoManager.redo();
			}
		}
	}
}
