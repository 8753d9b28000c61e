/*
 * Looks up nodes in the ModelNode by name, ignoring case. Top-level lists are searched directly
 * through the architecture or process-network iterators, while ports are searched process by
 * process. Every lookup returns the first match in insertion order, or null when nothing matches.
 */
package tree.manager;

import java.util.Iterator;

import tree.data.ModelNode;
import tree.data.Node;
import tree.data.architecture.COPRONode;
import tree.data.architecture.CPUNode;
import tree.data.architecture.MemoryNode;
import tree.data.network.FIFONode;
import tree.data.network.PortInNode;
import tree.data.network.PortOutNode;
import tree.data.network.ProcessNode;

public class ConcreteFinderNode implements FinderNode {

	// Attributs

	private ModelNode modelNode;

	// Constructors

	public ConcreteFinderNode(ModelNode modelNode) {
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

	public CPUNode findCPUNode(String name) {
		return findNode(this.getModelNode().getArchitecture().getCPUIterator(), name);
	}

	public COPRONode findCOPRONode(String name) {
		return findNode(this.getModelNode().getArchitecture().getCOPROIterator(), name);
	}

	public MemoryNode findMemoryNode(String name) {
		return findNode(this.getModelNode().getArchitecture().getMemoryIterator(), name);
	}

	public ProcessNode findProcessNode(String name) {
		return findNode(this.getModelNode().getProcessNetwork().getProcessIterator(), name);
	}

	public FIFONode findFIFONode(String name) {
		return findNode(this.getModelNode().getProcessNetwork().getFIFOIterator(), name);
	}

	public PortInNode findPortInNode(String name) {
		PortInNode portInNode = null;
		Iterator<ProcessNode> iteratorProcessNode = this.getModelNode().getProcessNetwork().getProcessIterator();
		// Stops at the first process whose input ports contain the name. For example, with process
		// P1 holding ports a and b and P2 holding a, findPortInNode("A") returns P1's port a and
		// never looks at P2.
		while (iteratorProcessNode.hasNext() && portInNode == null) {
			portInNode = findNode(iteratorProcessNode.next().getPortInIterator(), name);
		}
		return portInNode;
	}

	public PortOutNode findPortOutNode(String name) {
		PortOutNode portOutNode = null;
		Iterator<ProcessNode> iteratorProcessNode = this.getModelNode().getProcessNetwork().getProcessIterator();
		// This is the same walk as for input ports, over each process's output list.
		while (iteratorProcessNode.hasNext() && portOutNode == null) {
			portOutNode = findNode(iteratorProcessNode.next().getPortOutIterator(), name);
		}
		return portOutNode;
	}

	// Case-insensitive lookup by name; null when no node matches
	private <N extends Node> N findNode(Iterator<N> iteratorNode, String name) {
		N node = null;
		// The flag is needed because node keeps the last element visited even when nothing
		// matched. Returning node alone would give the last list entry instead of null.
		boolean foundN = false;
		while (iteratorNode.hasNext() && !foundN) {
			node = iteratorNode.next();
			foundN = (node.getName().compareToIgnoreCase(name) == 0);
		}
		return foundN ? node : null;
	}
}
