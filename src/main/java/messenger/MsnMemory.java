/*
 * Carries a memory's type and size on top of the name and position that MsnObject holds, so the
 * core can receive a memory as one message.
 */
package messenger;

import common.MemoryType;
import common.Position;

/**
 * 
 * Memory message
 * 
 */
public class MsnMemory extends MsnObject {

	// Type
	private MemoryType type;

	// Size
	private int size;

	/*
	 * Getters and setters
	 */
	public MemoryType getType() {
		return type;
	}

	public void setType(MemoryType type) {
		this.type = type;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/*
	 * Position-only constructor
	 */
	public MsnMemory(Position position) {
		// The name, type and size stay unset here (null, null and 0), so the receiver has to
		// supply the name.
		super(position);
	}

	/*
	 * Main constructor
	 */
	public MsnMemory(String name, Position position, MemoryType type, int size) {
		super(name, position);
		setType(type);
		setSize(size);
	}
}
