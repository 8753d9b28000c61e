/*
 * Declares one visit method for each kind of tree node, for double dispatch. Each node's accept
 * calls the method that matches its own class and passes itself, as CPUNode, MemoryNode and the
 * two mapping nodes do, so an implementation handles each kind with its own type and without
 * casts.
 */
package tree.visitor;

import tree.data.ModelNode;
import tree.data.allocation.AllocationsNode;
import tree.data.allocation.HardAllocationNode;
import tree.data.allocation.SoftAllocationNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.DataMappingCPUMemoryNode;
import tree.data.architecture.InstructionMappingCPUMemoryNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNetworkNode;
import tree.data.network.ProcessNode;

/**
 * Interface Visitor de l'arbre
 */
public interface VisitorTree {

	/**
	 * Adding a kind of node means adding a method here, which every implementing visitor must then
	 * provide.
	 */
	public void visitModelNode(ModelNode modelNode);

	public void visitArchitectureNode(ArchitectureNode architectureNode);

	public void visitCPUNode(CPUNode cpuNode);

	public void visitCOPRONode(COPRONode coproNode);

	public void visitMemoryNode(MemoryNode memoryNode);

	/**
	 * Data and instruction mappings share MappingCPUMemoryNode but get separate methods, so a
	 * visitor can tell the two kinds apart.
	 */
	public void visitDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode);

	public void visitInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode);

	public void visitProcessNetworkNode(ProcessNetworkNode processNetworkNode);

	public void visitProcessNode(ProcessNode processNode);

	public void visitPortInNode(PortInNode portInNode);

	public void visitPortOutNode(PortOutNode portOutNode);

	public void visitFIFONode(FIFONode fifoNode);

	public void visitAllocationsNode(AllocationsNode allocationsNode);

	public void visitSoftAllocationNode(SoftAllocationNode softAllocationNode);

	public void visitHardAllocationNode(HardAllocationNode hardAllocationNode);
}
