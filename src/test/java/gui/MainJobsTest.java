package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import command.Command;
import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import common.MemoryType;
import common.Position;
import common.Response;

import core.ConcreteCore;

import gui.model.COPRO;
import gui.model.CPU;
import gui.model.GuiModel;
import gui.model.HardAllocation;
import gui.model.Memory;
import gui.model.Process;
import gui.model.SoftAllocation;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnHardAllocation;
import messenger.MsnObjectSet;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.AbstractEntity;
import model.data.Architecture;

/**
 * The architecture, allocation, project, new project, XML, exit and edit jobs as the program runs
 * them: the view's listeners, or what they put in the MsnObjectSet and the GuiCommandSet command
 * they run, on the event thread; the prompts answer without a dialog (needs a display, e.g. Xvfb).
 */
public class MainJobsTest {

	/**
	 * Each test gets fresh workspace folders, which JUnit deletes after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects every error and warning text. Tests assert it is empty at the end, so an unexpected
	 * complaint from the core fails them.
	 */
	private final List<String> messages = new ArrayList<String>();
	private ConcreteCoreCommandSet coreCommandSet;
	private ConcreteGuiCommandSet commandSet;
	private ConcreteCore core;
	private ConcreteGui gui;
	private GuiSharedObjects shared;
	private MsnObjectSet msnObjectSet;
	private GuiModel model;
	/** The file the test gives to the XML prompts, in place of the file chooser. */
	private String xmlFile;

	/** Wired as starter.TaskMapper wires them; messages are kept and file prompts answered. */
	@Before
	public void wire() throws Exception {
		coreCommandSet = new ConcreteCoreCommandSet();
		commandSet = new ConcreteGuiCommandSet();
		core = new ConcreteCore(coreCommandSet);
		// The GUI is built on the event thread. The overrides stand in for dialogs: errors are
		// kept, XML prompts always confirm, and file names come from xmlFile when the job runs, so
		// xmlFile must be set before each menu click.
		SwingUtilities.invokeAndWait(() -> gui = new ConcreteGui(commandSet) {
			public void showError(String message) { messages.add(message); }
			public void showWarning(String message) { messages.add(message); }
			public boolean promptExportXMLArchitecture() { return true; }
			public boolean promptImportXMLArchitecture() { return true; }
			public boolean promptExportXMLProcessNetwork() { return true; }
			public boolean promptImportXMLProcessNetwork() { return true; }
			public boolean promptExportXMLFullModel() { return true; }
			public boolean promptImportXMLFullModel() { return true; }
			public String getXMLArchitectureFilename() { return xmlFile; }
			public String getXMLProcessNetworkFilename() { return xmlFile; }
			public String getXMLFullModelFilename() { return xmlFile; }
		});
		// Both command sets are linked before any command runs; the core reaches the view back
		// through coreCommandSet.
		coreCommandSet.link(core, gui);
		commandSet.link(core, gui);
		shared = GuiTestSupport.getSharedObjects(gui);
		msnObjectSet = gui.getMsnObjectSet();
		model = shared.getGuiModel();
	}

	@After
	public void disposeWindows() throws Exception {
		GuiTestSupport.disposeWindows();
	}

	/**
	 * The job has finished before the next step runs; an exception thrown in it comes back wrapped
	 * in InvocationTargetException.
	 */
	private void edt(Runnable job) throws Exception {
		SwingUtilities.invokeAndWait(job);
	}

	private void execute(Command command) throws Exception {
		edt(() -> command.execute());
	}

	/**
	 * Looks only at fields declared by the runtime class itself, not by its superclasses, so the
	 * object must be of the class that declares the field.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T field(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Enter in a text field, after the text is typed. */
	private void enter(JTextField textField, String text) throws Exception {
		edt(() -> {
			// postActionEvent fires the field's action listeners as Enter would, so the typed text
			// is sent then and not before.
			textField.setText(text);
			textField.postActionEvent();
		});
	}

	/**
	 * Uses up the iterator; the list keeps the model's iteration order for indexing.
	 */
	private static <T> List<T> list(Iterator<T> it) {
		List<T> list = new ArrayList<T>();
		it.forEachRemaining(list::add);
		return list;
	}

	/**
	 * Null when no entity has the name, so a failed lookup shows up as a NullPointerException in
	 * the assertion that uses it.
	 */
	private static <T extends AbstractEntity> T named(Iterator<T> it, String name) {
		for (T entity : list(it))
			if (entity.getName().equals(name))
				return entity;
		return null;
	}

