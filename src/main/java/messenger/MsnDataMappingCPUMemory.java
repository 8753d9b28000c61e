/*
 * Message holding a CPU name and a memory name for data mapping, passed to MsnMappingCPUMemory.
 */
package messenger;

/**
 * 
 * DataMapping message
 * 
 */
public class MsnDataMappingCPUMemory extends MsnMappingCPUMemory {

	/*
	 * Main constructor
	 */
	public MsnDataMappingCPUMemory(String CPUName, String memoryName) {
		super(CPUName, memoryName);
	}
}
