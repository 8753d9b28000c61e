/*
 * Each test wires a real core and a real ConcreteGui through two command sets, then drives process
 * network edits the way the view does: a messenger put in the shared MsnObjectSet, then a
 * GuiCommandSet command run on the event thread. The core's answer is read back from two sides,
 * its own ProcessNetwork and the view's GuiModel, so each assertion pair checks that an edit
 * reached both. Errors and warnings the core raises are caught in a list, so a refused edit can be
 * checked by its message rather than by a dialog.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import command.Command;
import command.ConcreteCoreCommandSet;
import command.ConcreteGuiCommandSet;

import common.PortType;
import common.Position;

import core.ConcreteCore;

import gui.model.FIFO;
import gui.model.GuiModel;
import gui.model.Port;
import gui.model.Process;

import messenger.MsnFIFO;
import messenger.MsnObjectSet;
import messenger.MsnPort;
import messenger.MsnProcess;

import model.data.ProcessNetwork;

/**
 * Process network editing as the view runs it: a messenger put in the GUI's MsnObjectSet, then a
 * command of GuiCommandSet on the event thread; the core changes its model and calls the view back
 * (needs a display, e.g. Xvfb).
 */
public class ProcessNetworkTest {

	/**
	 * Filled by the overridden showError and showWarning; the first test expects it to stay empty
	 * and the second counts and reads its entries in order.
	 */
	private final List<String> messages = new ArrayList<String>();
	private ConcreteGuiCommandSet commandSet;
	private ConcreteCore core;
	private ConcreteGui gui;
	private MsnObjectSet msnObjectSet;
	private GuiModel model;

	/** Wired as starter.TaskMapper wires them; the core's messages are kept instead of shown. */
	@Before
	public void wire() throws Exception {
		// Kept local because only link needs it; the GUI is built on the event thread, and both
		// command sets are linked only after it exists, since each needs the core and the GUI.
		ConcreteCoreCommandSet coreCommandSet = new ConcreteCoreCommandSet();
		commandSet = new ConcreteGuiCommandSet();
		core = new ConcreteCore(coreCommandSet);
		SwingUtilities.invokeAndWait(() -> gui = new ConcreteGui(commandSet) {
			public void showError(String message) {
				messages.add(message);
			}

			public void showWarning(String message) {
				messages.add(message);
			}
		});
		coreCommandSet.link(core, gui);
		commandSet.link(core, gui);
		msnObjectSet = gui.getMsnObjectSet();
		// GuiModel is reached through the reflective helper, as ConcreteGui offers no getter for
		// its shared objects.
		model = GuiTestSupport.getSharedObjects(gui).getGuiModel();
	}

	@After
	public void disposeWindows() throws Exception {
		// Without this the windows would keep the event thread, and so the test JVM, alive.
		GuiTestSupport.disposeWindows();
	}

	private void execute(Command command) throws Exception {
		// invokeAndWait returns only after the command and the core's call-backs have run, so the
		// asserts that follow see the finished change.
		SwingUtilities.invokeAndWait(() -> command.execute());
	}

	/**
	 * Walks the iterator to its end; gives null on an empty one.
	 */
	private <T> T last(Iterator<T> it) {
		T last = null;
		while (it.hasNext()) {
			last = it.next();
		}
		return last;
	}

	private Process createProcess(int x, int y) throws Exception {
		msnObjectSet.setMsnProcess(new MsnProcess(new Position(x, y)));
		execute(commandSet.getCreateProcessCommand());
		// Takes the new process to be the last one the view's iterator yields.
		return last(model.getProcessIterator());
	}

	private Port createPort(Process process, PortType type) throws Exception {
		// Only the owning process, a position and the type are given; the core picks the port's
		// name.
		msnObjectSet.setMsnPort(new MsnPort(process.getProperties().getName(), new Position(0, 0), type));
		execute(commandSet.getCreatePortCommand());
		return last(model.getPortIterator(process));
	}

	private void createFIFO(Port in, Port out) throws Exception {
		// The ports are named, not passed as objects, in port before out port, which is how the
		// core finds them.
		msnObjectSet.setMsnFIFO(new MsnFIFO(null, new Position(0, 0), 0, 0,
				in.getProperties().getName(), out.getProperties().getName()));
		execute(commandSet.getCreateFIFOCommand());
	}

	private model.data.Process coreProcess(String name) {
		Iterator<model.data.Process> it = network().getProcessIterator();
		while (it.hasNext()) {
			model.data.Process process = it.next();
			if (process.getName().equals(name)) {
				return process;
			}
		}
		return null;
	}

	private ProcessNetwork network() {
		return core.getModel().getProcessNetwork();
	}

