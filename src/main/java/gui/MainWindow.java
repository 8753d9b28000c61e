/*
 * Builds the application frame: the shared menu bar, the shared toolbar at the top, three model
 * tabs in the center and a status label at the bottom. It asks the user through modal dialogs to
 * exit, to confirm with yes, no or cancel, and to pick XML files to import or export. For each
 * model kind it keeps the chosen filename and the last path used in fields. Callers read a
 * filename through its getter after the matching prompt returns true, and read the confirmation
 * answer through getResponse. Closing the window goes through the window listener, which asks
 * before exiting.
 */
package gui;

import command.GuiCommandSet;

import common.Response;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileFilter;

public class MainWindow extends JFrame implements WindowListener {
	
	//----------------------
	// Fields
	//----------------------
	
	private static final long serialVersionUID = 1L;

	private JTabbedPane tabs;
	private JLabel statusBar;
	
	// Commands.
	private GuiCommandSet commandSet;
	
	// Shared objects.
	private GuiSharedObjects guiSharedObjects;
	
	// Last path used.
	private String lastArchitecturePath;
	/**
	 * Start paths for the next chooser of each kind. Each is null until its first prompt, which
	 * seeds it from the toolbar's workspace text; after an approved selection it holds the
	 * absolute path of the selected file.
	 */
	private String lastProcessNetworkPath;
	private String lastFullModelPath;
	
	// Selected filenames
	private String architectureFilename;
	/**
	 * Set only when a chooser is approved, and kept until the next approved selection of the same
	 * kind. Export prompts always end these names in .xml; import prompts keep the name as picked.
	 */
	private String processNetworkFilename;
	private String fullModelFilename;
	
	// User's response to the last confirmation.
	private Response response;
	
	//----------------------
	// Ctor
	//----------------------
	
	public MainWindow(GuiSharedObjects guiSharedObjects) {
		// Creates the window.
		super("TaskMapper");
		
		// Initializes.
		setSize(1000, 700);
		setCommandSet(guiSharedObjects.getCommandSet());
		setGuiSharedObjects(guiSharedObjects);
		
		// Handles closing.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// This later call replaces EXIT_ON_CLOSE, so the close button does not end the program by
		// itself; windowClosing sends it to prompExit instead.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
		
		// Creates components.
		createComponents(guiSharedObjects);
	}
	
	//----------------------
	// Methods
	//----------------------
	
