/*
 * Describes one process by name and optional position, together with its own lists of input and
 * output ports. ConcreteFinderNode finds a port by walking these lists process by process through
 * the two iterators.
 */
package tree.data.network;

import common.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ProcessNode extends AbstractNode implements ElementNode {

	// Attributs

	private Collection<PortOutNode> portOutCollection;

	private Collection<PortInNode> portInCollection;

	// Constructors

	public ProcessNode(String name) {
		// Both constructors must create the port lists; without them the first add or iteration on
		// this process would fail.
		super(name);
		setPortInCollection(new ArrayList<PortInNode>());
		setPortOutCollection(new ArrayList<PortOutNode>());	
	}
	
	public ProcessNode(String name, Position position) {
		super(name, position);
		setPortInCollection(new ArrayList<PortInNode>());
		setPortOutCollection(new ArrayList<PortOutNode>());	
	}

	// Getters/Setters

	private Collection<PortOutNode> getPortOutCollection() {
		return portOutCollection;
	}

	private void setPortOutCollection(Collection<PortOutNode> portOutCollection) {
		this.portOutCollection = portOutCollection;
	}

	private Collection<PortInNode> getPortInCollection() {
		return portInCollection;
	}

	private void setPortInCollection(Collection<PortInNode> portInCollection) {
		this.portInCollection = portInCollection;
	}

	// Functionalities

	public Iterator<PortInNode> getPortInIterator() {
		return getPortInCollection().iterator();
	}

	public boolean addPortIn(PortInNode portInNode) {
		// Port names are not checked against ports already in this process, so two ports with one
		// name are both kept, and a name lookup returns the first.
		return getPortInCollection().add(portInNode);
	}

	public Iterator<PortOutNode> getPortOutIterator() {
		return getPortOutCollection().iterator();
	}

	public boolean addPortOut(PortOutNode portOutNode) {
		return getPortOutCollection().add(portOutNode);
	}
	
	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitProcessNode(this);
	}

}
