/*
 * An output port of a process, identical to the input port except that accept calls the visitor's
 * output-port callback.
 */
package tree.data.network;

import common.Position;

import tree.visitor.VisitorTree;

public class PortOutNode extends PortNode {
	
	// Constructors

	public PortOutNode(String name, int width) {
		super(name, width);
	}

	public PortOutNode(String name, Position position, int width) {
		super(name, position, width);
	}
	
	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitPortOutNode(this);
	}

}
