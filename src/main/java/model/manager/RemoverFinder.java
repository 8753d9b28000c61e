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
 * A RemoverFinder is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of removing a Architecture.
 * 
 */
public interface RemoverFinder {

	/**
	 * Removes a current Architecture. <br>
	 * 
	 * @return a true if executed, otherwise false
	 */
	public abstract boolean removeArchitecture();

	/**
	 * Removes a cpu of a current Architecture. <br>
	 * 
	 * @param cpuName
	 * @return the CPU removed
	 */
	public abstract CPU removeCPU(String cpuName);

	/**
	 * Removes a coPRO of a current Architecture. <br>
	 * 
	 * @param coPROName
	 * @return the COPRO removed
	 */
	public abstract COPRO removeCOPRO(String coPROName);

	/**
	 * Removes a memory of a current Architecture. <br>
	 * 
	 * @param memoryName
	 * @return the Memory removed
	 */
	public abstract Memory removeMemory(String memoryName);

	/**
	 * Removes a dataMappingCPUMemory of a current Architecture. <br>
	 * 
	 * @param cpuName
	 * @param memoryName
	 * @return the DataMappingCPUMemory removed
	 */
	public abstract DataMappingCPUMemory removeDataMappingCPUMemory(
			String cpuName, String memoryName);

	/**
	 * Removes a instructionMappingCPUMemory of a current Architecture. <br>
	 * 
	 * @param cpuName
	 * @param memoryName
	 * @return the InstructionMappingCPUMemory removed
	 */
	public abstract InstructionMappingCPUMemory removeInstructionMappingCPUMemory(
			String cpuName, String memoryName);

	/**
	 * Removes a architecture's network. <br>
	 * 
	 * @return a true if executed, otherwise false
	 */
	public abstract boolean removeProcessNetwork();

	/**
	 * Removes a process of a architecture's network. <br>
	 * 
	 * @param processName
	 * @return the Process removed
	 */
	public abstract Process removeProcess(String processName);

	/**
	 * Removes a portIn of a process of a architecture's network. <br>
	 * 
	 * @param processName
	 * @param portInName
	 * @return the PortIn removed
	 */
	public abstract PortIn removePortIn(String processName, String portInName);

	/**
	 * Removes a portOut of a process of a architecture's network. <br>
	 * 
	 * @param processName
	 * @param portOutName
	 * @return the PortOut removed
	 */
	public abstract PortOut removePortOut(String processName, String portOutName);

	/**
	 * Removes a fifo of a architecture's network. <br>
	 * 
	 * @param fifoName
	 * @return the FIFO removed
	 */
	public abstract FIFO removeFIFO(String fifoName);

	/**
	 * Removes a all allocations of a architecture. <br>
	 * 
	 * @return a true if executed, otherwise false
	 */
	public abstract boolean removeAllocations();

	/**
	 * Removes a softAllocation of a architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @return the SoftAllocation removed
	 */
	public abstract SoftAllocation removeSoftAllocation(String processName,
			String resourceName);

	/**
	 * Removes a hardAllocation of a architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @return the HardAllocation removed
	 */
	public abstract HardAllocation removeHardAllocation(String processName,
			String resourceName);
}
