package gui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The edit actions act on the focused text field with Swing's own editing (needs a display, e.g.
 * Xvfb).
 */
public class EditActionsTest {

	private JFrame frame;
	private JTextField field;
	private JTextField other;

	/** Runs the action as a click on a toolbar button does: the button is the event source. */
	private String perform(final Action action) throws Exception {
		final String[] text = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				action.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
				text[0] = field.getText();
			}
		});
		return text[0];
	}

	@Test
	public void editActionsWorkOnTheFocusedField() throws Exception {
		// Built before any field has the focus, as MainMenu and MainToolbar build them.
		Action undo = new UndoAction();
		Action redo = new RedoAction();
		Action cut = new CutAction();
		Action copy = new CopyAction();
		Action paste = new PasteAction();

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame = new JFrame();
				field = new JTextField(20);
				other = new JTextField("other", 20);
				JPanel panel = new JPanel();
				panel.add(other);
				panel.add(field);
				frame.add(panel);
				frame.pack();
				frame.setVisible(true);
				field.requestFocusInWindow();
			}
		});
		for (int i = 0; i < 100 && !field.isFocusOwner(); i++) {
			Thread.sleep(50);
		}
		assertTrue(field.isFocusOwner());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// What typing does, then the first word selected.
				field.replaceSelection("TaskMapper");
				field.select(0, 4);
			}
		});
		perform(copy);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.setCaretPosition(field.getText().length());
			}
		});
		assertEquals("TaskMapperTask", perform(paste));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				field.selectAll();
			}
		});
		assertEquals("", perform(cut));
		assertEquals("TaskMapperTask", perform(paste));

		assertEquals("", perform(undo));
		assertEquals("TaskMapperTask", perform(undo));
		assertEquals("TaskMapper", perform(undo));
		assertEquals("TaskMapperTask", perform(redo));
		assertEquals("other", other.getText());
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}
}
