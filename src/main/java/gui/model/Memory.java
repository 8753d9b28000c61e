/*
 * Gives a memory's messenger properties a 75-pixel box, the far end of instruction and data
 * mappings.
 */
package gui.model;

import messenger.MsnMemory;

/**
 * Memory of the architecture tab.
 */
public class Memory extends GenericBox {

	private MsnMemory properties;

	public Memory(MsnMemory properties) {
		this.properties = properties;
	}

	public MsnMemory getProperties() {
		return properties;
	}
}
