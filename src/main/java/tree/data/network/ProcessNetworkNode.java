/*
 * Holds the software side of the model as two private lists, processes and FIFOs. Each is filled
 * through an add method and read back through an iterator in insertion order. A visitor reaches
 * the node via accept.
 */
package tree.data.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ProcessNetworkNode implements ElementNode {
	
	// Attributs

	private Collection<ProcessNode> processCollection;

	private Collection<FIFONode> FIFOCollection;

	// Constructors

	public ProcessNetworkNode() {
		// Both lists start empty, so iterating a fresh network yields nothing rather than failing.
		super();
		setProcessCollection(new ArrayList<ProcessNode>());
		setFIFOCollection(new ArrayList<FIFONode>());
	}

	// Getters/Setters

	private Collection<ProcessNode> getProcessCollection() {
		return processCollection;
	}

	private void setProcessCollection(Collection<ProcessNode> processCollection) {
		this.processCollection = processCollection;
	}

	private Collection<FIFONode> getFIFOCollection() {
		return FIFOCollection;
	}

	private void setFIFOCollection(Collection<FIFONode> FIFOcollection) {
		FIFOCollection = FIFOcollection;
	}

	// Functionalities

	public Iterator<ProcessNode> getProcessIterator() {
		return getProcessCollection().iterator();
	}

	public boolean addProcess(ProcessNode processNode) {
		return getProcessCollection().add(processNode);
	}

	public Iterator<FIFONode> getFIFOIterator() {
		return getFIFOCollection().iterator();
	}

	/**
	 * FIFOs are kept apart from processes and nothing links them here. A FIFO refers to ports only
	 * by name, and duplicates are kept.
	 */
	public boolean addFIFO(FIFONode FIFONode) {
		return getFIFOCollection().add(FIFONode);
	}

	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitProcessNetworkNode(this);
	}

}
