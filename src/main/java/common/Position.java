package common;

/**
 * Position of an element in the drawing area, in pixels.
 */
public class Position implements Cloneable {

	private int x;

	private int y;

	/*
	 * Constructors
	 */
	public Position() {
		this(0, 0);
	}

	/**
	 * Both constructors go through the setters, so any rule added to a setter also covers new
	 * positions.
	 */
	public Position(int x, int y) {
		setX(x);
		setY(y);
	}

	/*
	 * Getters and setters
	 */
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public Position clone() {
		// Returns a new object with the same coordinates, so moving the copy leaves this one where
		// it was.
		return new Position(getX(), getY());
	}

	@Override
	public String toString() {
		return "(" + getX() + ", " + getY() + ")";
	}
}
