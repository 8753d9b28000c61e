package model.manager;

import java.util.Collection;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;

/**
 * A Remover is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of removing a Architecture.
 * 
 */
public interface Remover {

	/**
	 * Removes a current Architecture. <br>
	 * 
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeArchitecture();

	/**
	 * Removes a cpu of a current Architecture. <br>
	 * 
	 * @param cpu
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeCPU(CPU cpu);

	/**
	 * Removes a coPRO of a current Architecture. <br>
	 * 
	 * @param coPRO
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeCOPRO(COPRO coPRO);

	/**
	 * Removes a memory of a current Architecture. <br>
	 * 
	 * @param memory
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeMemory(Memory memory);

	/**
	 * Removes a dataMappingCPUMemory of a current Architecture. <br>
	 * 
	 * @param cpu
	 * @param memory
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeDataMappingCPUMemory(CPU cpu,
			Memory memory);

	/**
	 * Removes a instructionMappingCPUMemory of a current Architecture. <br>
	 * 
	 * @param cpu
	 * @param memory
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeInstructionMappingCPUMemory(
			CPU cpu, Memory memory);

	/**
	 * Removes a architecture's network. <br>
	 * 
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeProcessNetwork();

	/**
	 * Removes a process of a architecture's network. <br>
	 * 
	 * @param process
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeProcess(Process process);

	/**
	 * Removes a portIn of a process of a architecture's network. <br>
	 * 
	 * @param process
	 * @param portIn
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removePortIn(Process process,
			PortIn portIn);

	/**
	 * Removes a portOut of a process of a architecture's network. <br>
	 * 
	 * @param process
	 * @param portOut
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removePortOut(Process process,
			PortOut portOut);

	/**
	 * Removes a fifo of a architecture's network. <br>
	 * 
	 * @param fifo
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeFIFO(FIFO fifo);

	/**
	 * Removes a all allocations of a architecture. <br>
	 * 
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeAllocations();

	/**
	 * Removes a softAllocation of a architecture. <br>
	 * 
	 * @param softAllocation
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeSoftAllocation(
			SoftAllocation softAllocation);

	/**
	 * Removes a hardAllocation of a architecture. <br>
	 * 
	 * @param hardAllocation
	 * @return a collection of error messages
	 */
	public abstract Collection<String> removeHardAllocation(
			HardAllocation hardAllocation);
}
