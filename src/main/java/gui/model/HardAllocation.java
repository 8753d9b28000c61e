/*
 * Links a process to the COPRO building it; GuiModel finds it by comparing this COPRO by identity.
 */
package gui.model;

import messenger.MsnHardAllocation;

/**
 * Process made in hardware by a COPRO.
 */
public class HardAllocation extends Allocation {

	private MsnHardAllocation properties;
	/**
	 * Null until setCopro is called.
	 */
	private COPRO copro;

	public HardAllocation(MsnHardAllocation properties) {
		this.properties = properties;
	}

	public MsnHardAllocation getProperties() {
		return properties;
	}

	public COPRO getCopro() {
		return copro;
	}

	public void setCopro(COPRO copro) {
		this.copro = copro;
	}
}
