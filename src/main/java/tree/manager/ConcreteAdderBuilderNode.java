/*
 * Turns plain values into node objects and hands them on. Most methods build a node and pass it to
 * the AdderNode, which places it in the model. The two port methods instead ask the FinderNode for
 * the owning process by name and add the port to it directly. Both collaborators are given at
 * construction and never replaced, and every result is passed back unchanged from the add call
 * underneath.
 */
package tree.manager;

import common.Position;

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

public class ConcreteAdderBuilderNode implements AdderBuilderNode {

	// Attributs

	private AdderNode adderNode;

	private FinderNode finderNode;

	// Constructors

	public ConcreteAdderBuilderNode(AdderNode adderNode, FinderNode finderNode) {
		super();
		setAdderNode(adderNode);
		setFinderNode(finderNode);
	}

	// Getters/Setters

	private AdderNode getAdderNode() {
		return adderNode;
	}

	private void setAdderNode(AdderNode adderNode) {
		this.adderNode = adderNode;
	}

	private FinderNode getFinderNode() {
		return finderNode;
	}

	private void setFinderNode(FinderNode finderNode) {
		this.finderNode = finderNode;
	}

	// Functionalities

	public void addNewArchitectureNode() {
		this.getAdderNode().addArchitectureNode(new ArchitectureNode());
	}

	public boolean addCPUNode(String name, Position position, String type) {
		// The node receives position.clone() rather than the caller's Position object. A null
		// position throws NullPointerException here, before anything is added.
		return this.getAdderNode().addCPUNode(new CPUNode(name,position.clone(), type));
	}

	public boolean addCOPRONode(String name, Position position, String type) {
		return this.getAdderNode().addCOPRONode(new COPRONode(name,position.clone(), type));
	}
	
	public boolean addDataMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode) {
		// Only the two names are stored in the mapping. Nothing checks that a CPU or memory with
		// those names exists, so mappings can be added before their nodes, or without them.
		return this.getAdderNode().addDataMappingCPUMemoryNode(new DataMappingCPUMemoryNode(nameCPUNode, nameMemoryNode));
	}

	public boolean addInstructionMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode) {
		return this.getAdderNode().addInstructionMappingCPUMemoryNode(new InstructionMappingCPUMemoryNode(nameCPUNode, nameMemoryNode));
	}

	public boolean addMemoryNode(String name, Position position, String type, int size) {
		return this.getAdderNode().addMemoryNode(new MemoryNode(name,position.clone(), type, size));
	}

	public void addNewProcessNetworkNode() {
		this.getAdderNode().addProcessNetworkNode(new ProcessNetworkNode());
	}

	public boolean addProcessNode(String name, Position position) {
		return this.getAdderNode().addProcessNode(new ProcessNode(name, position.clone()));
	}

	public boolean addPortInNode(String nameProcessNode, String name, Position position, int width) {
		// The process is looked up by name among processes already in the network (ignoring case
		// with ConcreteFinderNode). It must have been added first, because the found node is used
		// directly with no null check.
		return this.getFinderNode().findProcessNode(nameProcessNode).addPortIn(new PortInNode(name, position.clone(), width));
	}

	public boolean addPortOutNode(String nameProcessNode, String name, Position position, int width) {
		return this.getFinderNode().findProcessNode(nameProcessNode).addPortOut(new PortOutNode(name, position.clone(), width));
	}

	public boolean addFIFO(String name, Position position, String portInName, String portOutName, int width,
			int depth) {
		// Port names are passed as given and not resolved here. The FIFO is added to the process
		// network even if no port with those names exists.
		return this.getAdderNode().addFIFONode(
				new FIFONode(name, position.clone(), portInName, portOutName, width, depth));
	}

	@Override
	public void addNewAllocationsNode() {
		this.getAdderNode().addAllocationsNode(new AllocationsNode());
		
	}

	@Override
	public boolean addSoftAllocationNode(int priority, String processName, String resourceName, String pathC,
			String entryPoint, int stackSize) {
		return this.getAdderNode().addSoftAllocationNode(new SoftAllocationNode(priority, processName,
				resourceName, pathC, entryPoint, stackSize));
	}

	@Override
	public boolean addHardAllocationNode(String processName, String resourceName, String pathVHDL,
			int userControl, int userState) {
		return this.getAdderNode().addHardAllocationNode(new HardAllocationNode(processName,
				resourceName, pathVHDL, userControl, userState));
	}
}
