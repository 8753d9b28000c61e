package gui.model;

/**
 * Box of the architecture tab (CPU, COPRO or memory); mappings are drawn between box centers.
 */
public abstract class GenericBox extends MoveableObject {

	/**
	 * Size of a box; the architecture view centers a new box on the double click by moving the
	 * point up and left by half of it (37).
	 */
	public static final int WIDTH = 75;
	public static final int HEIGHT = 75;

	public GenericBox() {
		// Every box has this one size, so its center is its location plus 37 on each axis.
		super(WIDTH, HEIGHT);
	}
}
