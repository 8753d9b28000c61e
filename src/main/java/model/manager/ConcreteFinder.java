package model.manager;

import java.util.Iterator;

import model.data.Allocation;
import model.data.COPRO;
import model.data.CPU;
import model.data.Entity;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;

/**
 * Looks up model entities by name. Every lookup ignores case, returns the first match in iteration
 * order, and returns null when nothing matches. The model is fixed at construction.
 */
public class ConcreteFinder implements Finder {

	/**
	 * The model which contains the searched entities.  
	 */
	private Model model;
	
	/**
	 * Create an Finder. Constructor without argument is forbidden.
	 * 
	 * @param model	The model which contains the searched entities.
	 */
	public ConcreteFinder(Model model) {
		// The model is held by reference, so lookups see later changes made to it.
		setModel(model);
	}
	
	/**
	 * @return The model which contains the searched entities. 
	 */
	public Model getModel() {
		return model;
	}
	
	/**
	 * Modify the model which contains the searched entities.
	 * 
	 * @param model	The new model which contains the searched entities. 
	 */
	private void setModel(Model model) {
		this.model = model;
	}

	/***************************************************************************
	 * Finder Implementation                                                   *
	 **************************************************************************/

	/**
	 * Find and return a CPU contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested CPU.
	 * @return		The CPU if it is found in internal architecture. Null otherwise.
	 */
	public CPU findCPU(String name) {
		// "cpu1" and "CPU1" find the same CPU. If two CPUs differ only by case, the one iterated
		// first is returned.
		return findEntity(getModel().getArchitecture().getCPUIterator(), name);
	}
	
	/**
	 * Find and return a COPRO contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested COPRO.
	 * @return		The COPRO if it is found in internal architecture. Null otherwise.
	 */
	public COPRO findCOPRO(String name) {
		return findEntity(getModel().getArchitecture().getCOPROIterator(), name);
	}
	
	/**
	 * Find and return a Memory contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested Memory.
	 * @return		The Memory if it is found in internal architecture. Null otherwise.
	 */
	public Memory findMemory(String name) {
		return findEntity(getModel().getArchitecture().getMemoryIterator(), name);
	}
	
	/**
	 * Find and return a Process contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested Process.
	 * @return		The Process if it is found in internal process network. Null otherwise.
	 */
	public Process findProcess(String name) {
		return findEntity(getModel().getProcessNetwork().getProcessIterator(), name);
	}
	
	/**
	 * Find and return a Port contained by the <code>Model</code> using his name.
	 * A port is either a PortIn or a PortOut.
	 * 
	 * @param name	The name of the requested Port.
	 * @return		The Port if it is found in internal process network. Null otherwise.
	 */
	public Port findPort(String name) {
		// PortIn is searched before PortOut. If an input port and an output port share a name, the
		// input port is always returned.
		Port port;
		port = findPortIn(name);
		if (port != null) {
			return port;
		} else {
			return findPortOut(name);
		}
	}
	
	/**
	 * Find and return a PortIn contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested PortIn.
	 * @return		The PortIn if it is found in internal process network. Null otherwise.
	 */
	public PortIn findPortIn(String name) {
		PortIn portIn = null;
		Iterator<Process> iteratorProcess = getModel().getProcessNetwork().getProcessIterator();
		// The scan stops at the first process that holds a matching PortIn, so process iteration
		// order decides which port wins when names repeat across processes. With no processes, the
		// result is null.
		while (iteratorProcess.hasNext() && portIn==null) {
			portIn = findEntity(iteratorProcess.next().getPortInIterator(), name);
		}
		return portIn;
	}
	
	/**
	 * Find and return a PortOut contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested PortOut.
	 * @return		The PortOut if it is found in internal process network. Null otherwise.
	 */
	public PortOut findPortOut(String name) {
		PortOut portOut = null;
		Iterator<Process> iteratorProcess = getModel().getProcessNetwork().getProcessIterator();
		// Same scan as findPortIn, over output ports.
		while (iteratorProcess.hasNext() && portOut==null) {
			portOut = findEntity(iteratorProcess.next().getPortOutIterator(), name);
		}
		return portOut;
	}

	/**
	 * Find and return a FIFO contained by the <code>Model</code> using his name.
	 * 
	 * @param name	The name of the requested FIFO.
	 * @return		The FIFO if it is found in internal process network. Null otherwise.
	 */
	public FIFO findFIFO(String name) {
		return findEntity(getModel().getProcessNetwork().getFIFOIterator(), name);
	}

