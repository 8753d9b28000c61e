package gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

/**
 * Onglet Architecture.
 * 
 *
 */
public class ArchitectureTab extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Constructeur.
	 * 
	 * @param guiSharedObjects
	 */
	public ArchitectureTab(GuiSharedObjects guiSharedObjects) {
		this.createComponents(guiSharedObjects);
	}

	/**
	 * Crée les composants de l'onglet Architecture (zone, propriétés et
	 * la barre d'outils).
	 * 
	 * @param guiSharedObjects
	 */
	private void createComponents(GuiSharedObjects guiSharedObjects) {
		this.setLayout(new BorderLayout());
		// The properties panel is taken from guiSharedObjects, so the same instance stays shared
		// with other users of that object.
		this.add(guiSharedObjects.getArchitectureToolbar(), BorderLayout.SOUTH);
		this.add(guiSharedObjects.getArchitecture(), BorderLayout.CENTER);
		this.add(guiSharedObjects.getArchitectureProperties(), BorderLayout.EAST);
		this.setBackground(Color.WHITE);
		guiSharedObjects.getArchitectureProperties().setBorder(guiSharedObjects.getPropertiesBorder());
	}
}
