/*
 * Message describing a port by its owning process name, its own name, position, PortType, width
 * and an optional FIFO name. The constructors each fill a different subset of these. Any field a
 * constructor skips keeps its Java default: null for the type, FIFO and process name, and 0 for
 * the width.
 */
package messenger;

import common.PortType;
import common.Position;

/**
 * 
 * Port message
 * 
 */
public class MsnPort extends MsnObject {

	// Type
	private PortType type;

	// Width
	private int width;

	// FIFO, can be null
	private String FIFO;

	// Name of the process the port belongs to
	private String nameProcess;

	/*
	 * Getters and setters
	 */
	public PortType getType() {
		return type;
	}

	public void setType(PortType type) {
		this.type = type;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getFIFO() {
		return FIFO;
	}

	public void setFIFO(String FIFO) {
		this.FIFO = FIFO;
	}

	public String getNameProcess() {
		return nameProcess;
	}

	public void setNameProcess(String nameProcess) {
		this.nameProcess = nameProcess;
	}

	/*
	 * Position-only constructor
	 */
	public MsnPort(Position position) {
		// Sets only the position; process name, type and FIFO stay null and width stays 0.
		super(position);
	}

	/*
	 * Main constructor
	 */
	public MsnPort(String nameProcess, Position position, PortType type) {
		// Passes no port name on, unlike the constructors that take one, and leaves the width at
		// 0.
		super(position);
		setNameProcess(nameProcess);
		setType(type);
	}

	public MsnPort(String name, Position position) {
		// Sets name and position only; type and process name stay null.
		super(name, position);
	}

	/*
	 * Main constructor
	 */
	public MsnPort(String nameProcess, String name, Position position, PortType type, int width) {
		super(name, position);
		setNameProcess(nameProcess);
		setType(type);
		setWidth(width);
	}

	/*
	 * Main constructor
	 */
	public MsnPort(String nameProcess, String name, Position position, PortType type, int width, String FIFO) {
		super(name, position);
		setNameProcess(nameProcess);
		setType(type);
		setWidth(width);
		setFIFO(FIFO);
	}
}
