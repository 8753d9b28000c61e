package gui.action;

import gui.Resources;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.undo.UndoManager;

/**
 * Undoes the last edit of the focused text field.
 * 
 * <p>Each text field gets an UndoManager on its document when it first takes the focus, so its
 * edits are recorded from then on; like cut, copy and paste, the action works on the text field
 * that last had the focus.
 */
public class UndoAction extends TextAction {

	private static final long serialVersionUID = 1L;

	static {
		// Registered once, when the class loads. Fields focused before then get their manager on
		// their first undo or redo instead, and their earlier edits are not recorded.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent e) {
						if (e.getNewValue() instanceof JTextComponent) {
							// Called only for its side effect of attaching the manager, so edits
							// are recorded from the first focus on.
							getUndoManager((JTextComponent) e.getNewValue());
						}
					}
				});
	}

	public UndoAction() {
		super("Undo");
		putValue(SMALL_ICON, Resources.getResources().getBlankIcon());
		// Shown in the main toolbar too, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, "Undo");
	}

	/**
	 * The UndoManager of the text field's document, attached the first time it is asked for.
	 */
	static UndoManager getUndoManager(JTextComponent textComponent) {
		Document document = textComponent.getDocument();
		// The manager is keyed by UndoManager.class on the document, not the field. Fields sharing
		// a document share one history, and a field given a new document starts an empty one.
		UndoManager undoManager = (UndoManager) document.getProperty(UndoManager.class);
		if (undoManager == null) {
			undoManager = new UndoManager();
			document.addUndoableEditListener(undoManager);
			document.putProperty(UndoManager.class, undoManager);
		}
		return undoManager;
	}

	public void actionPerformed(ActionEvent e) {
		JTextComponent textComponent = getFocusedComponent();
		if (textComponent != null) {
			UndoManager undoManager = getUndoManager(textComponent);
			// UndoManager.undo throws CannotUndoException when nothing is left to undo, and this
			// check avoids that.
			if (undoManager.canUndo()) {
				undoManager.undo();
			}
		}
	}
}