	/**
	 * Find and return a HardAllocation contained by the <code>Model</code> using
	 * his Process name and his resource name.
	 * 
	 * @param nameProcess	The name of the process in the allocation.
	 * @param nameCOPRO		The name of the COPRO resource in the allocation.
	 * @return				The HardAllocation if it is found in internal model.
	 * 						Null otherwise.
	 */
	public HardAllocation findHardAllocation(String nameProcess, String nameCOPRO) {
		// Both the process name and the COPRO name must match, ignoring case.
		return findAllocation(getModel().getHardAllocationIterator(), nameProcess, nameCOPRO);
	}

	/**
	 * Find and return a SoftAllocation contained by the <code>Model</code> using
	 * his Process name and his resource name.
	 * 
	 * @param nameProcess	The name of the process in the allocation.
	 * @param nameCPU		The name of the CPU resource in the allocation.
	 * @return				The SoftAllocation if it is found in internal model.
	 * 						Null otherwise.
	 */
	public SoftAllocation findSoftAllocation(String nameProcess, String nameCPU) {
		// Both the process name and the CPU name must match, ignoring case.
		return findAllocation(getModel().getSoftAllocationIterator(), nameProcess, nameCPU);
	}
	
	/***************************************************************************
	 * Finder Implementation - internal methods                                *
	 **************************************************************************/

	/**
	 * Find an allocation with the specific A template instance discovered by
	 * iterator.<br/>
	 * 
	 * It's useful when we don't know if a soft allocation or a hard allocation
	 * will be found. In add, it's useful to do a 'middleware' between finders
	 * {@link model.manager.ConcreteFinder#findHardAllocation(String, String)} and
	 * {@link model.manager.ConcreteFinder#findSoftAllocation(String, String)}.
	 * 
	 * @param iteratorAllocation	The iterator of allocation discovered by
	 *							<code>ConcreteFinder</code>. It can be hard
	 *							allocation iterator or soft allocation iterator.
	 * @param nameProcess			The name of process in searched allocation.
	 * @param nameResource		The name of resource in searched allocation.
	 * @return	The allocation if it is found in internal allocation collection.
	 * 			Null otherwise. 
	 */
	private <A extends Allocation> A findAllocation(Iterator<A> iteratorAllocation, String nameProcess, String nameResource) {
		// Holds the last allocation visited, not necessarily a match. That is why the result is
		// gated on foundA.
		A allocation = null;
		boolean foundA = false;
		// The loop ends on the first allocation whose process and resource names both equal the
		// given names, ignoring case. Later allocations are not visited.
		while(iteratorAllocation.hasNext() && !foundA) {
			allocation = iteratorAllocation.next();
			foundA = (allocation.getProcess().getName().compareToIgnoreCase(nameProcess) == 0
					&& allocation.getResource().getName().compareToIgnoreCase(nameResource) == 0);
		}
		// Returns null for an empty iterator or when no allocation matched. It never returns the
		// last non-matching element visited.
		return foundA ? allocation : null;
	}
	
	
	/**
	 * Find an entity with the specific E <code>Entity</code> template instance discovered
	 * by iterator.<br/>
	 * 
	 * It's useful when we don't know what sort of Entity will be found. In add
	 * it's useful to do a 'middleware' between main finders
	 * {@link model.manager.ConcreteFinder#findCPU(String)},
	 * {@link model.manager.ConcreteFinder#findCOPRO(String)},
	 * {@link model.manager.ConcreteFinder#findMemory(String)},
	 * {@link model.manager.ConcreteFinder#findProcess(String)},
	 * {@link model.manager.ConcreteFinder#findFIFO(String)},
	 * {@link model.manager.ConcreteFinder#findPortIn(String)} and
	 * {@link model.manager.ConcreteFinder#findPortOut(String)}.
	 * 
	 * @param iteratorEntity	The iterator of entities discovered by
	 *							<code>ConcreteFinder</code>. It can be CPU, COPRO,
	 *							Memory, Process, PortIn, PortOut or FIFO iterator.
	 * @param name				The name of searched entity in iterator.
	 * @return					The entity if it is found in internal collection.
	 * 							Null otherwise.
	 */
	private <E extends Entity> E findEntity(Iterator<E> iteratorEntity, String name) {
		// As in findAllocation, this holds the last visited entity, so the flag decides the
		// result.
		E entity = null;
		boolean foundE = false;
		while (iteratorEntity.hasNext() && !foundE) {
			entity = iteratorEntity.next();
			// equalsIgnoreCase gives false for a null name, so a null name finds nothing and the
			// method returns null.
			foundE = entity.getName().equalsIgnoreCase(name);
		}
		// Returns null when the iterator is empty or no name matched.
		return foundE ? entity : null;
	}

}
