/*
 * Links a process to the CPU running it; GuiModel lists and counts these per CPU by identity.
 */
package gui.model;

import messenger.MsnSoftAllocation;

/**
 * Process run as software on a CPU.
 */
public class SoftAllocation extends Allocation {

	private MsnSoftAllocation properties;
	/**
	 * Null until setCpu is called.
	 */
	private CPU cpu;

	public SoftAllocation(MsnSoftAllocation properties) {
		this.properties = properties;
	}

	public MsnSoftAllocation getProperties() {
		return properties;
	}

	public CPU getCpu() {
		return cpu;
	}

	public void setCpu(CPU cpu) {
		this.cpu = cpu;
	}
}
