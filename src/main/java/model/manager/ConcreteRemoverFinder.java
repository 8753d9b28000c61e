package model.manager;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;

/**
 * This class is a concrete implementation of the RemoverFinder interface.
 * Given the name of the element to remove, it find it in the model
 * and sends the appropriate object to the remove method of the
 * remover object.
 */
public class ConcreteRemoverFinder implements RemoverFinder {

	/**
	 * This object manages the removal of the found element.
	 */
	private Remover remover;

	/**
	 * This object provides the method to find names in the model.
	 */
	private Finder finder;

	/**
	 * Creates a new remover finder object.
	 * @param remover		the object managing the removal.
	 * @param finder		the object providing the method to find names.
	 */
	public ConcreteRemoverFinder(Remover remover, Finder finder) {
		this.setRemover(remover);
		this.setFinder(finder);
	}

	/**
	 * Returns the object used to remove the found element.
	 * @return	the object used to remove the found element.
	 */
	private Remover getRemover() {
		return this.remover;
	}

	/**
	 * Sets the object used to remove the found element.
	 * @param remover	the object used to remove the found element.
	 */
	private void setRemover(Remover remover) {
		this.remover = remover;
	}

	/**
	 * Returns the object used to find the selected element.
	 * @return	the object used to find the selected element.
	 */
	private Finder getFinder() {
		return this.finder;
	}

	/**
	 * Sets the object used to find the selected element.
	 * @param finder	the object used to find the selected element.
	 */
	private void setFinder(Finder finder) {
		this.finder = finder;
	}

	/**
	 * Succeeds only when the remover reports no errors; the returned error collection itself is
	 * discarded.
	 */
	@Override
	public boolean removeArchitecture() {
		return this.getRemover().removeArchitecture().isEmpty();
	}

	@Override
	public CPU removeCPU(String nameCPU) {
		CPU cpu = this.getFinder().findCPU(nameCPU);
		if (cpu != null && this.getRemover().removeCPU(cpu).isEmpty()) {
			return cpu;
		} else {
			return null;
		}
	}

	@Override
	public COPRO removeCOPRO(String nameCOPRO) {
		COPRO copro = this.getFinder().findCOPRO(nameCOPRO);
		if (copro != null && this.getRemover().removeCOPRO(copro).isEmpty()) {
			return copro;
		} else {
			return null;
		}
	}
	
	@Override
	public Memory removeMemory(String nameMemory) {
		Memory memory = this.getFinder().findMemory(nameMemory);
		if (memory != null && this.getRemover().removeMemory(memory).isEmpty()) {
			return memory;
		} else {
			return null;
		}
	}

	/**
	 * Both names must resolve before anything is removed. The returned mapping is a new object
	 * built from the found CPU and memory, not the instance that was held in the model.
	 */
	@Override
	public DataMappingCPUMemory removeDataMappingCPUMemory(
			String nameCPU, String nameMemory) {
		CPU cpu = this.getFinder().findCPU(nameCPU);
		Memory memory = this.getFinder().findMemory(nameMemory);
		if (cpu != null && memory != null
				&& this.getRemover().removeDataMappingCPUMemory(cpu,
						memory).isEmpty()) {
			return new DataMappingCPUMemory(cpu, memory);
		} else {
			return null;
		}
	}

	/**
	 * Same rules as the data mapping: both names must resolve, and the result is a freshly built
	 * mapping, not the stored instance.
	 */
	@Override
	public InstructionMappingCPUMemory removeInstructionMappingCPUMemory(
			String nameCPU, String nameMemory) {
		CPU cpu = this.getFinder().findCPU(nameCPU);
		Memory memory = this.getFinder().findMemory(nameMemory);
		if (cpu != null && memory != null
				&& this.getRemover().removeInstructionMappingCPUMemory(cpu,
						memory).isEmpty()) {
			return new InstructionMappingCPUMemory(cpu, memory);
		} else {
			return null;
		}
	}

	@Override
	public boolean removeProcessNetwork() {
		return this.getRemover().removeProcessNetwork().isEmpty();
	}

	@Override
	public Process removeProcess(String nameProcess) {
		Process process = this.getFinder().findProcess(nameProcess);
		if (process != null && this.getRemover().removeProcess(process).isEmpty()) {
			return process;
		} else {
			return null;
		}
	}

	/**
	 * The port is looked up by its own name only, not within the named process. Whether the port
	 * actually belongs to that process is left to the remover.
	 */
	@Override
	public PortIn removePortIn(String nameProcess, String namePortIn) {
		Process process = this.getFinder().findProcess(nameProcess);
		PortIn portIn = this.getFinder().findPortIn(namePortIn);
		if (process != null && portIn != null && this.getRemover().removePortIn(process, portIn).isEmpty()) {
			return portIn;
		} else {
			return null;
		}
	}

	/**
	 * As with input ports, the port name is resolved independently of the process, and the pairing
	 * is checked only by the remover.
	 */
	@Override
	public PortOut removePortOut(String nameProcess, String namePortOut) {
		Process process = this.getFinder().findProcess(nameProcess);
		PortOut portOut = this.getFinder().findPortOut(namePortOut);
		if (process != null && portOut != null && this.getRemover().removePortOut(process, portOut).isEmpty()) {
			return portOut;
		} else {
			return null;
		}
	}

	@Override
	public FIFO removeFIFO(String nameFIFO) {
		FIFO fifo = this.getFinder().findFIFO(nameFIFO);
		if (fifo != null && this.getRemover().removeFIFO(fifo).isEmpty()) {
			return fifo;
		} else {
			return null;
		}
	}

	@Override
	public boolean removeAllocations() {
		return this.getRemover().removeAllocations().isEmpty();
	}

	/**
	 * The allocation is found from the process and coprocessor names together; null if that pair
	 * has no hard allocation or removal reports errors.
	 */
	@Override
	public HardAllocation removeHardAllocation(String nameProcess, String nameCOPRO) {
		HardAllocation hardAllocation = this.getFinder().findHardAllocation(nameProcess, nameCOPRO);
		if (hardAllocation != null && this.getRemover().removeHardAllocation(hardAllocation).isEmpty()) {
			return hardAllocation;
		} else {
			return null;
		}
	}

	/**
	 * Found from the process and CPU names together; null when the pair is unknown or removal
	 * reports errors.
	 */
	@Override
	public SoftAllocation removeSoftAllocation(String nameProcess, String nameCPU) {
		SoftAllocation softAllocation = this.getFinder().findSoftAllocation(nameProcess, nameCPU);
		if (softAllocation != null && this.getRemover().removeSoftAllocation(softAllocation).isEmpty()) {
			return softAllocation;
		} else {
			return null;
		}
	}
}
