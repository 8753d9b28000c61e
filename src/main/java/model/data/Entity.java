package model.data;

import common.Position;

/**
 * interface Entity.
 */
public interface Entity {

	// Methods

	/* @Pure */
	public String getName();

	/**
	 * Returns whether the name was accepted.
	 */
	public boolean setName(String name);

	public void setPosition(Position position);

	/* @Pure */
	public Position getPosition();

	/**
	 * Ordering between any two entities, not just those of one type.
	 */
	public /* @Pure */int compareTo(Entity entity);

	public /* @Pure */boolean equals(Entity entity);

	public /* @Pure */int hashCode();

}
