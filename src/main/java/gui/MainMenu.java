/*
 * Builds the application menu bar with File, Edit and Help menus. Each File item is a Swing Action
 * wrapped around one command taken from the given GuiCommandSet, so choosing an item runs that
 * command. The Edit actions are built without any command.
 */
package gui;

import command.GuiCommandSet;

import gui.action.CopyAction;
import gui.action.CutAction;
import gui.action.ExportArchitectureModelAction;
import gui.action.ExportFullModelAction;
import gui.action.ExportProcessNetworkModelAction;
import gui.action.GenerateCodeAction;
import gui.action.ImportArchitectureModelAction;
import gui.action.ImportFullModelAction;
import gui.action.ImportProcessNetworkModelAction;
import gui.action.NewProjectAction;
import gui.action.OpenAction;
import gui.action.PasteAction;
import gui.action.QuitAction;
import gui.action.RedoAction;
import gui.action.SaveAction;
import gui.action.UndoAction;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MainMenu extends JMenuBar {
	/**
	 * JMenuBar is Serializable, so a fixed version id is declared.
	 */
	private static final long serialVersionUID = 1L;

	private JMenu file = new JMenu("File");
	private JMenu edit = new JMenu("Edit");
	
	private JMenu help = new JMenu("Help");

	/**
	 * The menus are filled first and added to the bar last; the order of the add calls sets their
	 * left-to-right order.
	 */
	public MainMenu(GuiCommandSet commandSet)
	{
		file.add(new NewProjectAction(commandSet.getNewProjectCommand()));
		// Open shares the full-model import command with the Import Full Model item, and Save
		// shares the full-model export command with Export Full Model, so each pair does the same
		// thing.
		file.add(new OpenAction(commandSet.getImportXMLFullModelCommand()));
		file.add(new SaveAction(commandSet.getExportXMLFullModelCommand()));		
		file.addSeparator();
		file.add(new ImportProcessNetworkModelAction(commandSet.getImportXMLProcessNetwork()));
		file.add(new ImportArchitectureModelAction(commandSet.getImportXMLArchitecture()));
		file.add(new ImportFullModelAction(commandSet.getImportXMLFullModelCommand()));
		file.addSeparator();
		file.add(new ExportProcessNetworkModelAction(commandSet.getExportXMLProcessNetwork()));
		file.add(new ExportArchitectureModelAction(commandSet.getExportXMLArchitecture()));
		file.add(new ExportFullModelAction(commandSet.getExportXMLFullModelCommand()));
		file.addSeparator();
		file.add(new GenerateCodeAction(commandSet.getGenerateCodeCommand()));
		file.addSeparator();
		file.add(new QuitAction(commandSet.getExitCommand()));	
				
		// Unlike the File entries, these actions take no command from the command set.
		edit.add(new UndoAction());
		edit.add(new RedoAction());
		edit.addSeparator();
		edit.add(new CutAction());
		edit.add(new CopyAction());
		edit.add(new PasteAction());

		help.add(new JMenuItem("Display help..."));

		// The bar shows File, Edit and Help in that order.
		add(file);
		add(edit);
		
		add(help);
	}
}
