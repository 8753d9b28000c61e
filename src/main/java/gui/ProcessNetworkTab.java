package gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * Onglet Process Network.
 * 
 *
 */
public class ProcessNetworkTab extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur.
	 * 
	 * @param guiSharedObjects
	 */
	public ProcessNetworkTab(GuiSharedObjects guiSharedObjects) {
		this.createComponents(guiSharedObjects);
	}

	/**
	 * Crée les composants de l'onglet Process Network (zone, propriétés et
	 * la barre d'outils).
	 * 
	 * @param guiSharedObjects
	 */
	private void createComponents(GuiSharedObjects guiSharedObjects) {
		this.setLayout(new BorderLayout());
		this.add(guiSharedObjects.getProcessNetworkToolbar(), BorderLayout.SOUTH);
		// The canvas takes the center, so it gets all the space left by the toolbar below and the
		// properties on the right.
		this.add(guiSharedObjects.getProcessNetwork(), BorderLayout.CENTER);
		this.add(guiSharedObjects.getProcessNetworkProperties(), BorderLayout.EAST);
		this.setBackground(Color.WHITE);
		// The border comes from the shared objects, so this pane and the other properties panes
		// look the same.
		guiSharedObjects.getProcessNetworkProperties().setBorder(guiSharedObjects.getPropertiesBorder());
	}
}
