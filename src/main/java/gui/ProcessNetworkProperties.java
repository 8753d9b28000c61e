package gui;

import command.GuiCommandSet;

import gui.model.FIFO;
import gui.model.GraphicObject;
import gui.model.Port;
import gui.model.Process;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import messenger.MsnFIFO;
import messenger.MsnObjectSet;
import messenger.MsnPort;
import messenger.MsnProcess;

/**
 * Zone de propriétés de l'onglet Process Network : le nom d'un process, d'un port ou d'une FIFO,
 * la largeur d'un port, la largeur et la profondeur d'une FIFO.
 * 
 */
public class ProcessNetworkProperties extends JPanel implements DocumentListener,
		ActionListener {
	private static final long serialVersionUID = 1L;
	private GuiCommandSet commandSet;
	private MsnObjectSet msnObjectSet;
	private GraphicObject selectedObject;

	private JTextField nameTextField; // Champ pour renseigner le nom d'un
										// objet graphique
	private JTextField portWidthTextField; // Largeur d'un port
	private JTextField fifoWidthTextField; // Largeur d'une FIFO
	private JTextField fifoDepthTextField; // Profondeur d'une FIFO
	private JPanel namePanel; // Comporte le champ de renseignement du nom
	private JPanel portWidthPanel; // Comporte le champ de la largeur d'un port
	private JPanel fifoPanel; // Comporte les champs de la largeur et de la
								// profondeur d'une FIFO

	/**
	 * Constructeur.
	 * 
	 * @param guiSharedObjects
	 */
	public ProcessNetworkProperties(GuiSharedObjects guiSharedObjects) {
		this.setCommandSet(guiSharedObjects.getCommandSet());
		this.setMsnObjectSet(guiSharedObjects.getMsnObjectSet());
		createComponents();
		this.enableListeners(true);
	}

	/**
	 * Les champs de texte de la zone de propriétés.
	 * 
	 * @return JTextField[]
	 */
	private JTextField[] getTextFields() {
		// Every loop over the fields uses this array, so a new field must be added here to get
		// listeners, coloring and focus restore.
		return new JTextField[] { this.nameTextField, this.portWidthTextField,
				this.fifoWidthTextField, this.fifoDepthTextField };
	}

	/**
	 * Active, avec bool = true, ou désactive, sinon, les listeners de la zone de
	 * propriétés.
	 * 
	 * @param bool
	 */
	private void enableListeners(boolean bool) {
		for (JTextField textField : this.getTextFields()) {
			if (bool) {
				textField.getDocument().addDocumentListener(this);
				textField.addActionListener(this);
			} else {
				textField.getDocument().removeDocumentListener(this);
				textField.removeActionListener(this);
			}
		}
	}

	/**
	 * Crée les composants de la zone de propriétés.
	 */
	private void createComponents() {
		this.nameTextField = new JTextField();
		this.portWidthTextField = new JTextField();
		this.fifoWidthTextField = new JTextField();
		this.fifoDepthTextField = new JTextField();

		this.namePanel = this.createFieldPanel("Name : ", this.nameTextField);
		this.portWidthPanel = this.createFieldPanel("Width : ", this.portWidthTextField);
		this.fifoPanel = new JPanel();
		this.fifoPanel.setLayout(new BoxLayout(this.fifoPanel, BoxLayout.Y_AXIS));
		this.fifoPanel.add(this.createFieldPanel("Width : ", this.fifoWidthTextField));
		this.fifoPanel.add(this.createFieldPanel("Depth : ", this.fifoDepthTextField));

		// Tous les panels sont cachés au départ ; updateSelectedObject montre ceux de l'objet
		// sélectionné.
		this.namePanel.setVisible(false);
		this.portWidthPanel.setVisible(false);
		this.fifoPanel.setVisible(false);

		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.add(this.namePanel);
		this.add(this.portWidthPanel);
		this.add(this.fifoPanel);

		// The strut keeps the panel as wide as the name panel, even when every panel is hidden.
		this.add(Box.createHorizontalStrut(this.namePanel.getPreferredSize().width));
	}

	/**
	 * Crée un panel comportant un libellé et son champ.
	 * 
	 * @param label
	 * @param textField
	 * @return JPanel
	 */
	private JPanel createFieldPanel(String label, JTextField textField) {
		JPanel result = new JPanel(new FlowLayout());
		// The field size is fixed so that empty fields do not shrink to nothing in the FlowLayout.
		textField.setPreferredSize(new Dimension(110, 20));
		result.add(new JLabel(label));
		result.add(textField);
		result.setMaximumSize(new Dimension(250, 30));
		return result;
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
	 * Met à jour la zone de propriétés avec les propriétés du nouvel objet.
	 * 
	 * @param object
	 */
	public void updateSelectedObject(GraphicObject object) {
		// La sélection du champ qui a le focus est gardée et rendue à la fin, comme dans
		// ArchitectureProperties.
		JTextField focus = null;
		int selStart = 0;
		int selEnd = 0;
		// If no field has the focus, focus stays null and nothing is restored at the end.
		for (JTextField textField : this.getTextFields()) {
			if (textField.hasFocus()) {
				focus = textField;
				selStart = focus.getSelectionStart();
				selEnd = focus.getSelectionEnd();
			}
		}

		// Listeners détachés pendant le remplissage des champs.
		this.enableListeners(false);

		this.selectedObject = object;

		this.namePanel.setVisible(false);
		this.portWidthPanel.setVisible(false);
		this.fifoPanel.setVisible(false);

		// With listeners off, the setText calls below do not mark the fields as changed, so they
		// all start in the standard color.
		for (JTextField textField : this.getTextFields()) {
			this.noticeTextChange(textField, false);
		}

		// A null object leaves every panel hidden. The fields keep their old text, out of sight.
		if (object instanceof Process) {
			MsnProcess properties = ((Process) object).getProperties();

			this.nameTextField.setText(properties.getName());

			this.namePanel.setVisible(true);
		} else if (object instanceof Port) {
			MsnPort properties = ((Port) object).getProperties();

			this.nameTextField.setText(properties.getName());
			this.portWidthTextField.setText("" + properties.getWidth());

			this.namePanel.setVisible(true);
			this.portWidthPanel.setVisible(true);
		} else if (object instanceof FIFO) {
			MsnFIFO properties = ((FIFO) object).getProperties();

			this.nameTextField.setText(properties.getName());
			this.fifoWidthTextField.setText("" + properties.getWidth());
			this.fifoDepthTextField.setText("" + properties.getDepth());

			this.namePanel.setVisible(true);
			this.fifoPanel.setVisible(true);
		}

		this.enableListeners(true);

		if (focus != null) {
			// Swing limits selection indices to the text length, so a shorter new text does not
			// fail here.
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
		// Le nouveau nom est mis dans les propriétés, passées par msnObjectSet, puis la commande
		// de mise à jour est lancée.
		if (object instanceof Process) {
			MsnProcess process = ((Process) object).getProperties();
			// newName is set on the object's own properties, and those are sent as the message.
			// The update callback reads the old name from name and the new one from newName.
			process.setNewName(name);
			this.msnObjectSet.setMsnProcess(process);
			this.commandSet.getUpdateProcessCommand().execute();

		} else if (object instanceof Port) {
			MsnPort port = ((Port) object).getProperties();
			port.setNewName(name);
			this.msnObjectSet.setMsnPort(port);
			this.commandSet.getUpdatePortCommand().execute();

		} else if (object instanceof FIFO) {
			MsnFIFO fifo = ((FIFO) object).getProperties();
			fifo.setNewName(name);
			this.msnObjectSet.setMsnFIFO(fifo);
			this.commandSet.getUpdateFIFOCommand().execute();
		}
	}

	/**
	 * Procédure commune aux méthodes du DocumentLister : le champ du nom prend la couleur de
	 * changement ; un champ de largeur ou de profondeur la prend si son texte est un entier, la
	 * couleur d'erreur sinon.
	 * 
	 * @param e
	 */
	private void handleUpdate(DocumentEvent e) {
		for (JTextField textField : this.getTextFields()) {
			if (e.getDocument() == textField.getDocument()) {
				// The name field accepts any text. Only the number fields are checked.
				if (textField == this.nameTextField) {
					this.noticeTextChange(textField, true);
				} else {
					try {
						// Integer.valueOf is called only as a test. An empty field or "12a" gets
						// the error color, and "-3" passes.
						Integer.valueOf(textField.getText());
						this.noticeTextChange(textField, true);
					} catch (NumberFormatException ex) {
						textField.setBackground(GuiSharedObjects.ERROR_BACK_COLOR);
					}
				}
			}
		}
	}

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
	 * Observer le ActionEvent : un Enter dans un champ envoie sa valeur.
	 * 
	 * <p>Une valeur non entière n'est pas envoyée ; le champ garde la couleur d'erreur.
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == this.nameTextField) {
			// The name is sent as typed, including an empty string.
			this.changeName(this.selectedObject, this.nameTextField.getText());
			return;
		}

		try {
			int value = Integer.valueOf(((JTextField) e.getSource()).getText());

			// The port width is sent only when a port is selected. Otherwise the value is dropped.
			if (e.getSource() == this.portWidthTextField && this.selectedObject instanceof Port) {
				MsnPort port = ((Port) this.selectedObject).getProperties();
				port.setWidth(value);
				this.msnObjectSet.setMsnPort(port);
				this.commandSet.getUpdatePortCommand().execute();

			} else if (this.selectedObject instanceof FIFO) {
				MsnFIFO fifo = ((FIFO) this.selectedObject).getProperties();
				// Within the FIFO branch, the width field sets the width and the other field sets
				// the depth.
				if (e.getSource() == this.fifoWidthTextField) {
					fifo.setWidth(value);
				} else {
					fifo.setDepth(value);
				}
				this.msnObjectSet.setMsnFIFO(fifo);
				this.commandSet.getUpdateFIFOCommand().execute();
			}

		} catch (NumberFormatException e1) {
			// valeur non valide :
			// erreur par coloration du fond de la textField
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
