package gui.action;

import gui.Resources;

import javax.swing.text.DefaultEditorKit;

/**
 * Copies the selected text of the focused text field to the clipboard.
 * 
 * <p>Swing's own action: it acts on the text field that last had the focus, which is still the
 * right one after a toolbar button took the focus.
 */
public class CopyAction extends DefaultEditorKit.CopyAction {

	private static final long serialVersionUID = 1L;

	public CopyAction() {
		// This replaces the internal name Swing gives the action, so menus show Copy.
		putValue(NAME, "Copy");
		// The blank icon matches the command actions in the toolbar.
		putValue(SMALL_ICON, Resources.getResources().getBlankIcon());
		// Shown in the main toolbar too, where only the icon is visible.
		putValue(SHORT_DESCRIPTION, "Copy");
	}
}