	@Test
	public void editsReachTheCoreAndTheView() throws Exception {
		Process producer = createProcess(10, 10);
		Process consumer = createProcess(200, 10);
		Port out = createPort(producer, PortType.OUT);
		Port in = createPort(consumer, PortType.IN);
		createFIFO(in, out);

		assertEquals(2, network().numberOfProcess());
		assertEquals(2, network().numberOfPort());
		assertEquals(1, network().numberOfFIFO());
		assertEquals(2, model.getProcessCount());
		FIFO fifo = model.getFIFOIterator().next();
		// The view's FIFO holds the very Port objects made earlier, not copies.
		assertSame(in, fifo.getPortIn());
		assertSame(out, fifo.getPortOut());
		// in ports on the left of their process, out ports on the right
		assertTrue(out.getX() > producer.getCenter().x);
		assertTrue(in.getX() < consumer.getCenter().x);

		// rename a process and a port, as the properties panel does on Enter
		MsnProcess msnProcess = producer.getProperties();
		// The rename goes through the process's own properties object, as the panel does, and then
		// the update command.
		msnProcess.setNewName("producer");
		msnObjectSet.setMsnProcess(msnProcess);
		execute(commandSet.getUpdateProcessCommand());
		MsnPort msnPort = in.getProperties();
		msnPort.setNewName("input");
		msnObjectSet.setMsnPort(msnPort);
		execute(commandSet.getUpdatePortCommand());

		assertEquals("producer", coreProcess("producer").getName());
		assertSame(producer, model.getProcess("producer"));
		// Renaming a process also renames the owner recorded in each of its ports' properties.
		assertEquals("producer", out.getProperties().getNameProcess());
		assertEquals("input", coreProcess(consumer.getProperties().getName()).getPortInIterator().next().getName());
		assertSame(in, model.getPort("input"));

		// FIFO depth
		MsnFIFO msnFIFO = fifo.getProperties();
		msnFIFO.setDepth(64);
		msnObjectSet.setMsnFIFO(msnFIFO);
		execute(commandSet.getUpdateFIFOCommand());
		assertEquals(64, network().getFIFOIterator().next().getDepth());
		assertEquals(64, fifo.getProperties().getDepth());

		// move, as a drag ends
		consumer.setLocation(new Point(300, 200));
		// The location is set on the graphic first and recomputed; the update then sends the
		// properties, which must carry the new point, 300 and 200.
		consumer.computeGraphicalLocations();
		msnObjectSet.setMsnProcess(consumer.getProperties());
		execute(commandSet.getUpdateProcessCommand());
		assertEquals(300, coreProcess(consumer.getProperties().getName()).getPosition().getX());
		assertEquals(200, coreProcess(consumer.getProperties().getName()).getPosition().getY());

		// delete the FIFO, then a process with its port
		msnObjectSet.setMsnFIFO(fifo.getProperties());
		execute(commandSet.getRemoveFIFOCommand());
		assertEquals(0, network().numberOfFIFO());
		assertFalse(model.getFIFOIterator().hasNext());

		msnObjectSet.setMsnProcess(producer.getProperties());
		execute(commandSet.getRemoveProcessCommand());
		assertNull(coreProcess("producer"));
		// The FIFO is gone already, so removing the producer takes its one port, leaving 2 - 1 =
		// 1.
		assertEquals(1, network().numberOfPort());
		assertNull(model.getProcess("producer"));
		assertEquals(1, model.getProcessCount());
		assertNull(model.getPort(out.getProperties().getName()));

		assertTrue(messages.isEmpty());
	}

	@Test
	public void theCoreRefusesMistakes() throws Exception {
		Process producer = createProcess(10, 10);
		Process consumer = createProcess(200, 10);
		Port out = createPort(producer, PortType.OUT);
		Port in = createPort(consumer, PortType.IN);
		Port otherIn = createPort(producer, PortType.IN);
		createFIFO(in, out);

		// a second FIFO on the out port already connected
		createFIFO(otherIn, out);
		assertTrue(messages.get(0).contains("already is connected"));
		assertEquals(1, network().numberOfFIFO());
		Iterator<FIFO> fifos = model.getFIFOIterator();
		fifos.next();
		assertFalse(fifos.hasNext());

		// a process name already taken
		String name = consumer.getProperties().getName();
		MsnProcess msnProcess = consumer.getProperties();
		// The consumer asks for the producer's name; the refusal is message 1, and the view and
		// the core both keep the old name.
		msnProcess.setNewName(producer.getProperties().getName());
		msnObjectSet.setMsnProcess(msnProcess);
		execute(commandSet.getUpdateProcessCommand());
		assertTrue(messages.get(1).contains("is already used"));
		assertEquals(name, consumer.getProperties().getName());
		assertNotNull(coreProcess(name));
		assertEquals(2, messages.size());
	}
}
