package tree.data.architecture;

import tree.visitor.VisitorTree;

/**
 * Instruction mapping of a CPU on a memory, both named.
 */
public class InstructionMappingCPUMemoryNode extends MappingCPUMemoryNode {
	
	// Constructors

	public InstructionMappingCPUMemoryNode(String CPUName, String memoryName) {
		super(CPUName, memoryName);
	}
	
	// Pattern Visitor
	
	public void accept(VisitorTree visitor) {
		// The fields match a data mapping; only this dispatch tells the visitor it is an
		// instruction mapping.
		visitor.visitInstructionMappingCPUMemoryNode(this);
	}
	
}
