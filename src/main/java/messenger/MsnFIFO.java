package messenger;

import common.Position;

/**
 * 
 * FIFO message
 * 
 */
public class MsnFIFO extends MsnObject {

	// Width
	private int width;

	// Depth
	private int depth;

	// Name of the input port of the FIFO
	private String portIn;

	// Name of the output port of the FIFO
	private String portOut;

	/*
	 * Getters and setters
	 */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getPortIn() {
		return portIn;
	}

	public void setPortIn(String portIn) {
		this.portIn = portIn;
	}

	public String getPortOut() {
		return portOut;
	}

	public void setPortOut(String portOut) {
		this.portOut = portOut;
	}

	/*
	 * Main constructor
	 */
	public MsnFIFO(String name, Position position, int width, int depth, String portIn, String portOut) {
		// MsnObject keeps the name and position. Width and depth are stored without any range
		// check. The port fields hold names, which GuiModel.getPort resolves because port names
		// are unique across the whole network.
		super(name, position);
		setWidth(width);
		setDepth(depth);
		setPortIn(portIn);
		setPortOut(portOut);
	}
}
