package gui;

import javax.swing.ImageIcon;

/**
 * Icons the actions show, loaded once. No art ships with the program, so every action shows the
 * same blank placeholder image.
 */
public class Resources {

	private static Resources resources;

	private ImageIcon blankIcon;

	private Resources() {
		// The leading slash makes the path start at the classpath root, not at the gui package.
		blankIcon = new ImageIcon(Resources.class.getResource("/images/blank.png"));
	}

	public static Resources getResources() {
		// The instance is made on first use. Later calls return the same instance and the same
		// icon.
		if (resources == null) {
			resources = new Resources();
		}
		return resources;
	}

	public ImageIcon getBlankIcon() {
		return blankIcon;
	}
}
