/*
 * Walks a parsed model tree and hands each node to a Core, so that the Core rebuilds its model,
 * architecture, process network and allocations from it. visitModelNode is the entry point. It
 * resets the Core's model and allocations, records the workspace path and project name, and then
 * visits the architecture, process network and allocations subtrees in that order. Each container
 * visit iterates over its children and calls accept on each one, which calls back into the
 * matching visit method. The only state shared between visits is currentProcess, which
 * visitProcessNode sets before visiting its ports so that each port can be attached to its owner.
 */
package tree.visitor;

import core.Core;

import java.util.Iterator;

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
 * Class Visitor pour créer le modèle de C 3
 */
public class CreateModel implements VisitorTree {
	
	/**
	 * Core qui reçoit les éléments créés à partir de l'arbre
	 */
	private Core core;
	/**
	 * Sauvegade le noeud de process courrant
	 */
	private ProcessNode currentProcess;
	
	/**
	 * Every later visit writes into this Core.
	 */
	public CreateModel(Core core) {
		setCore(core);
	}
	
	private Core getCore() {
		return core;
	}
	
	private void setCore(Core core) {
		this.core = core;
	}
	
	private ProcessNode getCurrentProcess() {
		return currentProcess;
	}
	
	private void setCurrentProcess(ProcessNode currentProcess) {
		this.currentProcess = currentProcess;
	}
	@Override
	public void visitModelNode(ModelNode modelNode) {
		//Initialise le modèle du Core de CH3
		getCore().createNewModel();
		getCore().createNewAllocations();
		// The workspace path and project name reach the Core before any subtree is visited, so
		// every element created afterwards belongs to this project.
		getCore().updatePathWorkSpaceProject(modelNode.getPathWorkSpace());
		getCore().updateNameProject(modelNode.getNameProject());
		//On crée l'architecture d'abord, puis le process network et enfin les allocations.
		modelNode.getArchitecture().accept(this);
		modelNode.getProcessNetwork().accept(this);
		modelNode.getAllocations().accept(this);		
	}
	@Override
	public void visitArchitectureNode(ArchitectureNode architectureNode) {
		// The architecture is reset before its children are visited, so repeated runs start from
		// an empty architecture.
		getCore().createNewArchitecture();
		
		Iterator<CPUNode> itCPU = architectureNode.getCPUIterator();
		while(itCPU.hasNext())
			itCPU.next().accept(this);
		
		Iterator<COPRONode> itCOPRO = architectureNode.getCOPROIterator();
		while(itCOPRO.hasNext())
			itCOPRO.next().accept(this);
		
		Iterator<MemoryNode> itMemory = architectureNode.getMemoryIterator();
		while(itMemory.hasNext())
			itMemory.next().accept(this);
		
		// CPUs, coprocessors and memories are all created before any CPU-memory mapping is passed
		// to the Core, so a mapping always follows the units it links.
		Iterator<DataMappingCPUMemoryNode> itDataMappingCPUMemoryNode = architectureNode.getDataMappingCPUMemoryIterator();
		while(itDataMappingCPUMemoryNode.hasNext())
			itDataMappingCPUMemoryNode.next().accept(this);
		
		Iterator<InstructionMappingCPUMemoryNode> itInstructionMappingCPUMemoryNode = architectureNode.getInstructionMappingCPUMemoryIterator();
		while(itInstructionMappingCPUMemoryNode.hasNext())
			itInstructionMappingCPUMemoryNode.next().accept(this);
	}
	
	@Override
	public void visitCPUNode(CPUNode cpuNode) {
		getCore().createCPU(cpuNode);
	}
	
	@Override
	public void visitCOPRONode(COPRONode coproNode) {
		getCore().createCOPRO(coproNode);
	}
	
	@Override
	public void visitMemoryNode(MemoryNode memoryNode) {
		getCore().createMemory(memoryNode);
	}
	
	@Override
	public void visitDataMappingCPUMemoryNode(DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		getCore().createDataMappingCPUMemory(dataMappingCPUMemoryNode);
	}
	
	@Override
	public void visitInstructionMappingCPUMemoryNode(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		getCore().createInstructionMappingCPUMemory(instructionMappingCPUMemoryNode);
	}

	
	@Override
	public void visitProcessNetworkNode(ProcessNetworkNode processNetworkNode) {
		// A new process network is created before any process or FIFO is added to it.
		getCore().createNewProcessNetwork();
		
		Iterator<ProcessNode> itProcessNode = processNetworkNode.getProcessIterator();
		while(itProcessNode.hasNext())
			itProcessNode.next().accept(this);
		
		// FIFOs are visited only after every process and its ports, so createFIFO always runs once
		// all ports of this network have been created.
		Iterator<FIFONode> itFIFONode = processNetworkNode.getFIFOIterator();
		while(itFIFONode.hasNext())
			itFIFONode.next().accept(this);		
	}
	
	@Override
	public void visitProcessNode(ProcessNode processNode) {
		getCore().createProcess(processNode);
		// Les ports visités ensuite sont rattachés à ce process
		setCurrentProcess(processNode);
		// The in-ports are visited first and the out-ports second, both while currentProcess still
		// refers to this process.
		Iterator<PortInNode> itPortInNode = processNode.getPortInIterator();
		while(itPortInNode.hasNext())
			itPortInNode.next().accept(this);
		
		Iterator<PortOutNode> itPortOutNode = processNode.getPortOutIterator();
		while(itPortOutNode.hasNext())
			itPortOutNode.next().accept(this);
	}

	@Override
	public void visitPortInNode(PortInNode portInNode) {
		// The owner comes from currentProcess, not from the port node. If a port is visited
		// outside visitProcessNode, it gets the previously visited process, or null if there was
		// none.
		getCore().createPortIn(getCurrentProcess(),portInNode);
	}
	
	@Override
	public void visitPortOutNode(PortOutNode portOutNode) {
		getCore().createPortOut(getCurrentProcess(),portOutNode);
	}
	
	@Override
	public void visitFIFONode(FIFONode fifoNode) {
		getCore().createFIFO(fifoNode);
	}
	
	@Override
	public void visitAllocationsNode(AllocationsNode allocationsNode) {
		// All soft allocations reach the Core before any hard allocation. The allocations
		// container itself was created in visitModelNode, not here.
		Iterator<SoftAllocationNode> itSoftAllocationNode = allocationsNode.getSoftAllocationIterator();
		while(itSoftAllocationNode.hasNext())
			itSoftAllocationNode.next().accept(this);
		
		Iterator<HardAllocationNode> itHardAllocationNode = allocationsNode.getHardAllocationIterator();
		while(itHardAllocationNode.hasNext())
			itHardAllocationNode.next().accept(this);
	}
	
	@Override
	public void visitSoftAllocationNode(SoftAllocationNode softAllocationNode) {
		getCore().createSoftAllocation(softAllocationNode);
	}
	
	@Override
	public void visitHardAllocationNode(HardAllocationNode hardAllocationNode) {
		getCore().createHardAllocation(hardAllocationNode);
	}
}
