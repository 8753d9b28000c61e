/*
 * Holds the names of a CPU and of a memory for the data and instruction mapping nodes, which add
 * only their visitor dispatch. The setters are private, so the pair is fixed once the constructor
 * has run.
 */
package tree.data.architecture;

import tree.data.ElementNode;

/**
 * Mapping of a CPU on a memory, both named.
 */
public abstract class MappingCPUMemoryNode implements ElementNode {
	
	private String CPUName;
	
	private String memoryName;
	
	// Constructors

	public MappingCPUMemoryNode(String CPUName, String memoryName) {
		setCPUName(CPUName);
		setMemoryName(memoryName);
	}

	// Getters/Setters
	
	public String getCPUName() {
		return CPUName;
	}

	private void setCPUName(String CPUName) {
		this.CPUName = CPUName;
	}

	public String getMemoryName() {
		return memoryName;
	}

	private void setMemoryName(String memoryName) {
		this.memoryName = memoryName;
	}

}
