package messenger;

import common.Position;

/**
 * 
 * Message of a named element with a position
 * 
 */
public abstract class MsnObject {

	// Name
	private String name;

	// New name, null unless the element is renamed
	private String newName;

	// Position
	private Position position;

	/*
	 * Getters and setters
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNewName() {
		return newName;
	}

	/**
	 * A null new name keeps the current name; any other value renames the element when the message
	 * is applied.
	 */
	public void setNewName(String newName) {
		this.newName = newName;
	}

	public Position getPosition() {
		return position;
	}

	public void setPosition(Position position) {
		this.position = position;
	}

	/*
	 * Position-only constructor
	 */
	public MsnObject(Position position) {
		// The name and the new name both stay null here; only the position is given.
		setPosition(position);
	}

	/*
	 * Main constructor
	 */
	public MsnObject(String name, Position position) {
		setName(name);
		setPosition(position);
	}
}
