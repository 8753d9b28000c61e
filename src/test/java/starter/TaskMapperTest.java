package starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import gui.ConcreteGui;
import gui.GuiTestSupport;
import gui.model.GuiModel;

/**
 * The program's start as main runs it, from the repository root (needs a display, e.g. Xvfb).
 */
public class TaskMapperTest {

	/**
	 * Closes the windows after each test, so a frame left by one test cannot pass the showing
	 * check of the next.
	 */
	@After
	public void disposeWindows() throws Exception {
		GuiTestSupport.disposeWindows();
	}

	@Test
	public void startShowsTheWindowAndTheBaseArchitecture() throws Exception {
		TaskMapper taskMapper = new TaskMapper();
		ConcreteGui gui = (ConcreteGui) taskMapper.getGui();
		// Lets the window finish what the start queued on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			// Empty on purpose; invokeAndWait returns only after every event queued before it has
			// run.
			public void run() {
			}
		});

		boolean shown = false;
		for (Frame frame : Frame.getFrames()) {
			// Frame.getFrames also lists hidden and disposed frames, so the title alone is not
			// enough.
			shown |= frame.getTitle().equals("TaskMapper") && frame.isShowing();
		}
		assertTrue(shown);
		assertEquals("workspace/", gui.getModelWorkspace());
		assertEquals("newProject", gui.getModelName());
		assertEquals("1", gui.getModelCardNumber());

		// xml/BaseArchitecture.xml, named by the configuration, reached the GUI model.
		GuiModel model = GuiTestSupport.getSharedObjects(gui).getGuiModel();
		assertNotNull(model.getCPU("cpu_0"));
		assertNotNull(model.getMemory("sdram_0"));
		assertNotNull(model.getMemory("ram_0"));
		assertNotNull(model.getInstructionMemory("cpu_0", "sdram_0"));
		assertNotNull(model.getDataMemory("cpu_0", "ram_0"));
	}
}
