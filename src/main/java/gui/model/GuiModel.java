package gui.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Elements shown by the three tabs: the process network, the architecture and the allocations.
 * The views fill it from the call-backs of the core; elements are found by the current name of
 * their properties, so a renamed element is found under its new name.
 */
public class GuiModel {

	// Process network
	private List<Process> processes = new ArrayList<Process>();
	private List<Port> ports = new ArrayList<Port>();
	private List<FIFO> fifos = new ArrayList<FIFO>();

	// Architecture
	private List<CPU> cpus = new ArrayList<CPU>();
	private List<COPRO> copros = new ArrayList<COPRO>();
	private List<Memory> memories = new ArrayList<Memory>();
	private List<InstructionMemory> instructionMemories = new ArrayList<InstructionMemory>();
	private List<DataMemory> dataMemories = new ArrayList<DataMemory>();

	// Allocations
	private List<SoftAllocation> softAllocations = new ArrayList<SoftAllocation>();
	private List<HardAllocation> hardAllocations = new ArrayList<HardAllocation>();

	/////////////////////////////////////////////////////////////////////////
	//   Process network
	/////////////////////////////////////////////////////////////////////////

	public void addProcess(Process process) {
		// No duplicate or name check here. Adding an element twice lists it twice, and a lookup by
		// name returns the first match.
		processes.add(process);
	}

	public void addPort(Port port) {
		ports.add(port);
	}

	public void addFIFO(FIFO fifo) {
		fifos.add(fifo);
	}

	public Process getProcess(String name) {
		return find(processes, name);
	}

	/**
	 * Port names are unique in the whole network, as in the core.
	 */
	public Port getPort(String name) {
		return find(ports, name);
	}

	/**
	 * FIFO is not a MoveableObject, so find cannot be used here; the same first-match-by-name rule
	 * applies.
	 */
	public FIFO getFIFO(String name) {
		for (FIFO fifo : fifos) {
			if (fifo.getProperties().getName().equals(name)) {
				return fifo;
			}
		}
		return null;
	}

	public Iterator<Process> getProcessIterator() {
		// Iterates the live list. Changing the model during the loop throws
		// ConcurrentModificationException, and the iterator's remove() deletes the element from
		// the model.
		return processes.iterator();
	}

	public int getProcessCount() {
		return processes.size();
	}

	public Iterator<Port> getPortIterator() {
		return ports.iterator();
	}

	/**
	 * Ports of the given process.
	 */
	public Iterator<Port> getPortIterator(Process process) {
		// Returns a copy, so the caller may change the model while iterating. Ports are matched by
		// identity of the process, not by its name.
		List<Port> result = new ArrayList<Port>();
		for (Port port : ports) {
			if (port.getProcess() == process) {
				result.add(port);
			}
		}
		return result.iterator();
	}

	public Iterator<FIFO> getFIFOIterator() {
		return fifos.iterator();
	}

	/**
	 * Every element of the process network, in the order a click looks for the one under the mouse:
	 * ports, then FIFOs, then processes.
	 */
	public Iterator<GraphicObject> getProcessNetworkIterator() {
		// Builds a new list on each call. The order decides which of several overlapping elements
		// a click picks.
		List<GraphicObject> objects = new ArrayList<GraphicObject>();
		objects.addAll(ports);
		objects.addAll(fifos);
		objects.addAll(processes);
		return objects.iterator();
	}

	/**
	 * Removes a process, a port or a FIFO; the core removes the ports and FIFOs of a process before
	 * the process itself.
	 */
	public void removeProcessNetworkObject(GraphicObject object) {
		// Each list removes the first element equal to the object. None of the element classes
		// overrides equals, so this compares identity; lists that do not hold the object are left
		// unchanged.
		processes.remove(object);
		ports.remove(object);
		fifos.remove(object);
	}

	/**
	 * Allocations are kept; clearAllocations empties them separately.
	 */
	public void clearProcessNetwork() {
		processes.clear();
		ports.clear();
		fifos.clear();
	}

	/////////////////////////////////////////////////////////////////////////
	//   Architecture
	/////////////////////////////////////////////////////////////////////////

	public void addCPU(CPU cpu) {
		cpus.add(cpu);
	}

	public void addCOPRO(COPRO copro) {
		copros.add(copro);
	}

	public void addMemory(Memory memory) {
		memories.add(memory);
	}

	public void addInstructionMapping(InstructionMemory instructionMemory) {
		instructionMemories.add(instructionMemory);
	}

	public void addDataMapping(DataMemory dataMemory) {
		dataMemories.add(dataMemory);
	}

	public CPU getCPU(String name) {
		return find(cpus, name);
	}

	public COPRO getCOPRO(String name) {
		return find(copros, name);
	}

	public Memory getMemory(String name) {
		return find(memories, name);
	}

	/**
	 * The instruction mapping of the named CPU to the named memory, or null.
	 */
	public InstructionMemory getInstructionMemory(String cpu, String memory) {
		// Matches the current names of both ends; if several mappings match, the first one wins.
		return findMapping(instructionMemories, cpu, memory);
	}

	/**
	 * The data mapping of the named CPU to the named memory, or null.
	 */
	public DataMemory getDataMemory(String cpu, String memory) {
		return findMapping(dataMemories, cpu, memory);
	}

