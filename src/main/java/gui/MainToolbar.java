package gui;

import command.GuiCommandSet;

import gui.action.CopyAction;
import gui.action.CutAction;
import gui.action.GenerateCodeAction;
import gui.action.NewProjectAction;
import gui.action.OpenAction;
import gui.action.PasteAction;
import gui.action.RedoAction;
import gui.action.SaveAction;
import gui.action.UndoAction;
import gui.action.UploadAction;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Toolbar holding the file, edit, undo and code actions plus the project settings fields. It
 * listens to its own fields: Enter in a field runs the matching update command, and any typed edit
 * tints that field until the model pushes values back.
 */
public class MainToolbar extends JToolBar 
							implements ActionListener,
									   DocumentListener {
	
	//------------------------------------------------------------------
	// CONSTANTS
	//------------------------------------------------------------------
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared height in pixels for every settings field and the browse button, so the row lines up
	 * in the FlowLayout.
	 */
	private final int FIELD_HEIGHT = 20;

	//------------------------------------------------------------------
	// Fields
	//------------------------------------------------------------------
	
	// Gui command set.
	private GuiCommandSet commandSet;
	
	// Components
	private JPanel projectSettingsPanel;
	private JTextField cardnumbertf;
	private JTextField projectName;
	private JTextField projectDirectory;
	private JButton browseBtn;
	
	//------------------------------------------------------------------
	// Ctor
	//------------------------------------------------------------------
		
	public MainToolbar(GuiSharedObjects sharedObjects) {
		// Initialization
		setCommandSet(sharedObjects.getCommandSet());
		
		// Creates the project settings panel.
		createProjectSettingsPanel();
		
		// Adds buttons.
		add(new NewProjectAction(sharedObjects.getCommandSet().getNewProjectCommand()));
		// Uses the commandSet field, so setCommandSet must run before these buttons are built.
		add(new OpenAction(commandSet.getImportXMLFullModelCommand()));
		add(new SaveAction(commandSet.getExportXMLFullModelCommand()));
		addSeparator();
		add(new CutAction());
		add(new CopyAction());
		add(new PasteAction());
		addSeparator();
		add(new UndoAction());
		add(new RedoAction());
		addSeparator();
		add(new GenerateCodeAction(
				sharedObjects.getCommandSet().getGenerateCodeCommand()));
		add(new UploadAction(
				sharedObjects.getCommandSet().getShowErrorWindowCommand(),
				sharedObjects.getCommandSet().getUploadCommand()));
		
		// The settings panel is added last, so it sits after the action buttons.
		add(projectSettingsPanel);
	}
	
	//------------------------------------------------------------------
	// Methods
	//------------------------------------------------------------------
	
	/**
	 * Enables or disables change listeners.
	 * 
	 * @param enable
	 */
	private void enableListeners(boolean enable) {		
		// Adds listeners if true.
		if (enable) {
			// Document listeners drive only the changed-background tint; action listeners are
			// separate and stay attached.
			projectDirectory.getDocument().addDocumentListener(this);
			projectName.getDocument().addDocumentListener(this);
			cardnumbertf.getDocument().addDocumentListener(this);
		}
		// Removes listeners otherwise.
		else {
			projectDirectory.getDocument().removeDocumentListener(this);
			projectName.getDocument().removeDocumentListener(this);
			cardnumbertf.getDocument().removeDocumentListener(this);
		}
	}
	
	/**
	 * Must run before enableListeners and before any getter, since it creates every text field
	 * this class reads.
	 */
	private void createProjectSettingsPanel() {
		// Creates panel.
		projectSettingsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		
		// Creates components.
		cardnumbertf = new JTextField();
		projectDirectory = new JTextField();
		projectName = new JTextField();
		// Opens a directory chooser; see promptBrowseDirectory.
		browseBtn = new JButton("...");
		
		// Sets the preferred sizes.
		browseBtn.setPreferredSize(new Dimension(30, FIELD_HEIGHT));
		projectName.setPreferredSize(new Dimension(100, FIELD_HEIGHT));
		projectDirectory.setPreferredSize(new Dimension(180, FIELD_HEIGHT));
		// Card number is narrow (30 px) next to the name (100 px) and workspace (180 px) fields.
		cardnumbertf.setPreferredSize(new Dimension(30, FIELD_HEIGHT));
		
		// Adds components.
		projectSettingsPanel.add(new JLabel("Card Number :"));
		projectSettingsPanel.add(cardnumbertf);
		projectSettingsPanel.add(new JLabel("Project Name :"));
		projectSettingsPanel.add(projectName);
		projectSettingsPanel.add(new JLabel("Workspace :"));
		projectSettingsPanel.add(projectDirectory);
		projectSettingsPanel.add(browseBtn);
		
		// Adds this as action listener for all those components.
		cardnumbertf.addActionListener(this);
		projectName.addActionListener(this);
		projectDirectory.addActionListener(this);
		browseBtn.addActionListener(this);
		
		// Enables listeners.
		enableListeners(true);
	}
	
	/**
	 * Updates the project settings fields from the model without
	 * marking them as changed.
	 * 
	 * @param workspace
	 * @param name
	 * @param cardnumber
	 */
	public void updateNameAndPathModel(String workspace, String name, 
										String cardnumber) {
		// Listeners must be off while setText runs, or each model refresh would fire insert and
		// remove events and tint the fields as user changes.
		enableListeners(false);
		
		// Stores current cursor position and focused component.
		JTextField focus = null;
		// Both stay 0 when no field has focus; they are then never used.
		int selstart = 0;
		int selend = 0;
		
		// Sees which text fields is focused.
		if (projectName.hasFocus()) focus = projectName;
		else if (projectDirectory.hasFocus()) focus = projectDirectory;
		else if (cardnumbertf.hasFocus()) focus = cardnumbertf;
		
		// Stores current cursor position of focused text field.
		if (focus != null) {
			// setText moves the caret, so the selection is saved first to restore it afterwards.
			selstart = focus.getSelectionStart();
			selend = focus.getSelectionEnd();
		}
		
		// Updates values.
		cardnumbertf.setText(cardnumber);
		projectName.setText(name);
		projectDirectory.setText(workspace);
		
		// Picks back ordinary background.
		noticeTextChange(cardnumbertf, false);
		noticeTextChange(projectName, false);
		noticeTextChange(projectDirectory, false);
		
		// Re-enables listeners.
		enableListeners(true);
		
		// Sets focus and cursor position back.
		if (focus != null) {
			// Restoring after setText can clamp positions past the new text length, so a shorter
			// value moves the caret back.
			focus.setSelectionStart(selstart);
			focus.setSelectionEnd(selend);
			// Gives focus back to the field the user was in before the refresh.
			focus.requestFocusInWindow();
		}
	}
	
	//------------------------------------------------------------------
	// Events
	//------------------------------------------------------------------
	
	public void actionPerformed(ActionEvent e) {
		// Card Number
		if (e.getSource() == cardnumbertf) {
			// The command reads the value itself, likely through getProjectCardNumber; nothing is
			// passed here.
			commandSet.getUpdateProjectCardNumberCommand().execute();
		}
		// Project Name.
		else if (e.getSource() == projectName) {
			commandSet.getUpdateProjectNameCommand().execute();
		}
		// Project Directory.
		else if (e.getSource() == projectDirectory) {
			commandSet.getUpdateProjectWorkspaceCommand().execute();
		}
		// Browse button
		else if (e.getSource() == browseBtn) {
			// Only the button goes through a dialog; the three text fields run their update
			// command straight away.
			promptBrowseDirectory();
		}
	}
	
	/**
	 * Prompts the user to browse for a directory.
	 */
	private void promptBrowseDirectory() {
		// Creates file chooser.
		JFileChooser fileChooser = new JFileChooser();
		
		// Configures it.
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		// Shows dialog.
		
		if (fileChooser.showOpenDialog(fileChooser) == 
									JFileChooser.APPROVE_OPTION) {
			// Gets selected directory.
			String dirname = 
				fileChooser.getSelectedFile().getAbsolutePath();
			
			// Adds a directory separator at the end of the path.
			dirname = dirname.concat(File.separator);
			
			// Sets text and calls command.
			projectDirectory.setText(dirname);
			// A chosen directory is applied at once, with no Enter needed; the setText before it
			// also tints the field.
			commandSet.getUpdateProjectWorkspaceCommand().execute();
		}
	}

	/**
	 * Notices or removes text changes : modifies the text field
	 * background color accordingly.
	 * 
	 * @param textField
	 * @param changed
	 */
	private void noticeTextChange(JTextField textField, boolean changed) {
		// Tint rule: true means edited but not yet sent to the model.
		if (changed)
			textField.setBackground(GuiSharedObjects.PROPERTY_CHANGED_BACK_COLOR);
		else
			textField.setBackground(GuiSharedObjects.PROPERTY_STANDARD_BACK_COLOR);
		
	}
	
	/**
	 * Updates the background color of the text field modified.
	 * 
	 * @param e
	 */
	private void update(DocumentEvent e) {
		// Matches by document, since one listener instance serves all three fields.
		if (e.getDocument() == projectDirectory.getDocument())
			noticeTextChange(projectDirectory, true);
		else if (e.getDocument() == projectName.getDocument())
			noticeTextChange(projectName, true);
		else if (e.getDocument() == cardnumbertf.getDocument())
			noticeTextChange(cardnumbertf, true);
	}
	
	/**
	 * Plain-text fields fire no attribute changes, so only inserts and removes tint a field.
	 */
	public void changedUpdate(DocumentEvent e) {}
	
	public void insertUpdate(DocumentEvent e) {
		update(e);
	}
	
	public void removeUpdate(DocumentEvent e) {
		update(e);
	}
	
	//------------------------------------------------------------------
	// Getters / Setters
	//------------------------------------------------------------------

	private void setCommandSet(GuiCommandSet commandSet) {
		this.commandSet = commandSet;
	}
	
	/**
	 * Returns the raw field text, which may be empty or edited but not yet sent.
	 */
	public String getProjectWorkspace() {
		return projectDirectory.getText();
	}
	
	public String getProjectName() {
		return projectName.getText();
	}
	
	public String getProjectCardNumber() {
		return cardnumbertf.getText();
	}
	
}