	/** Every component of the given kind under the container, depth first. */
	private static <T> List<T> find(Container container, Class<T> kind) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (kind.isInstance(component))
				found.add(kind.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container) component, kind));
		}
		return found;
	}

	/**
	 * The first button whose text matches exactly, or null if none does.
	 */
	private AbstractButton button(Container container, String text) {
		for (AbstractButton button : find(container, AbstractButton.class))
			if (text.equals(button.getText()))
				return button;
		return null;
	}

	private Architecture architecture() {
		return core.getModel().getArchitecture();
	}

	// Components of ArchitectureToolbar: move, separator, CPU, COPRO, memory, separator, links.
	private static final int MOVE = 0, CREATE_CPU = 2, CREATE_COPRO = 3, CREATE_MEMORY = 4,
			ADD_INSTRUCTION = 6, ADD_DATA = 7;

	/**
	 * Selects the mode button by position: indexes 1 and 5 are separators, so any component added
	 * to the toolbar shifts these constants.
	 */
	private void mode(int button) {
		((AbstractButton) shared.getArchitectureToolbar().getComponent(button)).setSelected(true);
	}

	/**
	 * Left-button events handed straight to the view's listener methods, so no real mouse or
	 * window focus is needed.
	 */
	private MouseEvent mouse(int id, int x, int y, int clicks) {
		return new MouseEvent(shared.getArchitecture(), id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, clicks, false,
				MouseEvent.BUTTON1);
	}

	private void doubleClick(int x, int y) {
		// A click count of 2 is what makes the view create a box in the current create mode.
		shared.getArchitecture().mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, x, y, 2));
	}

	private void click(int x, int y) {
		// Press, drag and release at one point, which selects whatever is under it in move mode.
		drag(x, y, x, y);
	}

	private void drag(int fromX, int fromY, int toX, int toY) {
		gui.Architecture view = shared.getArchitecture();
		// Exactly one drag step, so the view moves straight from the press point to the release
		// point.
		view.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY, 1));
		view.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, toX, toY, 0));
		view.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, toX, toY, 1));
	}

	@Test
	public void architectureEditsReachTheCoreAndTheView() throws Exception {
		// A double click centers the new box on the click; a drag in a link mode maps CPU to memory.
		edt(() -> {
			// One event-thread job, because the listener methods are called directly rather than
			// through the event queue.
			mode(CREATE_CPU);
			doubleClick(100, 100);
			doubleClick(300, 100);
			mode(CREATE_COPRO);
			doubleClick(500, 100);
			mode(CREATE_MEMORY);
			doubleClick(100, 300);
			doubleClick(300, 300);
			mode(ADD_INSTRUCTION);
			drag(100, 100, 100, 300);
			mode(ADD_DATA);
			drag(300, 100, 300, 300);
		});
		assertEquals(2, architecture().numberOfCPU());
		assertEquals(1, architecture().numberOfCOPRO());
		assertEquals(2, architecture().numberOfMemory());
		// Indexes assume the view model lists elements in creation order: cpus.get(1) is the CPU
		// at (300, 100).
		List<CPU> cpus = list(model.getCPUIterator());
		List<Memory> memories = list(model.getMemoryIterator());
		COPRO copro = model.getCOPROIterator().next();
		String cpu2 = cpus.get(1).getProperties().getName();
		String memory1 = memories.get(0).getProperties().getName();
		String memory2 = memories.get(1).getProperties().getName();
		// The ADD_DATA drag from (300, 100) to (300, 300) maps the second CPU to the second
		// memory.
		assertEquals(memory2, named(architecture().getCPUIterator(), cpu2).getDataMemoryIterator().next().getName());

		// Rename the first CPU with Enter in the properties' name field.
		ArchitectureProperties properties = shared.getArchitectureProperties();
		// Private field names of ArchitectureProperties; renaming them breaks this test.
		JTextField name = field(properties, "nameTextField");
		JTextField size = field(properties, "memorySizeTextField");
		edt(() -> {
			// In move mode, clicking the first CPU selects it and fills the properties panel with
			// it.
			mode(MOVE);
			click(100, 100);
		});
		enter(name, "cpuA");
		// The rename keeps the instruction mapping made by the drag from (100, 100).
		assertEquals(memory1, named(architecture().getCPUIterator(), "cpuA").getInstructionMemory().getName());
		// Same object: the view renames the CPU in place rather than replacing it.
		assertSame(cpus.get(0), model.getCPU("cpuA"));
		assertNotNull(model.getInstructionMemory("cpuA", memory1));

		// Type and size of the second memory; a size that is not a number is shown, not sent.
		edt(() -> click(300, 300));
		Bimap<MemoryType, AbstractButton> radios = field(properties, "memoryTypesRadios");
		edt(() -> radios.getDest(MemoryType.ROM).doClick());
		// 8192 is accepted first. The text "12x" that follows must be refused: it turns the field
		// to the error color, and both models keep 8192.
		enter(size, "8192");
		enter(size, "12x");
		model.data.Memory coreMemory = named(architecture().getMemoryIterator(), memory2);
		assertEquals(MemoryType.ROM, coreMemory.getType());
		assertEquals(8192, coreMemory.getSize());
		assertEquals(GuiSharedObjects.ERROR_BACK_COLOR, size.getBackground());
		assertEquals(8192, memories.get(1).getProperties().getSize());

		// A moved COPRO sends where it now is.
		edt(() -> drag(500, 100, 600, 400));
		model.data.COPRO coreCopro = architecture().getCOPROIterator().next();
		assertEquals(copro.getX(), coreCopro.getPosition().getX());
		assertEquals(copro.getY(), coreCopro.getPosition().getY());
		// Released over a memory, the moved CPU is still the one sent.
		edt(() -> drag(300, 100, 100, 300));
		model.data.CPU coreCpu2 = named(architecture().getCPUIterator(), cpu2);
		assertEquals(cpus.get(1).getX(), coreCpu2.getPosition().getX());
		assertEquals(cpus.get(1).getY(), coreCpu2.getPosition().getY());

		// Delete key on the selected memory: its data mapping goes with it.
		edt(() -> {
			click(300, 300);
			// The key event goes straight to the view's keyPressed, so the view's focus does not
			// matter.
			shared.getArchitecture().keyPressed(new KeyEvent(shared.getArchitecture(), KeyEvent.KEY_PRESSED, 0, 0,
					KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		});
		assertEquals(1, architecture().numberOfMemory());
		assertFalse(named(architecture().getCPUIterator(), cpu2).hasDataMemory());
		assertNull(model.getMemory(memory2));
		assertNull(model.getDataMemory(cpu2, memory2));
		// Passing messages as the failure text shows whatever the core complained about.
		assertTrue(messages.toString(), messages.isEmpty());
	}

	/** Moves the process as AllocationTab's drop does: its allocation removed, then the new one. */
	private void place(Process process, Object resource) throws Exception {
		// Order as in the drop: the old allocation is removed before the new one is made. Any
		// allocation that is not hard is treated as soft, and a resource that is neither CPU nor
		// COPRO leaves the process unplaced.
		gui.model.Allocation allocation = process.getAllocation();
		if (allocation instanceof HardAllocation) {
			msnObjectSet.setMsnHardAllocation(((HardAllocation) allocation).getProperties());
			execute(commandSet.getRemoveHardAllocationCommand());
		} else if (allocation != null) {
			msnObjectSet.setMsnSoftAllocation(((SoftAllocation) allocation).getProperties());
			execute(commandSet.getRemoveSoftAllocationCommand());
		}
		String name = process.getProperties().getName();
		if (resource instanceof CPU) {
			msnObjectSet.setMsnSoftAllocation(new MsnSoftAllocation(name, ((CPU) resource).getProperties().getName()));
			execute(commandSet.getCreateSoftAllocationCommand());
		} else if (resource instanceof COPRO) {
			msnObjectSet.setMsnHardAllocation(new MsnHardAllocation(name, ((COPRO) resource).getProperties().getName()));
			execute(commandSet.getCreateHardAllocationCommand());
		}
	}

	/** Enter in a field of the allocations tab, which is built again after every change. */
	private void enterAllocation(int index, String text) throws Exception {
		// Looked up again on every call because the tab rebuilds its fields; a field kept from an
		// earlier call would no longer be shown.
		enter(find(shared.getAllocationTab(), JTextField.class).get(index), text);
	}

	private JTextArea openVHDLEditor(String copro) throws Exception {
		// The editor frame is found by its title "VHDL Editor - " plus the COPRO name. Null is
		// returned when no showing frame has that title.
		edt(() -> button(shared.getAllocationTab(), "Edit VHDL ...").doClick());
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing() && frame.getTitle().equals("VHDL Editor - " + copro))
				return find(frame, JTextArea.class).get(0);
		return null;
	}

	@Test
	public void allocationsReachTheCoreAndMoveBetweenResources() throws Exception {
		MainToolbar toolbar = shared.getMainToolbar();
		enter(field(toolbar, "projectDirectory"), folder.newFolder("ws1").getPath() + "/");
		// Two CPUs and two processes at offset positions, so that no two boxes overlap.
		for (int i = 0; i < 2; i++) {
			msnObjectSet.setMsnCPU(new MsnCPU(new Position(0, 100 * i)));
			execute(commandSet.getCreateCPUCommand());
			msnObjectSet.setMsnProcess(new MsnProcess(new Position(100 * i, 0)));
			execute(commandSet.getCreateProcessCommand());
		}
		msnObjectSet.setMsnCOPRO(new MsnCOPRO(new Position(200, 200)));
		execute(commandSet.getCreateCOPROCommand());
		List<CPU> cpus = list(model.getCPUIterator());
		List<Process> processes = list(model.getProcessIterator());
		COPRO copro = model.getCOPROIterator().next();
		Process p0 = processes.get(0);
		Process p1 = processes.get(1);
		// p0 gets a soft allocation and p1 a hard one, so the tab shows four soft fields followed
		// by two hard ones.
		place(p0, cpus.get(0));
		place(p1, copro);

		// The fields, in order: C file, priority, entry point, stack size; control, status.
		enterAllocation(1, "9");
		enterAllocation(2, "main0");
		enterAllocation(3, "4096");
		enterAllocation(0, "/src/p0.c");
		enterAllocation(4, "4");
		enterAllocation(5, "3");
		model.data.SoftAllocation soft = core.getModel().getSoftAllocationIterator().next();
		assertEquals(9, soft.getPriority());
		assertEquals("main0", soft.getEntryPoint());
		assertEquals(4096, soft.getStackSize());
		assertEquals("/src/p0.c", soft.getPathC());
		model.data.HardAllocation hard = core.getModel().getHardAllocationIterator().next();
		assertEquals(4, hard.getUserControl());
		assertEquals(3, hard.getUserState());

		// The core writes the VHDL file under the workspace it has now; the editor opens that file.
		String ws2 = folder.newFolder("ws2").getPath() + "/";
		// Switching the workspace and then changing the control value makes the core write the
		// hard allocation again, with its VHDL path under ws2.
		enter(field(toolbar, "projectDirectory"), ws2);
		enterAllocation(4, "5");
		String pathVHDL = ((HardAllocation) p1.getAllocation()).getProperties().getPathVHDL();
		assertEquals(hard.getPathVHDL(), pathVHDL);
		assertTrue(pathVHDL.startsWith(ws2));
		String coproName = copro.getProperties().getName();
		JTextArea vhdl = openVHDLEditor(coproName);
		// The text area's top-level ancestor is the editor frame; Save and Close run in one job.
		Container editor = (Container) vhdl.getTopLevelAncestor();
		edt(() -> {
			vhdl.append("-- edited\n");
			button(editor, "Save").doClick();
			button(editor, "Close").doClick();
		});
		// Opened again, the editor shows the saved text, and the file on disk holds it too.
		assertTrue(openVHDLEditor(coproName).getText().contains("-- edited"));
		assertTrue(new String(Files.readAllBytes(new File(pathVHDL).toPath())).contains("-- edited"));

		// CPU to CPU, COPRO to CPU, CPU to COPRO, then back to the list of unplaced processes.
		place(p0, cpus.get(1));
		assertEquals(0, model.getSoftAllocationCount(cpus.get(0)));
		assertEquals(1, model.getSoftAllocationCount(cpus.get(1)));
		place(p1, cpus.get(0));
		assertNull(model.getHardAllocation(copro));
		assertTrue(p1.getAllocation() instanceof SoftAllocation);
		assertEquals(0, core.getModel().numberOfHardAllocations());
		assertEquals(2, core.getModel().numberOfSoftAllocations());
		place(p0, copro);
		assertSame(p0, model.getHardAllocation(copro).getProcess());
		assertEquals(1, core.getModel().numberOfHardAllocations());
		assertEquals(1, core.getModel().numberOfSoftAllocations());
		place(p0, null);
		assertFalse(model.isAllocated(p0));
		assertEquals(0, core.getModel().numberOfHardAllocations());
		assertTrue(messages.toString(), messages.isEmpty());
	}

	private void menuItem(int menu, int item) throws Exception {
		JMenu jmenu = shared.getMainMenu().getMenu(menu);
		// Item indexes count separators, for which JMenu.getItem returns null.
		edt(() -> jmenu.getItem(item).doClick());
	}

	private void toolbarButton(int index) throws Exception {
		// Component indexes count the toolbar's separators.
		edt(() -> ((AbstractButton) shared.getMainToolbar().getComponent(index)).doClick());
	}

	private void assertEmpty() {
		assertEquals(0, model.getProcessCount());
		assertEquals(0, model.getCPUCount());
		assertEquals(0, core.getModel().getProcessNetwork().numberOfProcess());
		assertEquals(0, architecture().numberOfCPU());
		// After a new project, no properties panel may stay visible.
		for (Component panel : shared.getArchitectureProperties().getComponents())
			assertFalse(panel instanceof JPanel && panel.isVisible());
	}

	// File menu: 0 New, 1 Open, 2 Save, 4-6 import network, architecture, full model, 8-10 export.
	@Test
	public void projectFieldsNewProjectAndXmlFiles() throws Exception {
		MainToolbar toolbar = shared.getMainToolbar();
		JTextField name = field(toolbar, "projectName");
		// The workspace path is given with a trailing slash.
		String workspace = folder.getRoot().getPath() + "/";
		// Private field names of MainToolbar; renaming them breaks this test.
		enter(field(toolbar, "cardnumbertf"), "2");
		enter(name, "demo");
		enter(field(toolbar, "projectDirectory"), workspace);
		assertEquals("2", core.getCardNumber());
		assertEquals("demo", core.getNameProject());
		assertEquals(workspace, core.getPathWorkSpace());
		assertEquals(GuiSharedObjects.PROPERTY_STANDARD_BACK_COLOR, name.getBackground());

		msnObjectSet.setMsnProcess(new MsnProcess(new Position(0, 0)));
		execute(commandSet.getCreateProcessCommand());
		edt(() -> {
			mode(CREATE_CPU);
			doubleClick(100, 100);
		});
		// Each chained assignment keeps the path and points xmlFile at it before the export runs.
		// menuItem returns only after the job is done, so every export reads its own path.
		String network = xmlFile = workspace + "network.xml";
		menuItem(0, 8);
		String hardware = xmlFile = workspace + "architecture.xml";
		menuItem(0, 9);
		String full = xmlFile = workspace + "full.xml";
		// Save writes the full model to the path now in xmlFile.
		menuItem(0, 2);

		// New project from the menu: empty tabs, default name and workspace shown again.
		menuItem(0, 0);
		assertEmpty();
		assertEquals("newProject", name.getText());
		xmlFile = network;
		menuItem(0, 4);
		xmlFile = hardware;
		menuItem(0, 5);
		// The two imports together bring back the one process and the one CPU.
		assertEquals(1, model.getProcessCount());
		assertEquals(1, model.getCPUCount());

		// New project from the toolbar, then Open (toolbar) of the saved full model.
		toolbarButton(0);
		assertEmpty();
		xmlFile = full;
		// Toolbar component 1 is Open; it reads the full model saved before the first new project.
		toolbarButton(1);
		assertEquals(1, core.getModel().getProcessNetwork().numberOfProcess());
		assertEquals(1, architecture().numberOfCPU());
		assertEquals(1, model.getCPUCount());
		// The project name comes back from the saved full model.
		assertEquals("demo", name.getText());
		assertTrue(messages.toString(), messages.isEmpty());

		// A process network is not an architecture.
		xmlFile = network;
		// Importing a process network as an architecture gives exactly one message and leaves the
		// architecture as it was.
		menuItem(0, 5);
		assertEquals(1, messages.size());
		assertEquals(1, architecture().numberOfCPU());
	}

	/**
	 * Runs the job, which opens the "Confirm ?" dialog, on the event thread, and answers the
	 * dialog with the given button, or closes it when the text is null.
	 */
	private void answer(Runnable job, String text) throws Exception {
		// invokeLater rather than invokeAndWait, because the job blocks inside the modal dialog.
		// The dialog's own event loop still runs the jobs queued below.
		SwingUtilities.invokeLater(job);
		JDialog dialog = null;
		// Polls for up to 200 × 20 ms = 4 s. If the dialog never shows, confirm is null and the
		// answering job throws.
		for (int i = 0; i < 200 && dialog == null; i++) {
			Thread.sleep(20);
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && "Confirm ?".equals(((JDialog) window).getTitle()))
					dialog = (JDialog) window;
		}
		// An effectively final copy for the lambda.
		JDialog confirm = dialog;
		edt(() -> {
			if (text == null)
				confirm.dispatchEvent(new WindowEvent(confirm, WindowEvent.WINDOW_CLOSING));
			else
				button(confirm.getContentPane(), text).doClick();
		});
		// An empty job that returns only once the event queue reaches it, so the test continues
		// after the job has gone on past the closed dialog.
		edt(() -> {});
	}

	@Test
	public void promptsAnswerAndEditActionsEditTheFocusedField() throws Exception {
		// File > Quit and the close box ask before exiting: No, Cancel and a closed prompt keep the
		// window (Yes would end the test's JVM).
		Field field = ConcreteGui.class.getDeclaredField("mainWindow");
		field.setAccessible(true);
		MainWindow window = (MainWindow) field.get(gui);
		// The window must be showing, for the prompts to open and for the final isShowing check.
		edt(() -> gui.showWindow());
		// Yes is never tried.
		for (String text : new String[] { "No", "Cancel", null }) {
			// Item 14 of the File menu is Quit.
			answer(() -> shared.getMainMenu().getMenu(0).getItem(14).doClick(), text);
			answer(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)), text);
		}
		assertTrue(window.isShowing());

		// A question of the core: the answer reaches the core through GuiGiveAResponseCommand.
		String[] texts = { "Yes", "No", "Cancel", null };
		Response[] responses = { Response.YES, Response.NO, Response.CANCEL, Response.NA };
		for (int i = 0; i < texts.length; i++) {
			// Reset before each round so that a response left from the last round cannot pass. A
			// closed dialog must give NA.
			core.setResponse(null);
			answer(() -> coreCommandSet.getCoreShowYesNoCommand().execute(), texts[i]);
			assertEquals(responses[i], field(core, "response"));
		}

		// Edit menu (0 Undo, 1 Redo, 3 Cut, 4 Copy, 5 Paste) and toolbar (4 Cut, 5 Copy, 6 Paste,
		// 8 Undo, 9 Redo) on the focused Project Name field.
		JTextField name = field(shared.getMainToolbar(), "projectName");
		// Focus may not be granted at once, so the request is retried for up to 100 × 50 ms = 5 s.
		// The edit actions act on the focus owner.
		for (int i = 0; i < 100 && !name.isFocusOwner(); i++) {
			edt(() -> name.requestFocus());
			Thread.sleep(50);
		}
		assertTrue(name.isFocusOwner());
		edt(() -> {
			// Text "demo" with "de" selected.
			name.replaceSelection("demo");
			name.select(0, 2);
		});
		// Copy takes "de"; pasting at caret 4 gives "demode".
		menuItem(1, 4);
		edt(() -> name.setCaretPosition(4));
		toolbarButton(6);
		assertEquals("demode", name.getText());
		edt(() -> name.selectAll());
		// Cut takes all of "demode"; Paste puts it back. The two Undos then reverse Paste and then
		// Cut, and the two Redos do them again.
		toolbarButton(4);
		assertEquals("", name.getText());
		menuItem(1, 5);
		assertEquals("demode", name.getText());
		menuItem(1, 0);
		assertEquals("", name.getText());
		toolbarButton(8);
		assertEquals("demode", name.getText());
		menuItem(1, 1);
		assertEquals("", name.getText());
		toolbarButton(9);
		assertEquals("demode", name.getText());
		// Copy "de" again and paste at the end (caret 6): "demodede".
		edt(() -> name.select(0, 2));
		toolbarButton(5);
		edt(() -> name.setCaretPosition(6));
		toolbarButton(6);
		assertEquals("demodede", name.getText());
		edt(() -> name.selectAll());
		menuItem(1, 3);
		assertEquals("", name.getText());
		// Nothing was sent: the core keeps its name.
		assertEquals("newProject", core.getNameProject());
	}
}
