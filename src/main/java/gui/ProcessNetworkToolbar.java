package gui;

import gui.action.architecture.MoveComponent;
import gui.action.processnetwork.AddFIFO;
import gui.action.processnetwork.AddInPort;
import gui.action.processnetwork.AddOutPort;
import gui.action.processnetwork.CreateProcess;

import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Barre d'outils présente dans l'onglet Process Network.
 * 
 *
 */
public class ProcessNetworkToolbar extends JToolBar {
	private static final long serialVersionUID = 1L;

	private JToggleButton moveProcessRadio; // gère quoi faire lors d'un clic de la souris sur la zone d'édition
	private JToggleButton createProcessRadio;
	private JToggleButton addInPortRadio;
	private JToggleButton addOutPortRadio;
	private JToggleButton addFIFORadio;

	/**
	 * Constructeur.
	 */
	public ProcessNetworkToolbar() {
		// Un seul mode actif à la fois : tous les boutons sont dans le même ButtonGroup.
		this.setFloatable(false);
		// This action comes from the architecture package and is reused here for moving processes.
		this.moveProcessRadio = new JToggleButton(new MoveComponent());
		this.createProcessRadio = new JToggleButton(new CreateProcess());
		this.addInPortRadio = new JToggleButton(new AddInPort());
		this.addOutPortRadio = new JToggleButton(new AddOutPort());
		this.addFIFORadio = new JToggleButton(new AddFIFO());

		// boutons sans texte : seule l'image est affichée
		this.moveProcessRadio.setText("");
		this.createProcessRadio.setText("");
		this.addInPortRadio.setText("");
		this.addOutPortRadio.setText("");
		this.addFIFORadio.setText("");

		// The group allows only one selected button, which is why getMode can test them one after
		// another.
		ButtonGroup group = new ButtonGroup();
		group.add(this.moveProcessRadio);
		group.add(this.createProcessRadio);
		group.add(this.addInPortRadio);
		group.add(this.addOutPortRadio);
		group.add(this.addFIFORadio);

		// CREATE_PROCESS est le mode de départ.
		this.createProcessRadio.setSelected(true);

		this.add(this.moveProcessRadio);
		this.addSeparator();
		this.add(this.createProcessRadio);
		this.add(this.addInPortRadio);
		this.add(this.addOutPortRadio);
		this.addSeparator();
		this.add(this.addFIFORadio);
	}

	/**
	 * Donne le mode dans lequel se trouve la zone graphique.
	 * 
	 * @return ProcessNetworkMode
	 */
	public ProcessNetworkMode getMode() {
		// A button left out of these tests would fall through to MOVE_PROCESS.
		if (this.createProcessRadio.isSelected()) {
			return ProcessNetworkMode.CREATE_PROCESS;
		} else if (this.addInPortRadio.isSelected()) {
			return ProcessNetworkMode.ADD_IN_PORT;
		} else if (this.addOutPortRadio.isSelected()) {
			return ProcessNetworkMode.ADD_OUT_PORT;
		} else if (this.addFIFORadio.isSelected()) {
			return ProcessNetworkMode.ADD_FIFO;
		} else {
			return ProcessNetworkMode.MOVE_PROCESS;
		}
	}
}
