package gui.model;

import common.Position;

import java.awt.Point;
import java.awt.Rectangle;

import messenger.MsnObject;

/**
 * Element of a fixed size that the user moves; its location is the top left corner of its bounds.
 */
public abstract class MoveableObject extends GraphicObject {

	/**
	 * Null until setLocation is called; every geometry method below needs it set first.
	 */
	private Point location;
	private int width;
	private int height;

	public MoveableObject(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * The messenger object the element was built from.
	 */
	public abstract MsnObject getProperties();

	/**
	 * Copies the location into the position of the properties, so that an update command sent
	 * afterwards carries where the element now is.
	 */
	public void computeGraphicalLocations() {
		// Builds a new Position on each call from the current location.
		getProperties().setPosition(new Position(location.x, location.y));
	}

	public boolean contains(Point point) {
		return getBounds().contains(point);
	}

	public Rectangle getBounds() {
		return new Rectangle(location.x, location.y, width, height);
	}

	public Point getCenter() {
		// Integer halves: a 75-wide box at x = 0 has its center at x = 37.
		return new Point(location.x + width / 2, location.y + height / 2);
	}

	public Point getLocation() {
		// Returns the stored Point itself, so changing it moves the element.
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public int getX() {
		return location.x;
	}

	public int getY() {
		return location.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
