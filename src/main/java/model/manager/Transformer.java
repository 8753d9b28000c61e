package model.manager;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnFIFO;
import messenger.MsnHardAllocation;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnPort;
import messenger.MsnProcess;
import messenger.MsnSoftAllocation;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.Port;
import model.data.SoftAllocation;
import model.data.mapping.DataMappingCPUMemory;
import model.data.mapping.InstructionMappingCPUMemory;

/**
 * A Transformer is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of transformation required by Modeler.
 * 
 * @see model.manager.ConcreteTransformer
 * 
 */
public interface Transformer {

	/**
	 * Transforms a CPU in a MsnCPU. <br>
	 * 
	 * @param cpu
	 * @return a MsnCPU
	 */
	public abstract MsnCPU transformCPUInMsnCPU(CPU cpu);

	/**
	 * Transforms a COPRO in a MsnCOPRO. <br>
	 * 
	 * @param copro
	 * @return a MsnCOPRO
	 */
	public abstract MsnCOPRO transformCOPROInMsnCOPRO(COPRO copro);

	/**
	 * Transforms a Memory in a MsnMemory. <br>
	 * 
	 * @param memory
	 * @return a MsnMemory
	 */
	public abstract MsnMemory transformMemoryInMsnMemory(Memory memory);

	/**
	 * Transforms a DataMappingCPUMemory in a MsnDataMappingCPUMemory. <br>
	 * 
	 * @param dataMappingCPUMemory
	 * @return a MsnDataMappingCPUMemory
	 */
	public abstract MsnDataMappingCPUMemory transformDataMappingCPUMemoryInMsnDataMappingCPUMemory(
			DataMappingCPUMemory dataMappingCPUMemory);

	/**
	 * Transforms a InstructionMappingCPUMemory in a
	 * MsnInstructionMappingCPUMemory. <br>
	 * 
	 * @param instructionMappingCPUMemory
	 * @return a MsnInstructionMappingCPUMemory
	 */
	public abstract MsnInstructionMappingCPUMemory transformInstructionMappingCPUMemoryInMsnInstructionMappingCPUMemory(
			InstructionMappingCPUMemory instructionMappingCPUMemory);

	/**
	 * Transforms a Process in a MsnProcess. <br>
	 * 
	 * @param process
	 * @return a MsnProcess
	 */
	public abstract MsnProcess transformProcessInMsnProcess(Process process);

	/**
	 * Transforms a Port in a MsnPort. <br>
	 * 
	 * @param port
	 * @return a MsnPort, or null if the port is neither an input nor an output
	 */
	public abstract MsnPort transformPortInMsnPort(Port port);

	/**
	 * Transforms a FIFO in a MsnFIFO. <br>
	 * 
	 * @param fifo
	 * @return a MsnFIFO
	 */
	public abstract MsnFIFO transformFIFOInMsnFIFO(FIFO fifo);

	/**
	 * Transforms a SoftAllocation in a MsnSoftAllocation. <br>
	 * 
	 * @param softAllocation
	 * @return a MsnSoftAllocation
	 */
	public abstract MsnSoftAllocation transformSoftAllocationInMsnSoftAllocation(
			SoftAllocation softAllocation);

	/**
	 * Transforms a HardAllocation in a MsnHardAllocation. <br>
	 * 
	 * @param hardAllocation
	 * @return a MsnHardAllocation
	 */
	public abstract MsnHardAllocation transformHardAllocationInMsnHardAllocation(
			HardAllocation hardAllocation);

}
