package model.data;

import common.ComponentType;
import common.Position;

/**
 * 
 * A resource
 * 
 */
public abstract class AbstractResource extends AbstractEntity {

	/**
	 * Constructor of the class
	 * 
	 * @param name
	 *            The name of the node
	 */
	public AbstractResource(String name) {
		super(name);
	}

	/**
	 * Constructor of the class
	 * 
	 * @param position
	 *            The position of the node
	 */
	public AbstractResource(Position position) {
		super(position);
	}

	/**
	 * Constructor of the class
	 * 
	 * @param name
	 *            The name of the node
	 * @param position
	 *            The position of the node
	 */
	public AbstractResource(String name, Position position) {
		super(name, position);
	}

	// getters and setters
	public abstract ComponentType getType();
}
