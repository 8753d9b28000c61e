/*
 * Name-based lookups of architecture and process-network nodes, used by ConcreteAdderBuilderNode
 * to locate the process that receives a new port.
 */
package tree.manager;

import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNode;

public abstract interface FinderNode {
	
	public CPUNode findCPUNode(String name);
	
	public COPRONode findCOPRONode(String name);
	
	public MemoryNode findMemoryNode(String name);
	
	public ProcessNode findProcessNode(String name);
	
	/**
	 * Ports are looked up by name alone, without naming the owning process.
	 */
	public PortInNode findPortInNode(String name);
	
	public PortOutNode findPortOutNode(String name);
	
	public FIFONode findFIFONode(String name);
	
}
