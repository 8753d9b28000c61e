package model.manager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.data.Allocation;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;
import model.visitor.Visitor;

/**
 * ConcreteRemover will remove all the internal entities in the data model
 * <code>model</code>.<br/>
 * 
 * This implementation is a deeply class - some private attributes like the
 * <code>Model<code> model 
 * or the <code>Visitor<code> userDesignGenerator
 * are completely hidden in the rest of software. This allows a total control of
 * remove actions.
 * 
 */
public class ConcreteRemover implements Remover {

	/**
	 * The modified model.
	 */
	private Model model;
	
	/**
	 * The software adder.
	 */
	private Adder adder;

	/**
	 * To generate the design and configuration of user.
	 */
	private Visitor userDesignGenerator;

	/**
	 * Create a Remover removing a <code>DataElement</code>,
	 * <code>SoftAllocation</code> or <code>HardAllocation</code> from a model.<br/>
	 * 
	 * Constructor without argument is forbidden.
	 * 
	 * @param model the modified model.
	 * @param adder the adder used to restore entities when a removal fails.
	 * @param userDesignGenerator the designer of user which need to be updated
	 *        when the model is modified.
	 */
	public ConcreteRemover(Model model, Adder adder, Visitor userDesignGenerator) {
		
		// The adder is needed to restore links after a partial failure. The generator is needed to
		// refresh the user design when a hard-connected FIFO disappears.
		setModel(model);
		setAdder(adder);
		setUserDesignGenerator(userDesignGenerator);
	}

	/**
	 * @return the model
	 */
	private Model getModel() {
		return model;
	}

	/**
	 * @param model the model to set
	 */
	private void setModel(Model model) {
		this.model = model;
	}

	/**
	 * @return the adder
	 */
	private Adder getAdder() {
		return adder;
	}

	/**
	 * @param adder the adder to set
	 */
	private void setAdder(Adder adder) {
		this.adder = adder;
	}

	/**
	 * Return the designer which need to be updated when the model is modified.
	 * 
	 * @return the userDesignGenerator the designer of user which need to be
	 *         updated when the model is modified.
	 */
	private Visitor getUserDesignGenerator() {
		return userDesignGenerator;
	}

	/**
	 * Modify the designer beamed to update the designer when model is
	 * modified.
	 * 
	 * @param userDesignGenerator the userDesignGenerator to set
	 */
	private void setUserDesignGenerator(Visitor userDesignGenerator) {
		this.userDesignGenerator = userDesignGenerator;
	}

	/***************************************************************************
	 * Remover Interface                                                       *
	 **************************************************************************/

	/**
	 * Remove the architecture which is contained in the <code>Model</code>.
	 * All allocations are removed first.<br/>
	 * 
	 * @return A collection with all errors. If this collection is empty, the
	 *         architecture is removed from the data model.
	 */
	public Collection<String> removeArchitecture() {
		
		// The architecture is dropped only if every allocation was removed. Otherwise the model
		// keeps it and the errors are returned.
		Collection<String> result = new ArrayList<String>();
		
		// Allocations refer to CPUs and COPROs, so they must go before the architecture is
		// detached.
		result.addAll(removeAllocations());
		
		if (result.isEmpty()) {
			// Setting the architecture to null also drops all CPUs, COPROs and memories.
			getModel().setArchitecture(null);
		}
		
		return result;
	}

