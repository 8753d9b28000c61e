/*
 * An input port of a process. All of its state (name, optional position and width) lives in
 * PortNode; only the visitor callback is set here.
 */
package tree.data.network;

import common.Position;

import tree.visitor.VisitorTree;

public class PortInNode extends PortNode {
	
	// Constructors

	public PortInNode(String name, int width) {
		super(name, width);
	}

	public PortInNode(String name, Position position, int width) {
		super(name, position, width);
	}

	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitPortInNode(this);
	}

}
