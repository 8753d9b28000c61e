package model.data;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Class HardAllocation.
 */
public class HardAllocation implements Element, Allocation, Comparable<HardAllocation> {

	// Attributes

	private Process process;

	private COPRO resource;

	private String pathVHDL;

	private int userControl;

	private int userState;

	// Constructors

	/* @Complet */
	public HardAllocation(Process process, COPRO resource, String pathVHDL, int userControl, int userState) {
		// The process and resource must be non-null, since compareTo, equals and toString
		// dereference them.
		this.setProcess(process);
		this.setResource(resource);
		this.setPathVHDL(pathVHDL);
		// A rejected userControl or userState leaves the field at 0, with no sign of it from the
		// constructor.
		this.setUserControl(userControl);
		this.setUserState(userState);
	}

	// Methods

	/* @Pure */
	public Process getProcess() {
		return this.process;
	}

	/* @ => (this.process == process); */
	public void setProcess(Process process) {
		this.process = process;
	}

	/* @Pure */
	public COPRO getResource() {
		return this.resource;
	}

	/* @ => (this.resource == copro); */
	public void setResource(COPRO copro) {
		this.resource = copro;
	}

	/* @Pure */
	public String getPathVHDL() {
		return this.pathVHDL;
	}

	/* @ => (this.pathVHDL == pathVHDL); */
	public void setPathVHDL(String pathVHDL) {
		this.pathVHDL = pathVHDL;
	}

	public /* @Pure */int getUserControl() {
		return this.userControl;
	}

	/* Sets userControl only if CheckEntry accepts it; returns whether it was set. */
	public boolean setUserControl(int userControl) {
		if (CheckEntry.checkUserControl(userControl)) {
			this.userControl = userControl;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */int getUserState() {
		return this.userState;
	}

	/* Sets userState only if CheckEntry accepts it; returns whether it was set. */
	public boolean setUserState(int userState) {
		if (CheckEntry.checkUserState(userState)) {
			this.userState = userState;
			return true;
		} else {
			return false;
		}
	}

	// Interface's implementations

	@Override
	public void accept(Visitor visitor) {
		visitor.visitHardAllocation(this);
	}

	/*
	 * Orders by process, then by resource when the processes compare equal.
	 */
	@Override
	public int compareTo(HardAllocation hardAllocation) {
		// Orders by process first; the resources are compared only when the processes tie.
		return (this.getProcess().compareTo(hardAllocation.getProcess()) != 0) ? this.getProcess().compareTo(
				hardAllocation.getProcess()) : this
				.getResource().compareTo(hardAllocation.getResource());
	}

	/*
	 * Two hard allocations are equal when both their process and their
	 * resource are equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (object instanceof HardAllocation) {
			// Only process and resource count; path and user values are ignored, and hashCode
			// follows the same two.
			return (this.getProcess().equals(((HardAllocation) object).getProcess()) && this.getResource().equals(
					((HardAllocation) object).getResource()));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return 31 * this.getProcess().hashCode() + this.getResource().hashCode();
	}

	// ToString

	@Override
	public String toString() {

		String result;

		result = "Process : " + this.getProcess().getName() + " " + "Resource : " + this.getResource().getName() + " "
				+ "PathVHDL : " + this.getPathVHDL() + " " + "UserControl : " + this.getUserControl() + " "
				+ "UserState : " + this.getUserState();

		return result;
	}
}