	/**
	 * Remove a CPU contained by <code>Model</code>, with its instruction
	 * mapping, data mappings and soft allocations.<br/>
	 * 
	 * @param cpu a CPU contained by <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         cpu is removed from the data model.<br/>
	 *         If an error occurred, the removed mappings and soft allocations
	 *         are added back to the data model.
	 */
	public Collection<String> removeCPU(CPU cpu) {
		// Removal order is: instruction mapping, then data mappings, then soft allocations, then
		// the CPU itself. A failure stops later steps and triggers the rollback.
		Collection<String> result = new ArrayList<String>();
		boolean removed = true;
		Memory memoryRemoved = null;
		Collection<Memory> memoryCollectionRemoved = new ArrayList<Memory>();
		Collection<SoftAllocation> softAllocationCollectionRemoved = new ArrayList<SoftAllocation>();
		
		if (cpu.hasInstructionMemory()) {
			// The instruction memory is recorded before its removal clears it, whether or not the
			// removal succeeds, so the rollback re-adds it in both cases.
			memoryRemoved = cpu.getInstructionMemory();
			// A failure here sets removed to false, so both loops below are skipped and only the
			// rollback runs.
			removed = removeInstructionMappingCPUMemory(cpu, cpu.getInstructionMemory()).isEmpty();
			if(!removed) {
				result.add(new StringBuilder("The instruction mapping ").append(cpu.getName()).append(" / ").append(cpu.getInstructionMemory().getName()).append(" had not been removed.").toString());
			}
		}
		
		// The image iterator lets the mappings be removed while iterating.
		Iterator<Memory> itMemory = cpu.getDataMemoryImageIterator();
		while (removed && itMemory.hasNext()) {
			Memory currentMemory = itMemory.next();
			removed = removeDataMappingCPUMemory(cpu, currentMemory).isEmpty();
			if(!removed) {
				result.add(new StringBuilder("The data mapping ").append(cpu.getName()).append(" / ").append(currentMemory.getName()).append(" had not been removed.").toString());
			}
			// The memory is recorded even when its removal failed, so the rollback also re-adds
			// the one that failed.
			memoryCollectionRemoved.add(currentMemory);
		}
		
		Iterator<SoftAllocation> itSoftAllocation = cpu.getSoftAllocationImageIterator();
		while (removed && itSoftAllocation.hasNext()) {
			SoftAllocation currentSoftAllocation = itSoftAllocation.next();
			removed = removeSoftAllocation(currentSoftAllocation).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The soft allocation ").append(currentSoftAllocation.getResource().getName()).append(" / ").append(currentSoftAllocation.getProcess().getName()).append(" had not been removed.").toString());
			}
			softAllocationCollectionRemoved.add(currentSoftAllocation);
		}
		
