/*
 * Places ready-made nodes into the ModelNode given at construction. Section methods hand a new
 * architecture, process network or allocations node to the model's setter. Element methods fetch
 * the current section from the model and add to it, so an element lands in whichever section the
 * model returns at that moment. Port methods bypass the model and add straight to the given
 * process.
 */
package tree.manager;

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

public class ConcreteAdderNode implements AdderNode {

	// Attributs

	private ModelNode modelNode;

	// Constructors

	public ConcreteAdderNode(ModelNode modelNode) {
		super();
		this.setModelNode(modelNode);
	}

	// Getters/Setters

	private ModelNode getModelNode() {
		return modelNode;
	}

	private void setModelNode(ModelNode modelNode) {
		this.modelNode = modelNode;
	}

	// Functionalities

	public void addArchitectureNode(ArchitectureNode architectureNode) {
		// No reference to the architecture is kept here; each element add reads it from the model
		// afresh.
		this.getModelNode().setArchitecture(architectureNode);
	}

	public boolean addCPUNode(CPUNode CPUNode) {
		return this.getModelNode().getArchitecture().addCPUNode(CPUNode);
	}

	public boolean addCOPRONode(COPRONode COPRONode) {
		return this.getModelNode().getArchitecture().addCOPRONode(COPRONode);
	}
	
	public boolean addDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		// Mappings are stored on the architecture alongside CPUs and memories, with no check that
		// the named nodes are present.
		return this.getModelNode().getArchitecture().addDataMappingCPUMemory(dataMappingCPUMemoryNode);
	}

	public boolean addInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		return this.getModelNode().getArchitecture().addInstructionMappingCPUMemory(instructionMappingCPUMemoryNode);
	}

	public boolean addMemoryNode(MemoryNode memoryNode) {
		return this.getModelNode().getArchitecture().addMemoryNode(memoryNode);
	}

	public void addProcessNetworkNode(ProcessNetworkNode processNetworkNode) {
		this.getModelNode().setProcessNetwork(processNetworkNode);
	}

	public boolean addProcessNode(ProcessNode processNode) {
		return this.getModelNode().getProcessNetwork().addProcess(processNode);
	}

	public boolean addPortInNode(ProcessNode processNode, PortInNode portInNode) {
		// The process need not belong to the model's network; the port is added to whichever
		// ProcessNode object is passed.
		return processNode.addPortIn(portInNode);
	}

	public boolean addPortOutNode(ProcessNode processNode, PortOutNode portOutNode) {
		return processNode.addPortOut(portOutNode);
	}

	public boolean addFIFONode(FIFONode FIFONode) {
		// FIFOs go into the same process network that holds the processes, read through
		// getProcessNetwork on each call.
		return this.getModelNode().getProcessNetwork().addFIFO(FIFONode);
	}

	@Override
	public void addAllocationsNode(AllocationsNode allocationsNode) {
		this.getModelNode().setAllocations(allocationsNode);
	}

	@Override
	public boolean addSoftAllocationNode(SoftAllocationNode softAllocationNode) {
		// The boolean comes straight from the allocations node's own add method.
		return this.getModelNode().getAllocations().addSoftAllocationn(softAllocationNode);
	}

	@Override
	public boolean addHardAllocationNode(HardAllocationNode hardAllocationNode) {
		return this.getModelNode().getAllocations().addHardAllocationn(hardAllocationNode);
	}
}
