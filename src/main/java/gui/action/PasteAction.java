package gui.action;

import gui.Resources;

import javax.swing.text.DefaultEditorKit;

/**
 * Pastes the clipboard into the focused text field.
 * 
 * <p>Swing's own action: it acts on the text field that last had the focus, which is still the
 * right one after a toolbar button took the focus.
 */
public class PasteAction extends DefaultEditorKit.PasteAction {

	private static final long serialVersionUID = 1L;

	public PasteAction() {
		// Overrides the editor-kit name the superclass constructor sets, so menus label the item
		// "Paste".
		putValue(NAME, "Paste");
		putValue(SMALL_ICON, Resources.getResources().getBlankIcon());
		// Shown in the main toolbar too, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, "Paste");
	}
}
