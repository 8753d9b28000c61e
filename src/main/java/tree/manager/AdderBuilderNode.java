/*
 * Lets callers build the model tree from plain values such as names, positions and sizes instead
 * of ready node objects. Each addNew method starts a top-level section. The boolean methods add
 * one element into the section the model currently holds and report the result of that add.
 */
package tree.manager;

import common.Position;

public abstract interface AdderBuilderNode {
	
	public void addNewArchitectureNode();
	
	public boolean addCPUNode(String name, Position position, String type);
		
	public boolean addCOPRONode(String name, Position position, String type);
	
	public boolean addMemoryNode(String name, Position position, String type, int size);
	
	public boolean addDataMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode);
	
	public boolean addInstructionMappingCPUMemoryNode(String nameCPUNode, String nameMemoryNode);
	
	public void addNewProcessNetworkNode();
	
	public boolean addProcessNode(String name, Position position);
	
	public boolean addPortInNode(String nameProcessNode, String name, Position position, int width);

	public boolean addPortOutNode(String nameProcessNode, String name, Position position, int width);
	
	public boolean addFIFO(String name, Position position, String portInName, String portOutName, int width, int depth);
	
	public void addNewAllocationsNode();
	
	public boolean addSoftAllocationNode(int priority, String processName, String resourceName, String pathC,
			String entryPoint, int stackSize);
	
	/**
	 * Unlike software allocations, hardware allocations take no priority or stack size, and they
	 * name a VHDL path instead of a C path and entry point.
	 */
	public boolean addHardAllocationNode(String processName, String resourceName, String pathVHDL,
			int userControl, int userState);

}
