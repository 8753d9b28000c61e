package gui.model;

import java.awt.Point;
import java.awt.geom.Line2D;

/**
 * Mapping of a CPU to a memory, drawn as a line between their centers.
 */
public abstract class MemoryMapping extends GraphicObject {

	/**
	 * Distance in pixels from the line within which a point is on the mapping.
	 */
	private static final int TOLERANCE = 3;

	private CPU cpu;
	private Memory memory;

	public MemoryMapping(CPU cpu, Memory memory) {
		this.cpu = cpu;
		this.memory = memory;
	}

	public boolean contains(Point point) {
		Point from = cpu.getCenter();
		Point to = memory.getCenter();
		// Measures distance to the segment, not the infinite line, so points beyond either center
		// miss. The test is inclusive: a point exactly 3 pixels away still hits. Centers are read
		// on each call, so the hit area follows moved boxes.
		return Line2D.ptSegDist(from.x, from.y, to.x, to.y, point.x, point.y) <= TOLERANCE;
	}

	public CPU getCPU() {
		return cpu;
	}

	public Memory getMemory() {
		return memory;
	}
}
