package tree.data.architecture;

import tree.visitor.VisitorTree;

/**
 * Data mapping of a CPU on a memory, both named.
 */
public class DataMappingCPUMemoryNode extends MappingCPUMemoryNode {
	
	// Constructors

	public DataMappingCPUMemoryNode(String CPUName, String memoryName) {
		super(CPUName, memoryName);
	}
	
	// Pattern Visitor
	
	public void accept(VisitorTree visitor) {
		// A data mapping dispatches to its own visit, which tells it apart from an instruction
		// mapping with the same fields.
		visitor.visitDataMappingCPUMemoryNode(this);
	}
	
}
