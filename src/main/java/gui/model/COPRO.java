/*
 * Pairs a coprocessor's messenger properties with a 75-pixel box; GuiModel finds it by their name.
 */
package gui.model;

import messenger.MsnCOPRO;

/**
 * Coprocessor of the architecture tab.
 */
public class COPRO extends GenericBox {

	private MsnCOPRO properties;

	public COPRO(MsnCOPRO properties) {
		this.properties = properties;
	}

	public MsnCOPRO getProperties() {
		return properties;
	}
}
