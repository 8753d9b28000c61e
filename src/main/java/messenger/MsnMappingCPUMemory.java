package messenger;

/**
 * 
 * Mapping message: names of a CPU and of a memory
 * 
 */
public abstract class MsnMappingCPUMemory {

	// Name of the CPU
	private String CPU;

	// Name of the memory
	private String memory;

	/*
	 * Getters and setters
	 */
	public String getCPU() {
		return CPU;
	}

	public void setCPU(String CPU) {
		this.CPU = CPU;
	}

	public String getMemory() {
		return memory;
	}

	public void setMemory(String memory) {
		this.memory = memory;
	}

	/*
	 * Main constructor
	 */
	public MsnMappingCPUMemory(String CPUName, String memoryName) {
		// Names are stored as given, null or empty included; nothing here checks that the CPU or
		// memory exists.
		setCPU(CPUName);
		setMemory(memoryName);
	}
}
