/*
 * Message holding a CPU name and a memory name for instruction mapping, passed to
 * MsnMappingCPUMemory.
 */
package messenger;

/**
 * 
 * InstructionMapping message
 * 
 */
public class MsnInstructionMappingCPUMemory extends MsnMappingCPUMemory {

	/*
	 * Main constructor
	 */
	public MsnInstructionMappingCPUMemory(String CPUName, String memoryName) {
		super(CPUName, memoryName);
	}
}