	private void setDefaultLookAndFeel() {
		try {
			UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
			UIManager.setLookAndFeel(
			        "com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
	}
	
	private void createComponents(GuiSharedObjects guiSharedObjects) {
		tabs = new JTabbedPane();
		statusBar = new JLabel("Ready");
		statusBar.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		
		this.setLayout(new BorderLayout());
		this.setJMenuBar(guiSharedObjects.getMainMenu());
		this.add(guiSharedObjects.getMainToolbar(), BorderLayout.NORTH);
		this.add(tabs, BorderLayout.CENTER);
		this.add(statusBar, BorderLayout.SOUTH);
		// The order of addTab fixes the tab indexes: 0 is the process network, 1 the architecture
		// and 2 the allocations, and index 0 is selected at start.
		tabs.addTab("Process Network Model", new ProcessNetworkTab(guiSharedObjects));
		tabs.addTab("Architecture Model", new ArchitectureTab(guiSharedObjects));
		tabs.addTab("Allocations", guiSharedObjects.getAllocationTab());
		
		tabs.setSelectedIndex(0);
	}
	
	/**
	 * Prompts the user to exit TaskMapper.
	 */
	public void prompExit() {
		int res = JOptionPane.showConfirmDialog(this, 
				"Exit TaskMapper ?", "Confirm ?", 
				JOptionPane.YES_NO_CANCEL_OPTION);
		
		// Only YES ends the JVM. NO, CANCEL or dismissing the dialog all return and leave the
		// window open.
		if (res == JOptionPane.YES_OPTION)
			System.exit(0);		
	}
	
	/**
	 * Prompts the user for a confirmation.
	 */
	public void promptConfirmation(String message) {
				
		int res = JOptionPane.showConfirmDialog(this, 
				message, 
				"Confirm ?", 
				JOptionPane.YES_NO_CANCEL_OPTION);
		
		// Closing the dialog without pressing a button returns CLOSED_OPTION, which falls to
		// default and gives NA.
		switch(res) {
		case JOptionPane.YES_OPTION :
			response = Response.YES;
			break;
		case JOptionPane.NO_OPTION:
			response = Response.NO;
			break;
		case JOptionPane.CANCEL_OPTION:
			response = Response.CANCEL;
			break;
		default :
			response = Response.NA;
		}
		
		// The answer is stored before the command runs, so getResponse already returns this answer
		// while the command executes.
		commandSet.getGuiGiveAResponseCommand().execute();
	}
	
	public Response getResponse() {
		return response;
	}
	
	/**
	 * Displays an error window with a custom message.
	 * 
	 * @param message
	 */
	public void showError(String message) {
		JOptionPane.showMessageDialog(this, message, "Error !", 
										JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Displays a warning window with a custom message.
	 * 
	 * @param message
	 */
	public void showWarning(String message) {
		JOptionPane.showMessageDialog(this, message, "Warning !", 
										JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Shows the main window (fullscreen).
	 */
	public void showWindow() {
		this.setVisible(true);
		this.setExtendedState(MAXIMIZED_BOTH);
	}
	
	/**
	 * Prompts the user for a XML file selection for the architecture
	 * subgraph.
	 * 
	 * @return
	 */
	public boolean promptExportXMLArchitecture() {
		boolean result = false;
		
		// On first use, the chooser starts from the text in the toolbar's workspace field.
		if (lastArchitecturePath == null)
			lastArchitecturePath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		JFileChooser chooser = new JFileChooser(lastArchitecturePath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showSaveDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			architectureFilename = chooser.getSelectedFile().toString();
			
			// The check is made on the lowercased name, so "net.XML" is kept as it is, while "net"
			// becomes "net.xml".
			if (!chooser.getSelectedFile().toString().toLowerCase().endsWith(".xml"))
				architectureFilename = chooser.getSelectedFile().toString().concat(".xml");
			
			// Later architecture choosers, for import or export, start from this path.
			lastArchitecturePath = chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Prompts the user for a XML file selection for the architecture
	 * subgraph.
	 * 
	 * @return
	 */
	public boolean promptImportXMLArchitecture() {
		boolean result = false;
		
		if (lastArchitecturePath == null)
			lastArchitecturePath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		JFileChooser chooser = new JFileChooser(lastArchitecturePath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showOpenDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			// Unlike export, import stores the selected name unchanged, with no .xml suffix added.
			architectureFilename = chooser.getSelectedFile().toString();
			lastArchitecturePath = chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Prompts the user for a XML file selection for the process network
	 * subgraph.
	 * 
	 * @return
	 */
	public boolean promptExportXMLProcessNetwork() {
		boolean result = false;
		
		if (lastProcessNetworkPath == null)
			lastProcessNetworkPath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		JFileChooser chooser = new JFileChooser(lastProcessNetworkPath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showSaveDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			processNetworkFilename = chooser.getSelectedFile().toString();
			
			
			// Same suffix rule as the architecture export, applied to the process network
			// filename.
			if (!chooser.getSelectedFile().toString().toLowerCase().endsWith(".xml"))
				processNetworkFilename = chooser.getSelectedFile().toString().concat(".xml");
			
			lastProcessNetworkPath = 
				chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Prompts the user for a XML file selection for the process network
	 * subgraph.
	 * 
	 * @return
	 */
	public boolean promptImportXMLProcessNetwork() {
		boolean result = false;
		
		if (lastProcessNetworkPath == null)
			lastProcessNetworkPath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		JFileChooser chooser = new JFileChooser(lastProcessNetworkPath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showOpenDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			processNetworkFilename = chooser.getSelectedFile().toString();
			lastProcessNetworkPath = chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Gets XML filename for the full model.
	 * 
	 * @return
	 */
	public String getXMLFullModelFilename() {
		return fullModelFilename;
	}
	
	/**
	 * Prompts the user for a XML file selection for the full model.
	 * 
	 * @return
	 */
	public boolean promptExportXMLFullModel() {
		boolean result = false;
		
		if (lastFullModelPath == null)
			lastFullModelPath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		// Fallback order for the start path: the workspace text, then the last process network
		// path, then the last architecture path. A JFileChooser built with a null path opens in
		// the user's default directory.
		if (lastFullModelPath == null)
			lastFullModelPath = lastProcessNetworkPath;
		
		if (lastFullModelPath == null)
			lastFullModelPath = lastArchitecturePath;
		
		JFileChooser chooser = new JFileChooser(lastFullModelPath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showSaveDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			fullModelFilename = chooser.getSelectedFile().toString();
			
			if (!chooser.getSelectedFile().toString().toLowerCase().endsWith(".xml"))
				fullModelFilename = chooser.getSelectedFile().toString().concat(".xml");
			
			lastFullModelPath = 
				chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Prompts the user for a XML file selection for the full model.
	 * 
	 * @return
	 */
	public boolean promptImportXMLFullModel() {
		boolean result = false;
		
		if (lastFullModelPath == null)
			lastFullModelPath = guiSharedObjects.getMainToolbar().getProjectWorkspace();
		
		if (lastFullModelPath == null)
			lastFullModelPath = lastProcessNetworkPath;
		
		if (lastFullModelPath == null)
			lastFullModelPath = lastArchitecturePath;
		
		JFileChooser chooser = new JFileChooser(lastFullModelPath);
		chooser.setFileFilter(new XMLFileFilter());
		int res = chooser.showOpenDialog(this);
		
		if (res == JFileChooser.APPROVE_OPTION) {
			// The full model path is shared by import and export, so a file opened here also sets
			// where the next save dialog starts.
			fullModelFilename = chooser.getSelectedFile().toString();
			
			lastFullModelPath = 
				chooser.getSelectedFile().getAbsolutePath();
			result = true;
		}
		return result;
	}
	
	/**
	 * Filter used by every XML chooser. It accepts directories so the user can browse into them,
	 * and accepts files whose name ends in .xml in any letter case.
	 */
	private class XMLFileFilter extends FileFilter {

		@Override
		public boolean accept(File file) {
			String name = file.getName().toLowerCase();
			// For example, "Model.XML" and any folder are listed, while "model.txt" is hidden.
			if (!name.endsWith(".xml") && !file.isDirectory())
				return false;
			return true;
		}

		@Override
		public String getDescription() {
			return "XML files";
		}
		
	}
	
	//----------------------
	// Events
	//----------------------
	
	public void windowActivated(WindowEvent e) {}

	public void windowClosed(WindowEvent e) {}

	/**
	 * Reached because the default close operation is DO_NOTHING_ON_CLOSE, so the exit prompt alone
	 * decides whether the program ends.
	 */
	public void windowClosing(WindowEvent e) {
		prompExit();
	}

	public void windowDeactivated(WindowEvent e) {}

	public void windowDeiconified(WindowEvent e) {}
	
	public void windowIconified(WindowEvent e) {}

	public void windowOpened(WindowEvent e) {}
	
	//----------------------
	// Getters / Setters
	//----------------------

	public String getXMLArchitectureFilename() {
		return architectureFilename;
	}

	public String getXMLProcessNetworkFilename() {
		return processNetworkFilename;
	}

	private void setCommandSet(GuiCommandSet commandSet) {
		this.commandSet = commandSet;
	}

	public void setGuiSharedObjects(GuiSharedObjects guiSharedObjects) {
		this.guiSharedObjects = guiSharedObjects;
	}
	
}
