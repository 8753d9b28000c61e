/*
 * Tests GuiModel alone, with no core and no GUI: elements are built from messengers and added as
 * the tabs add them. Lookups go by the current name in each element's properties, so renaming a
 * properties object is enough for every lookup to follow. Allocations are linked on both sides,
 * process to allocation and allocation to process and resource, and the model decides by itself
 * what is allocated. Removal and clearing are checked to touch only the element or the section
 * asked for.
 */
package gui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Iterator;

import org.junit.Test;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.PortType;
import common.Position;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnHardAllocation;
import messenger.MsnMemory;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

/**
 * The rules of GuiModel the tabs rest on, with the elements built as the views build them.
 */
public class GuiModelTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty model.
	 */
	private GuiModel model = new GuiModel();

	private CPU cpu(String name, int x, int y) {
		// The messenger's position and the graphic's location are set apart; both are given the
		// same point so a click at the center finds the box.
		CPU cpu = new CPU(new MsnCPU(name, new Position(x, y), CPUType.NIOS2));
		cpu.setLocation(new Point(x, y));
		model.addCPU(cpu);
		return cpu;
	}

	private Memory memory(String name, int x, int y) {
		Memory memory = new Memory(new MsnMemory(name, new Position(x, y), MemoryType.RAM, 1024));
		memory.setLocation(new Point(x, y));
		model.addMemory(memory);
		return memory;
	}

	private COPRO copro(String name) {
		COPRO copro = new COPRO(new MsnCOPRO(name, new Position(0, 0), COPROType.SLAVE));
		copro.setLocation(new Point(0, 0));
		model.addCOPRO(copro);
		return copro;
	}

	private Process process(String name) {
		Process process = new Process(new MsnProcess(name, new Position(0, 0)));
		process.setLocation(new Point(0, 0));
		model.addProcess(process);
		return process;
	}

	/** As AllocationTab.createSoftAllocation does. */
	private SoftAllocation allocate(Process process, CPU cpu) {
		// process.toString() yields the process's current name, as the last check of
		// lookupsFollowRenames shows.
		SoftAllocation allocation = new SoftAllocation(new MsnSoftAllocation(process.toString(), cpu.getProperties().getName()));
		allocation.setProcess(process);
		allocation.setCpu(cpu);
		// The process is pointed at its allocation before the model learns of it, as the tab does.
		process.setAllocation(allocation);
		model.addSoftAllocation(allocation);
		return allocation;
	}

	/** As AllocationTab.createHardAllocation does. */
	private HardAllocation allocate(Process process, COPRO copro) {
		HardAllocation allocation = new HardAllocation(new MsnHardAllocation(process.toString(), copro.getProperties().getName()));
		allocation.setProcess(process);
		allocation.setCopro(copro);
		process.setAllocation(allocation);
		model.addHardAllocation(allocation);
		return allocation;
	}

	/**
	 * The update call-backs rename an element by setting the name of its properties: every lookup
	 * then finds it, its mappings, ports and allocations under the new name only.
	 */
	@Test
	public void lookupsFollowRenames() {
		CPU cpu = cpu("cpu1", 0, 0);
		Memory memory = memory("mem1", 200, 0);
		// A data mapping and an instruction mapping on the same CPU and memory pair, so the checks
		// can tell them apart.
		DataMemory data = new DataMemory(cpu, memory);
		model.addDataMapping(data);
		InstructionMemory instruction = new InstructionMemory(cpu, memory);
		model.addInstructionMapping(instruction);
		Process process = process("p1");
		Port port = new Port(new MsnPort("p1", "in1", new Position(0, 0), PortType.IN, 8), process);
		model.addPort(port);
		SoftAllocation allocation = allocate(process, cpu);

		// As Architecture.updateCPU does: found under the old name, then renamed.
		model.getCPU("cpu1").getProperties().setName("cpuA");
		model.getMemory("mem1").getProperties().setName("memA");
		model.getProcess("p1").getProperties().setName("pA");
		model.getPort("in1").getProperties().setName("inA");

		assertSame(cpu, model.getCPU("cpuA"));
		assertNull(model.getCPU("cpu1"));
		assertSame(memory, model.getMemory("memA"));
		assertNull(model.getMemory("mem1"));
		assertSame(data, model.getDataMemory("cpuA", "memA"));
		assertNull(model.getDataMemory("cpu1", "mem1"));
		assertSame(instruction, model.getInstructionMemory("cpuA", "memA"));
		assertSame(process, model.getProcess("pA"));
		assertNull(model.getProcess("p1"));
		assertSame(port, model.getPort("inA"));
		assertSame(port, model.getPortIterator(process).next());
		assertSame(allocation, model.getSoftAllocationIterator(model.getCPU("cpuA")).next());
		assertEquals("pA", process.toString());
	}

	/**
	 * Removing an element takes it alone out of the model, a lookup that found nothing removes
	 * nothing, and a click finds a box before the mapping drawn beneath it.
	 */
	@Test
	public void removalTakesOnlyThatElement() {
		CPU cpu1 = cpu("cpu1", 0, 0);
		CPU cpu2 = cpu("cpu2", 0, 200);
		Memory memory = memory("mem1", 200, 0);
		DataMemory data = new DataMemory(cpu1, memory);
		model.addDataMapping(data);
		InstructionMemory instruction = new InstructionMemory(cpu1, memory);
		model.addInstructionMapping(instruction);

		Iterator<GraphicObject> it = model.getArchitectureIterator();
		GraphicObject clicked = null;
		// Stops at the first object that holds the point; the assert requires the CPU to come
		// before both mappings in iteration order.
		while (it.hasNext() && clicked == null) {
			GraphicObject object = it.next();
			if (object.contains(cpu1.getCenter())) {
				clicked = object;
			}
		}
		assertSame(cpu1, clicked);

		// Removing the data mapping must leave the instruction mapping of the same pair in place.
		model.removeArchitectureObject(model.getDataMemory("cpu1", "mem1"));
		assertNull(model.getDataMemory("cpu1", "mem1"));
		assertSame(instruction, model.getInstructionMemory("cpu1", "mem1"));

		// getCPU gives null for an unknown name; removing that null removes nothing and throws
		// nothing, so the count falls only by cpu2.
		model.removeArchitectureObject(model.getCPU("unknown"));
		model.removeArchitectureObject(cpu2);
		assertEquals(1, model.getCPUCount());
		assertNull(model.getCPU("cpu2"));
		assertSame(cpu1, model.getCPU("cpu1"));

		Process process = process("p1");
		Port in = new Port(new MsnPort("p1", "in1", new Position(0, 0), PortType.IN, 8), process);
		Port out = new Port(new MsnPort("p1", "out1", new Position(0, 0), PortType.OUT, 8), process);
		model.addPort(in);
		model.addPort(out);
		// Removing a port leaves the other port and its process.
		model.removeProcessNetworkObject(in);
		assertNull(model.getPort("in1"));
		Iterator<Port> ports = model.getPortIterator(process);
		assertSame(out, ports.next());
		assertFalse(ports.hasNext());
		assertSame(process, model.getProcess("p1"));

		// Clearing the architecture leaves the process network alone.
		model.clearArchitecture();
		assertEquals(0, model.getCPUCount());
		assertFalse(model.getArchitectureIterator().hasNext());
		assertSame(process, model.getProcess("p1"));
	}

	/**
	 * Each CPU lists only its own soft allocations and a COPRO its hard one; a removed or cleared
	 * allocation leaves its process unplaced, whatever link the process still holds.
	 */
	@Test
	public void allocationBookkeeping() {
		CPU cpu1 = cpu("cpu1", 0, 0);
		CPU cpu2 = cpu("cpu2", 0, 200);
		// A CPU with no allocation, to check that an empty count and iterator come back for it.
		CPU idle = cpu("cpu3", 0, 400);
		COPRO copro = copro("copro1");
		Process p1 = process("p1");
		Process p2 = process("p2");
		Process p3 = process("p3");
		Process p4 = process("p4");
		SoftAllocation a1 = allocate(p1, cpu1);
		SoftAllocation a2 = allocate(p2, cpu1);
		allocate(p3, cpu2);
		HardAllocation h4 = allocate(p4, copro);

		assertEquals(2, model.getSoftAllocationCount(cpu1));
		Iterator<SoftAllocation> onCpu1 = model.getSoftAllocationIterator(cpu1);
		// A CPU's soft allocations come back in the order they were added.
		assertSame(a1, onCpu1.next());
		assertSame(a2, onCpu1.next());
		assertFalse(onCpu1.hasNext());
		assertEquals(0, model.getSoftAllocationCount(idle));
		assertFalse(model.getSoftAllocationIterator(idle).hasNext());
		assertSame(h4, model.getHardAllocation(copro));
		assertTrue(model.isAllocated(p1) && model.isAllocated(p4));

		// As AllocationTab.removeSoftAllocation does.
		model.removeSoftAllocation(a1);
		// Both sides are undone: the model entry and the process's link.
		p1.setAllocation(null);
		assertFalse(model.isAllocated(p1));
		assertEquals(1, model.getSoftAllocationCount(cpu1));
		assertTrue(model.isAllocated(p2));

		// AllocationTab.createNewAllocation clears the model only.
		model.clearAllocations();
		// The processes still hold their allocations, yet none counts as allocated, so isAllocated
		// goes by the model; all four processes stay.
		assertFalse(model.isAllocated(p2));
		assertFalse(model.isAllocated(p4));
		assertNull(model.getHardAllocation(copro));
		assertEquals(0, model.getSoftAllocationCount(cpu2));
		assertEquals(4, model.getProcessCount());
	}
}
