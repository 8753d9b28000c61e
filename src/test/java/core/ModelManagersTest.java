/*
 * Checks the model's rules through a core linked to a stub Gui: one instruction memory per CPU,
 * ports that change direction, free priorities for soft allocations, and the refusal of a second
 * allocation for a process. Elements are created from messages that carry only positions. The
 * helpers take the last element of the model's iterator to learn the generated name. JUnit builds
 * a new instance for each test, so each test gets its own support and core.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

import common.PortType;
import common.Position;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.COPRO;
import model.data.CPU;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.SoftAllocation;

/**
 * The model's rules for mappings, allocations and ports, reached through a joined core.
 */
public class ModelManagersTest {

	private final CoreTestSupport support = new CoreTestSupport();

	private final ConcreteCore core = support.getCore();

	/**
	 * Returns the last element, or null for an empty iterator. The helpers below rely on it being
	 * the element just created.
	 */
	private static <T> T last(Iterator<T> it) {
		T last = null;
		while (it.hasNext())
			last = it.next();
		return last;
	}

	private Process createProcess() {
		core.createProcess(new MsnProcess(new Position(10, 10)));
		return last(core.getModel().getProcessNetwork().getProcessIterator());
	}

	private CPU createCPU() {
		core.createCPU(new MsnCPU(new Position(10, 10)));
		return last(core.getModel().getArchitecture().getCPUIterator());
	}

	@Test
	public void aSecondInstructionMemoryIsRefusedWithItsReason() {
		CPU cpu = createCPU();
		core.createMemory(new MsnMemory(new Position(20, 20)));
		core.createMemory(new MsnMemory(new Position(30, 30)));
		Iterator<Memory> memories = core.getModel().getArchitecture().getMemoryIterator();
		String first = memories.next().getName();
		String second = memories.next().getName();
		// The first instruction mapping must pass with no error. The second, for the same CPU,
		// must give exactly one error with its reason and leave the first memory in place.
		core.createInstructionMappingCPUMemory(new MsnInstructionMappingCPUMemory(cpu.getName(), first));
		assertTrue(support.getErrors().isEmpty());
		core.createInstructionMappingCPUMemory(new MsnInstructionMappingCPUMemory(cpu.getName(), second));
		assertEquals(1, support.getErrors().size());
		assertTrue(support.getErrors().get(0), support.getErrors().get(0).contains("already has an instruction memory"));
		assertEquals(first, cpu.getInstructionMemory().getName());
	}

	@Test
	public void aPortChangingDirectionKeepsItsWidthAndTakesItsNewName() {
		Process process = createProcess();
		core.createPort(new MsnPort(process.getName(), new Position(1, 1), PortType.IN));
		core.createPort(new MsnPort(process.getName(), new Position(2, 2), PortType.IN));
		Iterator<Process.PortIn> ins = process.getPortInIterator();
		String first = ins.next().getName();
		String second = ins.next().getName();

		// A rejected width does not pass to the port that replaces the input.
		core.updatePort(new MsnPort(process.getName(), first, new Position(1, 1), PortType.OUT, 0));
		Process.PortOut out = process.getPortOutIterator().next();
		assertEquals(first, out.getName());
		assertEquals(32, out.getWidth());

		// A rename given with the change of direction names the port that stays in the model.
		MsnPort rename = new MsnPort(process.getName(), second, new Position(2, 2), PortType.OUT, 32);
		rename.setNewName("renamedPort");
		core.updatePort(rename);
		assertEquals(0, process.numberOfPortIn());
		Iterator<Process.PortOut> outs = process.getPortOutIterator();
		outs.next();
		assertEquals("renamedPort", outs.next().getName());
		assertTrue(support.getErrors().toString(), support.getErrors().isEmpty());
	}

	@Test
	public void eachNewAllocationOnACPUTakesAFreePriority() {
		CPU cpu = createCPU();
		Process[] processes = { createProcess(), createProcess(), createProcess(), createProcess() };
		// The asserts expect processes[1] at 8 and processes[2] at 7, the value freed when
		// processes[0]'s allocation is removed, and processes[3] at 9, the next value above those
		// in use.
		core.createSoftAllocation(new MsnSoftAllocation(processes[0].getName(), cpu.getName()));
		core.createSoftAllocation(new MsnSoftAllocation(processes[1].getName(), cpu.getName()));
		core.removeSoftAllocation(processes[0].getName(), cpu.getName());
		core.createSoftAllocation(new MsnSoftAllocation(processes[2].getName(), cpu.getName()));
		core.createSoftAllocation(new MsnSoftAllocation(processes[3].getName(), cpu.getName()));
		assertEquals(8, ((SoftAllocation) processes[1].getAllocation()).getPriority());
		assertEquals(7, ((SoftAllocation) processes[2].getAllocation()).getPriority());
		assertEquals(9, ((SoftAllocation) processes[3].getAllocation()).getPriority());
	}

	@Test
	public void anAllocationRefusedForAnAllocatedProcessLeavesNoTrace() {
		Process process = createProcess();
		CPU cpu1 = createCPU();
		CPU cpu2 = createCPU();
		core.createCOPRO(new MsnCOPRO(new Position(40, 40)));
		COPRO copro = core.getModel().getArchitecture().getCOPROIterator().next();
		core.createSoftAllocation(new MsnSoftAllocation(process.getName(), cpu1.getName()));
		assertTrue(process.isSoftAllocated());

		// Built directly and handed to the adder without the core's messages. The adder's result
		// is non-empty when it refuses, and a refusal must leave no allocation in the model and
		// none on cpu2.
		SoftAllocation soft = new SoftAllocation(8, process, cpu2, 2048, "Path C", "Entry Point");
		assertFalse(core.getAdder().addSoftAllocation(soft).isEmpty());
		assertFalse(core.getModel().containsSoftAllocation(soft));
		assertEquals(0, cpu2.numberOfSoftAllocations());

		// The same check for a hard allocation of the already allocated process on the COPRO. Only
		// the first soft allocation may stay counted.
		HardAllocation hard = new HardAllocation(process, copro, "Path VHDL", 0, 0);
		assertFalse(core.getAdder().addHardAllocation(hard).isEmpty());
		assertFalse(core.getModel().containsHardAllocation(hard));
		assertEquals(1, core.getModel().numberOfAllocations());
	}
}
