/*
 * Describes a FIFO channel of the process network by the names of its input and output ports plus
 * an integer width and depth. All four are fixed at construction because the setters are private.
 */
package tree.data.network;

import common.Position;

import tree.data.AbstractNode;
import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class FIFONode extends AbstractNode implements ElementNode {
	
	private String portInName;

	private String portOutName;
	
	/**
	 * Width and depth are stored as given, with no range check, so zero or negative values are
	 * accepted.
	 */
	private int width;
	
	private int depth;

	// Constructors

	public FIFONode(String name, Position position, String portInName, String portOutName, int width, int depth) {
		super(name, position);
		setPortInName(portInName);
		setPortOutName(portOutName);
		setDepth(depth);
		setWidth(width);
	}
	
	public FIFONode(String name, String portInName, String portOutName, int width, int depth) {
		super(name);
		setPortInName(portInName);
		setPortOutName(portOutName);
		setDepth(depth);
		setWidth(width);
	}
	
	/**
	 * Only the ports' names are kept, not the port objects, so any later lookup has to go by name.
	 * Both ports must be non-null, since getName is called on each.
	 */
	public FIFONode(String name, PortInNode portIn, PortOutNode portOut, int width, int depth) {
		super(name);
		setPortInName(portIn.getName());
		setPortOutName(portOut.getName());
		setDepth(depth);
		setWidth(width);
	}

	// Getters/Setters
	
	public int getWidth() {
		return width;
	}
	
	private void setWidth(int width) {
		this.width = width;
	}

	public int getDepth() {
		return depth;
	}

	private void setDepth(int depth) {
		this.depth = depth;
	}

	public String getPortInName() {
		return portInName;
	}

	private void setPortInName(String portInName) {
		this.portInName = portInName;
	}

	public String getPortOutName() {
		return portOutName;
	}

	private void setPortOutName(String portOutName) {
		this.portOutName = portOutName;
	}

	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitFIFONode(this);
	}

}
