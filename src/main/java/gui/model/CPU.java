/*
 * Gives a processor's messenger properties a 75-pixel box that mappings and soft allocations
 * reference.
 */
package gui.model;

import messenger.MsnCPU;

/**
 * Processor of the architecture tab.
 */
public class CPU extends GenericBox {

	private MsnCPU properties;

	public CPU(MsnCPU properties) {
		this.properties = properties;
	}

	public MsnCPU getProperties() {
		return properties;
	}
}
