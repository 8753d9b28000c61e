package gui.model;

import java.awt.Point;

/**
 * Element drawn in one of the tabs: it can be selected and highlighted, and tells whether a point
 * of the drawing lies on it.
 */
public abstract class GraphicObject {

	/**
	 * Independent flags, both false when the object is created; nothing here links selection to
	 * highlighting.
	 */
	private boolean selected;
	private boolean highlighted;

	/**
	 * Tells whether the point, in the coordinates of the drawing, lies on this element.
	 */
	public abstract boolean contains(Point point);

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
