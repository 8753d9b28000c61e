package gui.model;

import messenger.MsnProcess;

/**
 * Process of the process network tab, drawn as an oval; it may be allocated to a CPU or a COPRO.
 */
public class Process extends MoveableObject {

	public static final int WIDTH = 80;
	public static final int HEIGHT = 50;

	private MsnProcess properties;
	/**
	 * Null when the process is not placed. This field is separate from the lists that
	 * GuiModel.isAllocated reads.
	 */
	private Allocation allocation;

	public Process(MsnProcess properties) {
		super(WIDTH, HEIGHT);
		this.properties = properties;
	}

	public MsnProcess getProperties() {
		return properties;
	}

	/**
	 * The allocation of the process, null when it is not placed.
	 */
	public Allocation getAllocation() {
		return allocation;
	}

	public void setAllocation(Allocation allocation) {
		this.allocation = allocation;
	}

	/**
	 * The name of the process, as the allocation lists show it.
	 */
	public String toString() {
		return properties.getName();
	}
}
