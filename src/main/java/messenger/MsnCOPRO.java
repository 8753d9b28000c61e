/*
 * Message carrying a co-processor's name and position, which are handed to MsnObject, and its
 * COPROType, which is kept here.
 */
package messenger;

import common.COPROType;
import common.Position;

/**
 * 
 * COPRO message
 * 
 */
public class MsnCOPRO extends MsnObject {

	// Type
	private COPROType type;

	/*
	 * Getters and setters
	 */
	public COPROType getType() {
		return type;
	}

	public void setType(COPROType type) {
		this.type = type;
	}

	/*
	 * Position-only constructor
	 */
	public MsnCOPRO(Position position) {
		// With this constructor the type stays null.
		super(position);
	}

	/*
	 * Main constructor
	 */
	public MsnCOPRO(String name, Position position, COPROType type) {
		super(name, position);
		setType(type);
	}
}
