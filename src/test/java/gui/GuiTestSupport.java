package gui;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.SwingUtilities;

/**
 * What the GUI tests share: the shared objects a ConcreteGui keeps to itself, and the disposal of
 * the windows at the end of a test.
 */
public class GuiTestSupport {

	/** The shared objects of the GUI; ConcreteGui has no getter for them. */
	public static GuiSharedObjects getSharedObjects(ConcreteGui gui) throws Exception {
		// The name must match ConcreteGui's private field exactly. If that field is renamed, this
		// throws NoSuchFieldException and every GUI test fails in its setup.
		Field field = ConcreteGui.class.getDeclaredField("guiSharedObjects");
		field.setAccessible(true);
		return (GuiSharedObjects) field.get(gui);
	}

	/** Disposes every window, so the test JVM can end; the close box's exit prompt is not run. */
	public static void disposeWindows() throws Exception {
		// invokeAndWait makes sure every window is gone before the test returns. dispose fires no
		// WINDOW_CLOSING, so the exit prompt behind the close box never opens.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (Window window : Window.getWindows()) {
					window.dispose();
				}
			}
		});
	}
}