		// The rollback runs in reverse order of removal: allocations, then data mappings, then the
		// instruction mapping.
		if (!removed) {
			Iterator<SoftAllocation> itSoftAllocationRemoved = softAllocationCollectionRemoved.iterator();
			while (itSoftAllocationRemoved.hasNext()) {
				getAdder().addSoftAllocation(itSoftAllocationRemoved.next());
			}
			Iterator<Memory> itMemoryRemoved = memoryCollectionRemoved.iterator();
			while (itMemoryRemoved.hasNext()) {
				getAdder().addDataMappingCPUMemory(cpu, itMemoryRemoved.next());
			}
			// TODO : test if the cpu has an instruction memory (not use null)
			if (memoryRemoved != null) {
				getAdder().addInstructionMappingCPUMemory(cpu, memoryRemoved);
			}
			return result;
		} else if (!getModel().getArchitecture().removeCPU(cpu)) {
			result.add(new StringBuilder("Internal error : CPU ").append(cpu.getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * Remove a COPRO contained by <code>Model</code>, with its hard
	 * allocation.<br/>
	 * 
	 * @param copro a COPRO contained by <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         copro is removed from the data model.<br/>	 
	 *         If the hard allocation could not be removed, the copro is added
	 *         back to the data model.
	 */
	public Collection<String> removeCOPRO(COPRO copro) {
		
		// A COPRO has at most one hard allocation, and it is removed before the COPRO.
		Collection<String> result = new ArrayList<String>();
		
		// The inner test repeats isAllocated and is always true here, so this branch is taken
		// exactly when removing the existing hard allocation reported errors.
		if (copro.isAllocated()
				&& ((copro.isAllocated()) ? !removeHardAllocation(copro.getHardAllocation()).isEmpty() : true)) {
			// On failure the COPRO is added again through the adder, and the model keeps it.
			getAdder().addCOPRO(copro);
			result.add(new StringBuilder("The hard allocation ").append(copro.getHardAllocation().getResource().getName()).append(" / ").append(copro.getHardAllocation().getProcess().getName()).append(" had not been removed.").toString());
		} else if (!getModel().getArchitecture().removeCOPRO(copro)) {
			result.add(new StringBuilder("Internal error : COPRO ").append(copro.getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * Remove a Memory contained by <code>Model</code>, with its data and
	 * instruction mappings.<br/>
	 * 
	 * @param memory a Memory contained by <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         memory is removed from the data model.<br/>
	 *         If an error occurred, the removed data mappings and instruction
	 *         mappings are added back to the data model.
	 */
	public Collection<String> removeMemory(Memory memory) {
		// Data mappings are removed before instruction mappings. The first failure stops the rest
		// and triggers the rollback.
		Collection<String> result = new ArrayList<String>();
		boolean removed = true;
		Collection<CPU> dataCPUCollectionRemoved = new ArrayList<CPU>();
		Collection<CPU> instructionCPUCollectionRemoved = new ArrayList<CPU>();
		
		Iterator<CPU> itCPU = memory.getDataCPUImageIterator();
		while (removed && itCPU.hasNext()) {
			CPU currentCPU = itCPU.next();
			removed = removeDataMappingCPUMemory(currentCPU, memory).isEmpty();
			if(!removed) {
				result.add(new StringBuilder("The data mapping ").append(memory.getName()).append(" / ").append(currentCPU.getName()).append(" had not been removed.").toString());
			}
			// The CPU is recorded even when its mapping removal failed, so the rollback re-adds
			// every link that was attempted.
			dataCPUCollectionRemoved.add(currentCPU);
		}
		
		Iterator<CPU> itInstructionCPU = memory.getInstructionCPUImageIterator();
		while (removed && itInstructionCPU.hasNext()) {
			CPU currentCPU = itInstructionCPU.next();
			removed = removeInstructionMappingCPUMemory(currentCPU, memory).isEmpty();
			if(!removed) {
				result.add(new StringBuilder("The instruction mapping ").append(memory.getName()).append(" / ").append(currentCPU.getName()).append(" had not been removed.").toString());
			}
			instructionCPUCollectionRemoved.add(currentCPU);
		}
		
		// Links are restored in reverse: instruction mappings first, then data mappings.
		if (!removed) {
			Iterator<CPU> itCPURemoved = instructionCPUCollectionRemoved.iterator();
			while (itCPURemoved.hasNext()) {
				getAdder().addInstructionMappingCPUMemory(itCPURemoved.next(), memory);
			}
			Iterator<CPU> itDataCPURemoved = dataCPUCollectionRemoved.iterator();
			while (itDataCPURemoved.hasNext()) {
				getAdder().addDataMappingCPUMemory(itDataCPURemoved.next(), memory);
			}
			return result;
		} else if (!getModel().getArchitecture().removeMemory(memory)) {
			result.add(new StringBuilder("Internal error : Memory ").append(memory.getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * Remove a data mapping between the CPU and the Memory contained by
	 * <code>Model</code>.<br/>
	 * 
	 * @param cpu a CPU contained by <code>Model</code>.
	 * @param memory a Memory contained by <code>Model</code>.
	 * @return A collection with errors. If this collection is empty, the data
	 *         mapping is removed from the data model.<br/>
	 *         If the memory could not drop the CPU, the memory is added back
	 *         to the CPU.
	 */
	public Collection<String> removeDataMappingCPUMemory(CPU cpu, Memory memory) {
		Collection<String> result = new ArrayList<String>();
		
		// The CPU side is removed first. If the memory side then fails, the CPU side is re-added,
		// so the two sides stay consistent.
		if (cpu.removeDataMemory(memory)) {
			if (!memory.removeDataCPU(cpu)) {
				cpu.addDataMemory(memory);
				result.add(new StringBuilder("Internal error : CPU ").append(cpu.getName()).append(" had not been removed of data mapping. Please contact Morgan.").toString());
			}
		} else {
			result.add(new StringBuilder("Internal error : Memory ").append(memory.getName()).append(" had not been removed of data mapping. Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * Remove an instruction mapping between the CPU and the Memory contained by
	 * <code>Model</code>.<br/>
	 * 
	 * @param cpu a CPU contained by <code>Model</code>.
	 * @param memory a Memory contained by <code>Model</code>.
	 * @return A collection with errors. If this collection is empty, the
	 *         instruction mapping is removed from the data model.
	 */
	public Collection<String> removeInstructionMappingCPUMemory(CPU cpu, Memory memory) {
		Collection<String> result = new ArrayList<String>();
		
		// The memory side is removed first. The CPU's instruction memory is cleared only when that
		// succeeds, so a failure leaves both sides untouched.
		if (memory.removeInstructionCPU(cpu)) {
			cpu.removeInstructionMemory();
		} else {
			result.add(new StringBuilder("Internal error : CPU ").append(cpu.getName()).append(" had not been removed of instruction mapping. Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * Remove the process network which contained by <code>Model</code>.
	 * All allocations are removed first.<br/>
	 * 
	 * @return A collection with all errors. If this collection is empty, the
	 *         process network is removed from the data model.
	 */
	public Collection<String> removeProcessNetwork() {
		
		// Same rule as removeArchitecture: the process network is dropped only if every allocation
		// was removed.
		Collection<String> result = new ArrayList<String>();

		result.addAll(removeAllocations());
		
		if (result.isEmpty()) {
			getModel().setProcessNetwork(null);
		}
		
		return result;
	}

	/**
	 * Remove a process contained by <code>Model</code>, with its allocation
	 * and its ports.<br/>
	 * 
	 * @param process a process contained by <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         process is removed from the data model.<br/>
	 *         If an error occurred, the removed ports and allocation are added
	 *         back to the data model.
	 */
	public Collection<String> removeProcess(Process process) {
		// Removal order is: allocation, then input ports, then output ports, then the process. A
		// failure stops later steps, and earlier steps are rolled back.
		Collection<String> result = new ArrayList<String>();
		boolean removed = true;
		Allocation allocationRemoved = null;
		Collection<PortIn> portInCollectionRemoved = new ArrayList<PortIn>();
		Collection<PortOut> portOutCollectionRemoved = new ArrayList<PortOut>();
	
		if (process.isAllocated()) {
			// The allocation is recorded before its removal clears it, whether or not the removal
			// succeeds, so the rollback re-adds it.
			allocationRemoved = process.getAllocation();
			removed = removeAllocation(process.getAllocation()).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The allocation ").append(process.getAllocation().getResource().getName()).append(" / ").append(process.getName()).append(" had not been removed.").toString());
			}
		}
	
		Iterator<PortIn> itPortIn = process.getPortInImageIterator();
		while (removed && itPortIn.hasNext()) {
			PortIn currentPortIn = itPortIn.next();
			// Removing a connected port also removes its FIFO. The rollback re-adds the port
			// through the adder.
			removed = removePortIn(process, currentPortIn).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The portIn ").append(currentPortIn.getName()).append(" had not been removed.").toString());
			}
			portInCollectionRemoved.add(currentPortIn);
		}
	
		Iterator<PortOut> itPortOut = process.getPortOutImageIterator();
		while (removed && itPortOut.hasNext()) {
			PortOut currentPortOut = itPortOut.next();
			removed = removePortOut(process, currentPortOut).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The portOut ").append(currentPortOut.getName()).append(" had not been removed.").toString());
			}
			portOutCollectionRemoved.add(currentPortOut);
		}
	
		// The rollback runs in reverse: output ports, then input ports, then the allocation.
		if (!removed) {
			Iterator<PortOut> itPortOutRemoved = portOutCollectionRemoved.iterator();
			while (itPortOutRemoved.hasNext()) {
				getAdder().addPortOut(process, itPortOutRemoved.next());
			}
			Iterator<PortIn> itPortInRemoved = portInCollectionRemoved.iterator();
			while (itPortInRemoved.hasNext()) {
				getAdder().addPortIn(process, itPortInRemoved.next());
			}
			// TODO : test if the process has an allocation (not use null)
			if (allocationRemoved != null) {
				getAdder().addAllocation(allocationRemoved);
			}
			return result;
		} else if (!getModel().getProcessNetwork().removeProcess(process)) {
			result.add(new StringBuilder("Internal error : CPU ").append(process.getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
	
		return result;
	}

	/**
	 * Remove a portIn contained by a process.<br/>
	 * If the portIn is attached to a FIFO, the FIFO is removed too.
	 * 
	 * @param process a process contained by <code>Model</code>.
	 * @param portIn a portIn attached to the process.
	 * @return A collection with all errors. If this collection is empty, the
	 *         portIn is removed from the data model.
	 */
	public Collection<String> removePortIn(Process process, PortIn portIn) {
		Collection<String> result = new ArrayList<String>();
		
		// A connected port's FIFO goes first, so no FIFO is left pointing at a removed port.
		// Errors from the FIFO removal are collected, but the port removal is still attempted.
		if (portIn.isConnected()) {
			result.addAll(removeFIFO(portIn.getFIFO()));
		}
		if (!process.removePortIn(portIn)) {
			result.add(new StringBuilder("The port In ").append(portIn.getName()).append(" had not been removed of process ").append(process.getName()).append(".").toString());
		}
		
		return result;
	}

	/**
	 * Remove a portOut contained by a process.<br/>
	 * If the portOut is attached to a FIFO, the FIFO is removed too.
	 * 
	 * @param process a process contained by <code>Model</code>.
	 * @param portOut a portOut attached to the process.
	 * @return A collection with all errors. If this collection is empty, the
	 *         portOut is removed from the data model.
	 */
	public Collection<String> removePortOut(Process process, PortOut portOut) {
		Collection<String> result = new ArrayList<String>();
		
		// Same order as removePortIn: the FIFO goes first, then the port.
		if (portOut.isConnected()) {
			result.addAll(removeFIFO(portOut.getFIFO()));
		}
		if (!process.removePortOut(portOut)) {
			result.add(new StringBuilder("The port Out ").append(portOut.getName()).append(" had not been removed of process ").append(process.getName()).append(".").toString());
		}
		
		return result;
	}

	/**
	 * Remove a FIFO contained by <code>Model</code>.<br/>
	 * If one of its ports is hard connected, the user design is regenerated
	 * for the hard allocation of that port's process.
	 * 
	 * @param fifo a FIFO contained by <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         FIFO is removed from the data model.
	 */
	public Collection<String> removeFIFO(FIFO fifo) {
		Collection<String> result = new ArrayList<String>();
		
		// The FIFO leaves the network first. Only if that succeeds are both of its ports detached
		// from it.
		if (getModel().getProcessNetwork().removeFIFO(fifo)) {
			fifo.getPortIn().removeFIFO();
			fifo.getPortOut().removeFIFO();
			// The hard-connected check runs after both ports are detached. When a port is hard
			// connected, its process allocation is cast to HardAllocation, so that process is
			// expected to hold a hard allocation.
			if (fifo.getPortIn().isHardConnected()) {
				// The whole model is visited before the single hard allocation, and the generator
				// sees the model already without the FIFO.
				getUserDesignGenerator().visitModel(getModel());
				getUserDesignGenerator().visitHardAllocation((HardAllocation)fifo.getPortIn().getProcess().getAllocation());
			} else if (fifo.getPortOut().isHardConnected()) {
				getUserDesignGenerator().visitModel(getModel());
				getUserDesignGenerator().visitHardAllocation((HardAllocation)fifo.getPortOut().getProcess().getAllocation());
			}
		} else {
			result.add(new StringBuilder("Internal error : FIFO ").append(fifo.getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
		
		return result;
	}
	
	/**
	 * Remove all soft and hard allocations which are contained by
	 * <code>Model</code>. Soft allocations are removed first.<br/>
	 * 
	 * @return A collection with all errors. If this collection is empty, all
	 *         allocations are removed from the data model.
	 */
	public Collection<String> removeAllocations() {
		
		// Soft allocations are removed first, and hard allocations are attempted even if the soft
		// pass failed. Errors from both passes are combined.
		Collection<String> result = new ArrayList<String>();
	
		result.addAll(removeSoftAllocationCollection());
		
		result.addAll(removeHardAllocationCollection());
		
		return result;
	}
	

	/**
	 * Remove a soft or hard allocation which is contained by
	 * <code>Model</code>.<br/>
	 * 
	 * @param allocation a soft or hard allocation which is contained by
	 *        <code>Model</code>.
	 * @return A collection with all errors. If this collection is empty, the
	 *         allocation is removed from the data model.
	 */
	public Collection<String> removeAllocation(Allocation allocation) {
		
		// Any other Allocation subtype, or null, yields an empty list, which reads as success
		// although nothing was removed.
		if (allocation instanceof SoftAllocation) {
			return removeSoftAllocation((SoftAllocation)allocation);
		} else if (allocation instanceof HardAllocation) {
			return removeHardAllocation((HardAllocation)allocation);
		} else {
			return new ArrayList<String>();
		}
	}

	/**
	 * Removes every soft allocation in the model. The first failure stops the pass, and every
	 * allocation already attempted is re-added through the adder.
	 */
	public Collection<String> removeSoftAllocationCollection() {
		Collection<String> result = new ArrayList<String>();
		boolean removed = true;
		Collection<SoftAllocation> softAllocationCollectionRemoved = new ArrayList<SoftAllocation>();
		
		// The image iterator allows removal from the model while iterating.
		Iterator<SoftAllocation> itSoftAllocation = getModel().getSoftAllocationImageIterator();
		while (removed && itSoftAllocation.hasNext()) {
			SoftAllocation currentSoftAllocation = itSoftAllocation.next();
			removed = removeSoftAllocation(currentSoftAllocation).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The hard allocation ").append(currentSoftAllocation.getResource().getName()).append(" / ").append(currentSoftAllocation.getProcess().getName()).append(" had not been removed.").toString());
			}
			softAllocationCollectionRemoved.add(currentSoftAllocation);
		}
		
		if (!removed) {
			Iterator<SoftAllocation> itSoftAllocationRemoved = softAllocationCollectionRemoved.iterator();
			while (itSoftAllocationRemoved.hasNext()) {
				getAdder().addSoftAllocation(itSoftAllocationRemoved.next());
			}
			return result;
		}
		
		return result;
	}
	
	/**
	 * Removes every hard allocation in the model, with the same stop-and-restore rule as the soft
	 * pass.
	 */
	public Collection<String> removeHardAllocationCollection() {
		
		Collection<String> result = new ArrayList<String>();
		boolean removed = true;
		Collection<HardAllocation> hardAllocationCollectionRemoved = new ArrayList<HardAllocation>();
		
		Iterator<HardAllocation> itHardAllocation = getModel().getHardAllocationImageIterator();
		while (removed && itHardAllocation.hasNext()) {
			HardAllocation currentHardAllocation = itHardAllocation.next();
			// try to removing
			removed = removeHardAllocation(currentHardAllocation).isEmpty();
			if (!removed) {
				result.add(new StringBuilder("The hard allocation ").append(currentHardAllocation.getResource().getName()).append(" / ").append(currentHardAllocation.getProcess().getName()).append(" had not been removed.").toString());
			}
			hardAllocationCollectionRemoved.add(currentHardAllocation);
		}
		
		if (!removed) {
			Iterator<HardAllocation> itHardAllocationRemoved = hardAllocationCollectionRemoved.iterator();
			while (itHardAllocationRemoved.hasNext()) {
				getAdder().addHardAllocation(itHardAllocationRemoved.next());
			}
			return result;
		}
		
		return result;
	}

	/**
	 * The resource side is removed first, then the model side. If the model side fails, the
	 * resource link is restored. The process link is cleared only after both succeed.
	 */
	public Collection<String> removeSoftAllocation(SoftAllocation softAllocation) {
		Collection<String> result = new ArrayList<String>();
		
		if (softAllocation.getResource().removeSoftAllocation(softAllocation)) {
			if (getModel().removeSoftAllocation(softAllocation)) {
				softAllocation.getProcess().removeAllocation();
			} else {
				softAllocation.getResource().addSoftAllocation(softAllocation);
				result.add(new StringBuilder("Internal error : soft allocation ").append(softAllocation.getResource().getName()).append(" / ").append(softAllocation.getProcess().getName()).append(" had not been removed. Please contact Morgan.").toString());
			}
		} else {
			result.add(new StringBuilder("Internal error : soft allocation ").append(softAllocation.getResource().getName()).append(" / ").append(softAllocation.getProcess().getName()).append(" had not been removed of ").append(softAllocation.getResource().getName()).append(". Please contact Morgan.").toString());
		}
		
		return result;
	}

	/**
	 * The model entry is removed first. Only on success are the process and resource links
	 * cleared.
	 */
	public Collection<String> removeHardAllocation(HardAllocation hardAllocation) {
		
		Collection<String> result = new ArrayList<String>();
		
		if (getModel().removeHardAllocation(hardAllocation)) {
			hardAllocation.getProcess().removeAllocation();
			hardAllocation.getResource().removeHardAllocation();
		} else {
			result.add(new StringBuilder("Internal error : ").append(hardAllocation.getResource().getName()).append(" / ").append(hardAllocation.getProcess().getName()).append(" had not been removed. Please contact Morgan.").toString());
		}
		
		return result;
	}

}
