package tree.data.network;

import common.Position;

import tree.data.AbstractNode;
import tree.data.ElementNode;

/**
 * Port of a process: a name, a position and a width.
 */
public abstract class PortNode extends AbstractNode implements ElementNode {
	
	/**
	 * Stored as given and fixed after construction; zero or negative widths are not refused here.
	 */
	private int width;

	// Constructors

	public PortNode(String name, int width) {
		super(name);
		setWidth(width);
	}

	public PortNode(String name, Position position, int width) {
		super(name, position);
		setWidth(width);
	}

	// Getters/Setters

	public int getWidth() {
		return width;
	}

	private void setWidth(int width) {
		this.width = width;
	}

}
