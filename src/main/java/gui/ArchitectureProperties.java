package gui;

import command.GuiCommandSet;

import common.COPROType;
import common.CPUType;
import common.MemoryType;

import gui.model.COPRO;
import gui.model.CPU;
import gui.model.GraphicObject;
import gui.model.Memory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnMemory;
import messenger.MsnObjectSet;

/**
 * Zone de propriétés de l'onglet Architecture. Comporte un panel pour chaque type d'objets graphiques possible.
 * 
 */
public class ArchitectureProperties extends JPanel implements DocumentListener,
		ActionListener {
	private static final long serialVersionUID = 1L;
	private GuiCommandSet commandSet;
	private MsnObjectSet msnObjectSet;
	private GraphicObject selectedObject;

	private JTextField nameTextField; // Champ pour renseigner le nom d'un
										// objet graphique
	private JPanel namePanel; // Comporte le champ de renseignement du nom
	private JPanel cpuTypesPanel; // Comporte les cases pour choisir le type du
									// CPU
	private JPanel memoryTypesPanel; // Comporte les cases pour choisir le type
										// d'une mémoire
	private JPanel memorySizePanel; // Comporte le champ pour renseigner la
									// taille d'une mémoire
	private JPanel coproTypesPanel; // Comporte les cases pour choisir le type
									// d'un coprocesseur
	private JTextField memorySizeTextField; // Champ de renseignement de la
											// taille d'une mémoire

	private Bimap<COPROType, JRadioButton> coproTypesRadios;
	private Bimap<MemoryType, JRadioButton> memoryTypesRadios;
	private Bimap<CPUType, JRadioButton> cpuTypesRadios;

	/**
	 * Constructeur.
	 * 
	 * @param guiSharedObjects
	 */
	public ArchitectureProperties(GuiSharedObjects guiSharedObjects) {
		this.setCommandSet(guiSharedObjects.getCommandSet());
		this.setMsnObjectSet(guiSharedObjects.getMsnObjectSet());
		createComponents();
		// Listeners are attached after createComponents, because the text fields do not exist
		// before it runs.
		this.enableListeners(true);
	}

	/**
	 * Active, con bool = true, ou désactive, sinon, les listener de la zone de
	 * propriétés.
	 * 
	 * @param bool
	 */
	private void enableListeners(boolean bool) {

		if (bool) {
			this.nameTextField.getDocument().addDocumentListener(this);
			this.nameTextField.addActionListener(this);

			this.memorySizeTextField.getDocument().addDocumentListener(this);
			this.memorySizeTextField.addActionListener(this);
		} else {
			this.nameTextField.getDocument().removeDocumentListener(this);
			this.nameTextField.removeActionListener(this);

			this.memorySizeTextField.getDocument().removeDocumentListener(this);
			this.memorySizeTextField.removeActionListener(this);
		}

	}

	/**
	 * Crée les composants de la zone de propriétés.
	 */
	private void createComponents() {
		this.nameTextField = new JTextField();
		this.nameTextField.setPreferredSize(new Dimension(110, 20));

		this.cpuTypesPanel = this.createCPUTypePanel();
		this.createMemorySizePanel();
		this.createMemoryTypePanel();
		this.createCOPROTypePanel();

		this.namePanel = new JPanel(new FlowLayout());
		this.namePanel.add(new JLabel("Name : "));
		this.namePanel.add(this.nameTextField);
		this.namePanel.setMaximumSize(new Dimension(250, 30));

		// All sub-panels start hidden; updateSelectedObject shows only the ones that fit the
		// selected object's kind.
		this.namePanel.setVisible(false);
		this.memorySizePanel.setVisible(false);
		this.memoryTypesPanel.setVisible(false);
		this.cpuTypesPanel.setVisible(false);
		this.coproTypesPanel.setVisible(false);

		
		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.add(this.namePanel);
		this.add(this.cpuTypesPanel);
		this.add(this.memorySizePanel);
		this.add(this.memoryTypesPanel);
		this.add(this.coproTypesPanel);

		
		
		// The strut stops the BoxLayout column from collapsing to zero width while every sub-panel
		// is hidden.
		this.add(Box.createHorizontalStrut(this.namePanel.getPreferredSize().width));
	}
	
	
	

	/**
	 * Gère la coloration de fond du champ lorsque que le texte a changé.
	 * 
	 * @param textField
	 * @param bool
	 */
	private void noticeTextChange(JTextField textField, boolean bool) {
		if (bool) {
			textField.setBackground(GuiSharedObjects.PROPERTY_CHANGED_BACK_COLOR);
		} else {
			textField.setBackground(GuiSharedObjects.PROPERTY_STANDARD_BACK_COLOR);
		}
	}

	/**
	 * Crée et retourne un panel comportant les cases pour sélectionner le type
	 * du CPU.
	 * 
	 * @return JPanel
	 */
	private JPanel createCPUTypePanel() {
		JPanel result = new JPanel(new BorderLayout());
		JRadioButton radio;
		
		this.cpuTypesRadios = new Bimap<CPUType, JRadioButton>();
		JPanel list = new JPanel();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));

		JLabel label = new JLabel("Type");

		ButtonGroup group = new ButtonGroup();

		list.add(label);

		for (CPUType type : CPUType.values()) {
			radio = new JRadioButton(type.toString());
			// Each radio in turn is selected, so the last enum value ends up selected until
			// updateSelectedObject sets the CPU's real type.
			radio.setSelected(true);
			radio.setAlignmentX(0.05F);
			list.add(radio);
			group.add(radio);
			radio.addActionListener(this);
			this.cpuTypesRadios.add(type, radio);
		}

		result.add(list, BorderLayout.CENTER);

		return result;
	}

	/**
	 * Crée le panel de renseignement du type de la mémoire.
	 */
	private void createMemoryTypePanel() {
		JRadioButton radio;
		JPanel list = new JPanel();
		this.memoryTypesPanel = new JPanel(new BorderLayout());
		this.memoryTypesRadios = new Bimap<MemoryType, JRadioButton>();
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Type");
		list.add(label);
		ButtonGroup group = new ButtonGroup();

		for (MemoryType type : MemoryType.values()) {
			radio = new JRadioButton(type.toString());
			radio.addActionListener(this);
			radio.setAlignmentX(0.05F);
			group.add(radio);
			this.memoryTypesRadios.add(type, radio);
			list.add(radio);
		}

		this.memoryTypesPanel.add(list, BorderLayout.CENTER);
	}

	/**
	 * Crée le panel de renseignement du type du coprocesseur.
	 */
	private void createCOPROTypePanel() {
		JRadioButton radio;
		JPanel list = new JPanel();
		this.coproTypesRadios = new Bimap<COPROType, JRadioButton>();
		this.coproTypesPanel = new JPanel(new BorderLayout());
		list.setLayout(new BoxLayout(list, BoxLayout.Y_AXIS));
		JLabel label = new JLabel("Type");
		list.add(label);
		ButtonGroup group = new ButtonGroup();

		for (COPROType type : COPROType.values()) {
			radio = new JRadioButton(type.toString());
			radio.addActionListener(this);
			radio.setAlignmentX(0.05F);
			group.add(radio);
			this.coproTypesRadios.add(type, radio);
			list.add(radio);
		}

		this.coproTypesPanel.add(list, BorderLayout.CENTER);
	}

	/**
	 * Crée le panel de renseignement de la taille de la mémoire.
	 */
	private void createMemorySizePanel() {
		this.memorySizePanel = new JPanel();
		this.memorySizeTextField = new JTextField();
		this.memorySizeTextField.setPreferredSize(new Dimension(110, 20));
		JLabel label = new JLabel("Size :  ");
		this.memorySizePanel.add(label);
		this.memorySizePanel.add(this.memorySizeTextField);
	}

	/**
	 * Met à jour la zone de propriétés et l'objet graphique associé avec les
	 * extraits du nouvel objet.
	 * 
	 * @param object
	 */
	public void updateSelectedObject(GraphicObject object) {
		// The caret selection of whichever field had focus is saved here and restored at the end,
		// so refreshing the panel while the user types does not lose the cursor position.
		JTextField focus = null;
		int selStart = 0;
		int selEnd = 0;
		if (this.memorySizeTextField.hasFocus()) {
			focus = this.memorySizeTextField;
		} else if (this.nameTextField.hasFocus()) {
			focus = this.nameTextField;
		}
		if (focus != null) {
			selStart = focus.getSelectionStart();
			selEnd = focus.getSelectionEnd();
		}

		// Listeners are detached while the fields are refilled below, so setText does not fire
		// handleUpdate and mark the fields as changed, and the selection of a type radio does not
		// send an update command back for the object being loaded.
		this.enableListeners(false);

		this.selectedObject = object;

		this.cpuTypesPanel.setVisible(false);
		this.memoryTypesPanel.setVisible(false);
		this.memorySizePanel.setVisible(false);
		this.namePanel.setVisible(false);
		this.coproTypesPanel.setVisible(false);

		// Both fields return to the standard background; a changed or error color shown for the
		// previous object must not carry over.
		this.noticeTextChange(this.memorySizeTextField, false);
		this.noticeTextChange(this.nameTextField, false);

		if (object instanceof CPU) {
			MsnCPU properties = ((CPU) object).getProperties();

			// The type radio is selected before the listeners are re-enabled; if getDest returns
			// null for a type missing from the map, this throws.
			this.cpuTypesRadios.getDest(properties.getType()).setSelected(true);
			this.nameTextField.setText(properties.getName());

			this.namePanel.setVisible(true);
			this.cpuTypesPanel.setVisible(true);
		} else if (object instanceof COPRO) {
			MsnCOPRO properties = ((COPRO) object).getProperties();

			this.nameTextField.setText(properties.getName());
			this.coproTypesRadios.getDest(properties.getType()).setSelected(
					true);

			this.namePanel.setVisible(true);
			this.coproTypesPanel.setVisible(true);
		} else if (object instanceof Memory) {
			MsnMemory properties = ((Memory) object).getProperties();

			this.nameTextField.setText(properties.getName());
			this.memoryTypesRadios.getDest(properties.getType()).setSelected(
					true);
			// The size is shown as plain decimal text, for example 1024 gives "1024", which is the
			// same form that Integer.valueOf reads back in actionPerformed.
			String strSize = "" + properties.getSize();
			this.memorySizeTextField.setText(strSize);

			this.namePanel.setVisible(true);
			this.memoryTypesPanel.setVisible(true);
			this.memorySizePanel.setVisible(true);
		}

		// Listeners are re-attached only after every field holds the new object's values.
		this.enableListeners(true);

		// The selection is restored before focus is requested. Offsets beyond the new text length
		// are clamped by Swing rather than rejected.
		if (focus != null) {
			focus.setSelectionStart(selStart);
			focus.setSelectionEnd(selEnd);
			focus.requestFocusInWindow();
		}
	}

	/**
	 * Change le nom de l'objet graphique donné en paramètre.
	 * 
	 * @param object
	 * @param name
	 */
	private void changeName(GraphicObject object, String name) {
		// The new name is set on the properties object, passed through msnObjectSet, and then the
		// matching update command is run; the command must run after the set call. An object of
		// any other kind is ignored.
		if (object instanceof CPU) {
			MsnCPU cpu = ((CPU) object).getProperties();

			cpu.setNewName(name);
			this.msnObjectSet.setMsnCPU(cpu);

			this.commandSet.getUpdateCPUCommand().execute();

		} else if (object instanceof COPRO) {
			MsnCOPRO copro = ((COPRO) object).getProperties();
			copro.setNewName(name);
			this.msnObjectSet.setMsnCOPRO(copro);
			this.commandSet.getUpdateCOPROCommand().execute();

		} else if (object instanceof Memory) {
			MsnMemory memory = ((Memory) object).getProperties();
			memory.setNewName(name);
			this.msnObjectSet.setMsnMemory(memory);
			this.commandSet.getUpdateMemoryCommand().execute();
		}
	}

	/**
	 * Procédure commune aux méthodes du DocumentLister traitant de la mise-à-jour
	 * de l'objet graphique. Cette procédure vérifie avant tout que le
	 * renseignement de la taille de la mémoire soit en accord avec le format
	 * entier. Le cas échéant, la case de rensignement de la taille prend la
	 * couleur de fond d'erreur.
	 * 
	 * @param e
	 */
	private void handleUpdate(DocumentEvent e) {
		// Both text fields share this listener, so the document identity tells which field
		// changed.
		Document document = e.getDocument();

		if (document == this.nameTextField.getDocument()) {
			this.noticeTextChange(this.nameTextField, true);
		} else if (document == this.memorySizeTextField.getDocument()) {
			try {
				// The value is parsed only to check it. An empty field or a value past the int
				// range throws and gives the error color instead of the changed color.
				Integer.valueOf(this.memorySizeTextField.getText());
				this.noticeTextChange(this.memorySizeTextField, true);
			} catch (NumberFormatException ex) {
				this.memorySizeTextField.setBackground(GuiSharedObjects.ERROR_BACK_COLOR);
			}
		}
	}

	/**
	 * Plain text documents do not send attribute changes, so only insertions and removals matter
	 * here.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		this.handleUpdate(e);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		this.handleUpdate(e);
	}

	/**
	 * Observer le ActionEvent.
	 * 
	 * <p>Ceux-ci sont soit un cahngement de nom (sur un enter après écriture d'un nom),
	 * soit un changement de taille, ou soit un changement de type de l'objet graphique.
	 * 
	 */
	public void actionPerformed(ActionEvent e) {

		// The name is committed only on Enter (the action event), not on each keystroke;
		// keystrokes only recolor the field.
		if (e.getSource() == this.nameTextField) {
			this.changeName(this.selectedObject, this.nameTextField.getText());

		} else if (e.getSource() == this.memorySizeTextField) {
			try {
				// An invalid size is ignored here; the field already carries the error color set
				// by handleUpdate.
				int size = Integer.valueOf(this.memorySizeTextField.getText());
				if (this.selectedObject instanceof Memory) {
					Memory memory = (Memory) this.selectedObject;
					MsnMemory msnMemory = memory.getProperties();
					msnMemory.setSize(size);

					this.msnObjectSet.setMsnMemory(msnMemory);
					this.commandSet.getUpdateMemoryCommand().execute();
				}

			} catch (NumberFormatException e1) {
				// taille non valide :
				// erreur par coloration du fond de la textField
			}
		} else if (this.selectedObject instanceof CPU) {
			MsnCPU cpu = ((CPU) this.selectedObject).getProperties();
			CPUType type = this.cpuTypesRadios.getSource((JRadioButton) e.getSource());
			cpu.setType(type);

			msnObjectSet.setMsnCPU(cpu);
			this.commandSet.getUpdateCPUCommand().execute();
		} else if (this.selectedObject instanceof Memory) {
			MsnMemory memory = ((Memory) this.selectedObject).getProperties();

			MemoryType type = this.memoryTypesRadios.getSource((JRadioButton) e.getSource());
			memory.setType(type);

			this.msnObjectSet.setMsnMemory(memory);
			this.commandSet.getUpdateMemoryCommand().execute();
		} else if (this.selectedObject instanceof COPRO) {
			MsnCOPRO copro = ((COPRO) this.selectedObject).getProperties();

			COPROType type = this.coproTypesRadios.getSource((JRadioButton) e.getSource());
			copro.setType(type);

			this.msnObjectSet.setMsnCOPRO(copro);
			this.commandSet.getUpdateCOPROCommand().execute();
		}
	}

	/* GETTER / SETTER */

	private void setCommandSet(GuiCommandSet commandSet) {
		this.commandSet = commandSet;
	}

	private void setMsnObjectSet(MsnObjectSet msnObjectSet) {
		this.msnObjectSet = msnObjectSet;
	}
}
