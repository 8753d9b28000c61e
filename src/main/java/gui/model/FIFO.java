package gui.model;

import java.awt.Point;
import java.awt.Polygon;

import messenger.MsnFIFO;

/**
 * FIFO linking an out port to an in port: a rectangle in the middle of the line between the two
 * ports, and an arrow head at the in port. The points are computed from the ports each time, so
 * the FIFO follows them when they move.
 */
public class FIFO extends GraphicObject {

	/**
	 * Size of the rectangle along the line and across it.
	 */
	private static final int LENGTH = 30;
	/**
	 * The halves use integer division: 30 / 2 = 15 along the line and 12 / 2 = 6 across it.
	 */
	private static final int BREADTH = 12;

	/**
	 * Length of the arrow head and half of its width.
	 */
	private static final int ARROW_LENGTH = 10;
	private static final int ARROW_WIDTH = 5;

	private MsnFIFO properties;
	private Port portIn;
	private Port portOut;

	public FIFO(MsnFIFO properties, Port portIn, Port portOut) {
		this.properties = properties;
		this.portIn = portIn;
		this.portOut = portOut;
	}

	public boolean contains(Point point) {
		return getRectangle().contains(point);
	}

	/**
	 * Side of the rectangle facing the in port.
	 */
	public Point getEntry() {
		// A positive "along" points toward the in port, so +15 is the side facing it.
		return at(LENGTH / 2, 0);
	}

	/**
	 * Side of the rectangle facing the out port.
	 */
	public Point getOut() {
		return at(-LENGTH / 2, 0);
	}

	public Polygon getRectangle() {
		return polygon(at(-LENGTH / 2, BREADTH / 2), at(LENGTH / 2, BREADTH / 2),
				at(LENGTH / 2, -BREADTH / 2), at(-LENGTH / 2, -BREADTH / 2));
	}

	/**
	 * Arrow head pointing at the in port, its tip on the port's side.
	 */
	public Polygon getArrow() {
		// Example: with centers 100 apart, tip = 50 - 5 = 45 from the middle. On a horizontal or
		// vertical line, that puts it on the side of the in port's 10-pixel square.
		double tip = portOut.getCenter().distance(portIn.getCenter()) / 2 - Port.SIZE / 2;
		return polygon(at(tip, 0), at(tip - ARROW_LENGTH, ARROW_WIDTH), at(tip - ARROW_LENGTH, -ARROW_WIDTH));
	}

	/**
	 * Point at the given distances from the middle of the two ports: along the line from the out
	 * port to the in port, and across it.
	 */
	private Point at(double along, double across) {
		// Example: out port at (0,0) and in port at (100,0) give the unit vector (1,0), so at(15,
		// 6) is (65, 6). The "across" offset uses the unit vector turned a quarter turn.
		Point from = portOut.getCenter();
		Point to = portIn.getCenter();
		double length = from.distance(to);
		double ux = (to.x - from.x) / length;
		double uy = (to.y - from.y) / length;
		double x = (from.x + to.x) / 2.0 + ux * along - uy * across;
		double y = (from.y + to.y) / 2.0 + uy * along + ux * across;
		return new Point((int) Math.round(x), (int) Math.round(y));
	}

	private Polygon polygon(Point... points) {
		Polygon polygon = new Polygon();
		for (Point point : points) {
			polygon.addPoint(point.x, point.y);
		}
		return polygon;
	}

	public MsnFIFO getProperties() {
		return properties;
	}

	public Port getPortIn() {
		return portIn;
	}

	public Port getPortOut() {
		return portOut;
	}
}
