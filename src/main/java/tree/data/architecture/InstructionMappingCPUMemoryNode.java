package tree.data.architecture;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * Instruction mapping of a CPU on a memory, both named.
 */
public class InstructionMappingCPUMemoryNode implements ElementNode {
	
	private String CPUName;
	
	private String memoryName;
	
	// Constructors

	public InstructionMappingCPUMemoryNode(String CPUName, String memoryName) {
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
	
	// Pattern Visitor
	
	public void accept(VisitorTree visitor) {
		visitor.visitInstructionMappingCPUMemoryNode(this);
	}
	
}