	public Iterator<CPU> getCPUIterator() {
		return cpus.iterator();
	}

	public int getCPUCount() {
		return cpus.size();
	}

	public Iterator<COPRO> getCOPROIterator() {
		return copros.iterator();
	}

	public int getCOPROCount() {
		return copros.size();
	}

	public Iterator<Memory> getMemoryIterator() {
		return memories.iterator();
	}

	public Iterator<InstructionMemory> getInstructionMemoryIterator() {
		return instructionMemories.iterator();
	}

	public Iterator<DataMemory> getDataMemoryIterator() {
		return dataMemories.iterator();
	}

	/**
	 * Every element of the architecture, in the order a click looks for the one under the mouse:
	 * the reverse of the painting order, so boxes come before the mappings drawn beneath them.
	 */
	public Iterator<GraphicObject> getArchitectureIterator() {
		// Boxes come before mappings, so a click near a box picks the box and not a line ending
		// under it.
		List<GraphicObject> objects = new ArrayList<GraphicObject>();
		objects.addAll(memories);
		objects.addAll(copros);
		objects.addAll(cpus);
		objects.addAll(instructionMemories);
		objects.addAll(dataMemories);
		return objects.iterator();
	}

	/**
	 * Removes a box or a mapping; the core removes the mappings and allocations of a box before the
	 * box itself.
	 */
	public void removeArchitectureObject(GraphicObject object) {
		// Removes by identity from every list; only the list that holds the object changes.
		cpus.remove(object);
		copros.remove(object);
		memories.remove(object);
		instructionMemories.remove(object);
		dataMemories.remove(object);
	}

	/**
	 * Allocations are kept; clearAllocations empties them separately.
	 */
	public void clearArchitecture() {
		cpus.clear();
		copros.clear();
		memories.clear();
		instructionMemories.clear();
		dataMemories.clear();
	}

	/////////////////////////////////////////////////////////////////////////
	//   Allocations
	/////////////////////////////////////////////////////////////////////////

	public void addSoftAllocation(SoftAllocation softAllocation) {
		softAllocations.add(softAllocation);
	}

	public void addHardAllocation(HardAllocation hardAllocation) {
		hardAllocations.add(hardAllocation);
	}

	public void removeSoftAllocation(SoftAllocation softAllocation) {
		// Removes by identity, and only the first occurrence.
		softAllocations.remove(softAllocation);
	}

	public void removeHardAllocation(HardAllocation hardAllocation) {
		hardAllocations.remove(hardAllocation);
	}

	/**
	 * Soft allocations on the given CPU.
	 */
	public Iterator<SoftAllocation> getSoftAllocationIterator(CPU cpu) {
		// Returns a copy filtered by identity of the CPU. Passing null returns the allocations
		// whose CPU has not been set.
		List<SoftAllocation> result = new ArrayList<SoftAllocation>();
		for (SoftAllocation softAllocation : softAllocations) {
			if (softAllocation.getCpu() == cpu) {
				result.add(softAllocation);
			}
		}
		return result.iterator();
	}

	/**
	 * Counts with the same identity rule as getSoftAllocationIterator, without building a list.
	 */
	public int getSoftAllocationCount(CPU cpu) {
		int count = 0;
		for (SoftAllocation softAllocation : softAllocations) {
			if (softAllocation.getCpu() == cpu) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The allocation on the given COPRO, or null; a COPRO takes one process at most.
	 */
	public HardAllocation getHardAllocation(COPRO copro) {
		// Returns the first match by identity; any later allocation on the same COPRO is never
		// seen.
		for (HardAllocation hardAllocation : hardAllocations) {
			if (hardAllocation.getCopro() == copro) {
				return hardAllocation;
			}
		}
		return null;
	}

	/**
	 * Tells whether a soft or hard allocation of the model places the process.
	 */
	public boolean isAllocated(Process process) {
		// Reads the allocation lists, not Process.getAllocation; the two are kept separately.
		for (SoftAllocation softAllocation : softAllocations) {
			if (softAllocation.getProcess() == process) {
				return true;
			}
		}
		for (HardAllocation hardAllocation : hardAllocations) {
			if (hardAllocation.getProcess() == process) {
				return true;
			}
		}
		return false;
	}

	public void clearAllocations() {
		softAllocations.clear();
		hardAllocations.clear();
	}

	/**
	 * The mapping of the list between the named CPU and the named memory, or null.
	 */
	private <T extends MemoryMapping> T findMapping(List<T> list, String cpu, String memory) {
		for (T mapping : list) {
			// A null name never matches, because equals(null) is false.
			if (mapping.getCPU().getProperties().getName().equals(cpu)
					&& mapping.getMemory().getProperties().getName().equals(memory)) {
				return mapping;
			}
		}
		return null;
	}

	/**
	 * The element of the list whose properties carry the name, or null.
	 */
	private <T extends MoveableObject> T find(List<T> list, String name) {
		for (T object : list) {
			// The first match wins; a null name finds nothing, because equals(null) is false.
			if (object.getProperties().getName().equals(name)) {
				return object;
			}
		}
		return null;
	}
}
