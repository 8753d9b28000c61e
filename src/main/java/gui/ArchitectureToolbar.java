/*
 * Builds a fixed toolbar of six toggle buttons, each driven by its own action object, and turns
 * the selected button into an ArchitectureMode. The buttons share one ButtonGroup, so picking one
 * clears the others. getMode reads the selection again on each call, so callers ask for the mode
 * when they need it instead of being told when it changes.
 */
package gui;

import gui.action.architecture.AddDataMemory;
import gui.action.architecture.AddInstructionMemory;
import gui.action.architecture.CreateCOPRO;
import gui.action.architecture.CreateCPU;
import gui.action.architecture.CreateMemory;
import gui.action.architecture.MoveComponent;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Barre d'outils présente dans l'onglet Architecture.
 * 
 *
 */
public class ArchitectureToolbar extends JToolBar {
	private static final long serialVersionUID = 1L;

	private JToggleButton moveComponentRadio; // gère quoi faire lors d'un clic de la souris sur la zone d'édition
	private JToggleButton createCPURadio;
	private JToggleButton createCOPRORadio;
	private JToggleButton createMemoryRadio;
	private JToggleButton addInstructionMemoryRadio;
	private JToggleButton addDataMemoryRadio;
							
	/**
	 * Constructeur.
	 */
	public ArchitectureToolbar() {
		this.setFloatable(false);
		this.moveComponentRadio = new JToggleButton(new MoveComponent());
		this.createCPURadio = new JToggleButton(new CreateCPU());
		this.createCOPRORadio = new JToggleButton(new CreateCOPRO());
		this.createMemoryRadio = new JToggleButton(new CreateMemory());
		
		// Creation order does not matter here; the on-screen order comes only from the add calls
		// further down.
		this.addDataMemoryRadio = new JToggleButton(new AddDataMemory());
		this.addInstructionMemoryRadio = new JToggleButton(new AddInstructionMemory());
		
		// boutons sans texte : seule l'image est affichée
		this.moveComponentRadio.setText("");
		this.addInstructionMemoryRadio.setText("");
		this.addDataMemoryRadio.setText("");
		this.createCPURadio.setText("");
		this.createCOPRORadio.setText("");
		this.createMemoryRadio.setText("");
		
		// Grouping keeps at most one button selected, so the if-chain in getMode matches exactly
		// one branch.
		ButtonGroup group = new ButtonGroup();
		group.add(this.moveComponentRadio);
		group.add(this.createCPURadio);
		group.add(this.createCOPRORadio);
		group.add(this.createMemoryRadio);
		group.add(this.addInstructionMemoryRadio);
		group.add(this.addDataMemoryRadio);
		
		// Starting with the CPU button selected makes getMode return CREATE_CPU before the user
		// clicks anything.
		this.createCPURadio.setSelected(true);
				
		// Separators split the toolbar into three clusters: move, then the three create buttons,
		// then the two memory-link buttons.
		this.add(this.moveComponentRadio);
		this.addSeparator();
		this.add(this.createCPURadio);
		this.add(this.createCOPRORadio);
		this.add(this.createMemoryRadio);
		this.addSeparator();
		this.add(this.addInstructionMemoryRadio);
		this.add(this.addDataMemoryRadio);		
	}

	/**
	 * Donne le mode dans lequel se trouve la zone graphique.
	 * 
	 * @return ArchitectureMode
	 */
	public ArchitectureMode getMode() {
		if (this.moveComponentRadio.isSelected()) {
			return ArchitectureMode.MOVE_COMPONENT;
		} else if (this.createCPURadio.isSelected()) {
			return ArchitectureMode.CREATE_CPU;
		} else if (this.createCOPRORadio.isSelected()) {
			return ArchitectureMode.CREATE_COPRO;
		} else if (this.createMemoryRadio.isSelected()) {
			return ArchitectureMode.CREATE_MEMORY;
		} else if (this.addInstructionMemoryRadio.isSelected()) {
			return ArchitectureMode.ADD_INSTRUCTION_MEMORY;
		} else if (this.addDataMemoryRadio.isSelected()) {
			return ArchitectureMode.ADD_DATA_MEMORY;
		} else {
			return ArchitectureMode.MOVE_COMPONENT;
		}
	}
}
