/*
 * Lower-level counterpart of AdderBuilderNode that takes ready-made node objects and places them
 * in the model. The void methods install a whole section (architecture, process network or
 * allocations). The boolean methods add one element to a section and report the result of that
 * add.
 */
package tree.manager;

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

public abstract interface AdderNode {
	
	public void addArchitectureNode(ArchitectureNode architectureNode);
		
	public boolean addCPUNode(CPUNode CPUNode);
	
	public boolean addCOPRONode(COPRONode COPRONode);
	
	public boolean addMemoryNode(MemoryNode memoryNode);
	
	public boolean addDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode);
	
	public boolean addInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode);
	
	public void addProcessNetworkNode(ProcessNetworkNode processNetworkNode);
	
	public boolean addProcessNode(ProcessNode processNode);
	
	/**
	 * Ports are the only elements whose target is passed explicitly: the caller supplies the
	 * ProcessNode that receives the port, rather than relying on a section held by the model.
	 */
	public boolean addPortInNode(ProcessNode processNode, PortInNode portInNode);

	public boolean addPortOutNode(ProcessNode processNode, PortOutNode portOutNode);
	
	public boolean addFIFONode(FIFONode FIFONode);
	
	public void addAllocationsNode(AllocationsNode allocationsNode);
	
	public boolean addSoftAllocationNode(SoftAllocationNode softAllocationNode);
	
	public boolean addHardAllocationNode(HardAllocationNode hardAllocationNode);

}
