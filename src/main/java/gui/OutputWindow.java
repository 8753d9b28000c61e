/*
 * Shows a resizable dialog with a read-only, line-wrapped text area. It starts with a loading
 * message, which callers in the same package clear and then extend with appended output. When the
 * dialog is disposed, it runs the command set's cancel-execution command, so closing this window
 * stops the work whose output it shows.
 */
package gui;

import command.GuiCommandSet;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OutputWindow extends JDialog implements WindowListener {
	
	//	----------------
	// Fields
	//	----------------
	
	private static final long serialVersionUID = 1L;

	// Output view.
	private JTextArea textArea;
	
	// Command set.
	private GuiCommandSet commandSet;
	
	//	----------------
	// Ctor
	//	----------------

	public OutputWindow(GuiSharedObjects guiSharedObjects) {
		setCommandSet(guiSharedObjects.getCommandSet());
		
		// Configures.
		setSize(400, 300);
		setTitle("Transfer & Execution");
		addWindowListener(this);
		// DISPOSE_ON_CLOSE is what triggers windowClosed below; with HIDE_ON_CLOSE, that event and
		// the cancel command would not fire when the user closes the dialog.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// Components.
		createComponents();
	}
	
	//	----------------
	// Methods
	//	----------------
	
	private void createComponents() {
		textArea = new JTextArea();
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		
		setLayout(new BorderLayout());
		add(new JScrollPane(textArea), BorderLayout.CENTER);
		textArea.setText("Loading... Please wait...");
	}
	
	/**
	 * Clears the text layer.
	 */
	void clearOutput() {
		textArea.setText(new String());
	}
	
	/**
	 * Displays the text in the text layer.
	 */
	void appendOutputString(String str) {
		textArea.append(str);
		// Moves the selection start to the end of the text, just after the string that was
		// appended.
		textArea.setSelectionStart(textArea.getText().length());
	}

	//	----------------
	// Events
	//	----------------
	
	public void windowActivated(WindowEvent e) {}

	public void windowClosed(WindowEvent e) {
		System.out.println("test");
		// Runs once the dialog has been disposed, and cancels the execution through the shared
		// command set.
		commandSet.getCancelExecutionCommand().execute();
	}

	public void windowClosing(WindowEvent e) {}

	public void windowDeactivated(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}
	
	public void windowIconified(WindowEvent e) {}

	public void windowOpened(WindowEvent e) {}
	
	//	----------------
	// Getters / Setters
	//	----------------

	private void setCommandSet(GuiCommandSet commandSet) {
		this.commandSet = commandSet;
	}
	
}
