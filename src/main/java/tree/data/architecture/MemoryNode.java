package tree.data.architecture;

import common.Position;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * Memory leaf of the architecture: a type and a size beside the name and position.
 */
public class MemoryNode extends AbstractNode implements ElementNode {
	
	private String type;
	
	/**
	 * Taken as given: zero or negative sizes are not refused here.
	 */
	private int size;
	
	// Constructors

	public MemoryNode(String name, Position position, String type, int size) {
		super(name, position);
		setType(type);
		setSize(size);
	}
	
	/**
	 * Builds a memory without a position.
	 */
	public MemoryNode(String name, String type, int size) {
		super(name);
		setType(type);
		setSize(size);
	}

	// Getters/Setters
	
	public String getType() {
		return type;
	}

	private void setType(String type) {
		this.type = type;
	}

	public int getSize() {
		return size;
	}

	/**
	 * The setters are private, so the type and size are fixed once built; changing either needs a
	 * new node.
	 */
	private void setSize(int size) {
		this.size = size;
	}
	
	// Pattern Visitor
	
	public void accept(VisitorTree visitor) {
		visitor.visitMemoryNode(this);
	}
	
}
