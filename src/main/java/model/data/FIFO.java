package model.data;

import common.Position;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Class FIFO.
 */
public class FIFO extends AbstractEntity implements Element, Comparable<FIFO> {

	// Attributes

	private int width;
	private int depth;
	private Process.PortIn portIn;
	private Process.PortOut portOut;

	// Constructors

	public FIFO(Position position) {
		// Only the position is set; the ports stay null, so the connection checks and toString
		// throw until both ports are set.
		super(position);
	}

	/**
	 * The width and depth setters may reject their values; a rejected value leaves the field at 0,
	 * and the constructor does not report it.
	 */
	public FIFO(String name, Process.PortIn portIn, Process.PortOut portOut, int width, int depth) {
		super(name);
		this.setPortIn(portIn);
		this.setPortOut(portOut);
		this.setWidth(width);
		this.setDepth(depth);
	}

	public FIFO(String name, Position position, Process.PortIn portIn, Process.PortOut portOut, int width, int depth) {
		super(name, position);
		this.setPortIn(portIn);
		this.setPortOut(portOut);
		this.setWidth(width);
		this.setDepth(depth);
	}

	// Methods

	public /* @Pure */int getWidth() {
		return this.width;
	}

	/* Sets the width only if CheckEntry accepts it; returns whether it was set. */
	public boolean setWidth(int width) {
		// A rejected width leaves the previous value in place.
		if (CheckEntry.checkWidthFIFO(width)) {
			this.width = width;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */int getDepth() {
		return this.depth;
	}

	/* Sets the depth only if CheckEntry accepts it; returns whether it was set. */
	public boolean setDepth(int depth) {
		if (CheckEntry.checkDepthFIFO(depth)) {
			this.depth = depth;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */Process.PortIn getPortIn() {
		return this.portIn;
	}

	/* @ => (this.portIn == portIn;); */
	public void setPortIn(Process.PortIn portIn) {
		this.portIn = portIn;
	}

	public /* @Pure */Process.PortOut getPortOut() {
		return this.portOut;
	}

	/* @ => (this.portOut == portOut;); */
	public void setPortOut(Process.PortOut portOut) {
		this.portOut = portOut;
	}

	// Interface's implementations

	@Override
	public int compareTo(FIFO FIFO1) {
		return super.compareTo(FIFO1);
	}

	/*
	 * @Effects @Return portIn.isHardConnected() || portOut.isHardConnected()
	 * => true; else false;
	 */
	public boolean isHardConnected() {
		// Both ports must be non-null; either port being hard connected is enough.
		if (this.getPortIn().isHardConnected() || this.getPortOut().isHardConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * @Effects @Return portIn.isSoftConnected() && portOut.isSoftConnected()
	 * => true; else false;
	 */
	public boolean isSoftConnected() {
		// Unlike the hard check, both ports must be soft connected.
		if ((this.getPortIn().isSoftConnected()) && (this.getPortOut().isSoftConnected())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitFIFO(this);
	}

	// ToString

	@Override
	public String toString() {

		String result;

		// Throws if either port is null.
		result = super.toString() + " " + "Width : " + this.getWidth() + " " + "Depth : " + this.getDepth() + " "
				+ "PortIn : " + this.getPortIn().getName() + " " + "PortOut : " + this.getPortOut().getName();

		return result;
	}
}
