package gui.model;

import messenger.MsnPort;

/**
 * In or out port of a process, drawn as a small square.
 */
public class Port extends MoveableObject {

	/**
	 * FIFO.getArrow subtracts half of this (5), so the arrow tip stops at the side of the square.
	 */
	public static final int SIZE = 10;

	private MsnPort properties;
	private Process process;

	public Port(MsnPort properties, Process process) {
		super(SIZE, SIZE);
		this.properties = properties;
		this.process = process;
	}

	public MsnPort getProperties() {
		return properties;
	}

	/**
	 * The process the port belongs to.
	 */
	public Process getProcess() {
		return process;
	}
}
