/*
 * Message carrying a CPU's name and position, which are handed to MsnObject, and its CPUType,
 * which is kept here.
 */
package messenger;

import common.CPUType;
import common.Position;

/**
 * 
 * CPU message
 * 
 */
public class MsnCPU extends MsnObject {

	// Type
	private CPUType type;

	/*
	 * Getters and Setters
	 */
	public CPUType getType() {
		return type;
	}

	public void setType(CPUType pType) {
		type = pType;
	}

	/*
	 * Position-only constructor
	 */
	public MsnCPU(Position position) {
		// With this constructor the type stays null.
		super(position);
		setPosition(position);
	}

	/*
	 * Main constructor
	 */
	public MsnCPU(String name, Position position, CPUType type) {
		super(name, position);
		setType(type);
	}
}
