package tree.data.architecture;

import common.Position;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * CPU leaf of the architecture; its name and position are handled by AbstractNode, and the type
 * is fixed at construction.
 */
public class CPUNode extends AbstractNode implements ElementNode {
	
	/**
	 * Stored as given, null included; no value is refused.
	 */
	private String type;
	
	// Constructors

	public CPUNode(String name, Position position, String type) {
		super(name, position);
		setType(type);
	}
	
	/**
	 * Builds a CPU without a position.
	 */
	public CPUNode(String name, String type) {
		super(name);
		setType(type);
	}

	// Getters/Setters
	
	public String getType() {
		return type;
	}

	private void setType(String type) {
		this.type = type;
	}
	
	// Pattern Visitor
	
	public void accept(VisitorTree visitor) {
		// Calls the visitor's CPU method, so each visitor handles a CPUNode through its own
		// method.
		visitor.visitCPUNode(this);
	}
	
}
