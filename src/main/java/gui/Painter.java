/*
 * Draws the editor's model elements onto a Java2D Graphics: processes as named ovals, FIFOs as
 * lines with an arrow and a rectangle, ports as small squares, CPU, coprocessor and memory blocks
 * as captioned boxes, and CPU-to-memory mappings as plain lines. Each method reads geometry and
 * the highlighted/selected flags from the model object at call time and picks colors from the
 * constants below. The three block types share drawBox, which narrows the clip while drawing and
 * then restores it. Methods leave the Graphics color changed, and paintFIFO draws part of its
 * output in whatever color it receives.
 */
package gui;

import common.PortType;

import gui.model.COPRO;
import gui.model.CPU;
import gui.model.DataMemory;
import gui.model.FIFO;
import gui.model.GenericBox;
import gui.model.InstructionMemory;
import gui.model.Memory;
import gui.model.Port;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class Painter {

	/**
	 * Length in pixels of each corner tick in a selection mark; drawBox also uses it as the gap
	 * between the box and its marks.
	 */
	private static final int SELECTION_BORDER = 5;
	private static final Color SELECTION_COLOR = Color.GRAY;
	private static final Color HIGHLIGHT_COLOR = Color.LIGHT_GRAY;
	private static final Color PROCESS_BACK_COLOR = new Color(230, 230, 230);
	/**
	 * COPRO_COLOR and MEMORY_COLOR alias this value, so changing it recolors all three block
	 * types.
	 */
	private static final Color CPU_COLOR = new Color(230, 230, 230);
	private static final Color COPRO_COLOR = CPU_COLOR;
	private static final Color MEMORY_COLOR = CPU_COLOR;

	private static final Color MAPPING_SELECTED_COLOR = Color.BLACK;
	private static final Color MAPPING_HIGHLIGHTED_COLOR = Color.LIGHT_GRAY;
	private static final Color DATA_MEMORY_COLOR = Color.GRAY;
	private static final Color INSTRUCTION_MEMORY_COLOR = Color.BLUE.brighter().brighter().brighter();
	private static final Color PORT_STANDARD_BORDER_COLOR = Color.GRAY;
	private static final Color PORT_SELECTED_BORDER_COLOR = Color.BLACK;
	private static final Color PORT_BACK_COLOR = Color.WHITE;
	private static final Color OUT_PORT_BACK_COLOR = Color.gray;
	private static final Color PORT_HIGHLIGHT_BORDER_COLOR = Color.BLACK;
	private static final Color PORT_HIGHLIGHT_BACK_COLOR = Color.WHITE;

	/**
	 * Highlight only changes the fill. The fill comes before the black outline so the outline
	 * stays visible. Selection marks sit at the corners of the oval's bounding rectangle, two
	 * strokes per corner forming an L.
	 */
	public void paint(Graphics2D g,gui.model.Process process) {

		if (process.isHighlighted()) {
			g.setColor(HIGHLIGHT_COLOR);
		}
		else
			g.setColor(PROCESS_BACK_COLOR);

		int x = process.getX();
		int y = process.getY();
		int w = process.getWidth();
		int h = process.getHeight();

		g.fillOval(x, y, w, h);
		g.setColor(Color.BLACK);
		g.drawOval(x, y, w, h);

		if (process.isSelected()) {
			g.setColor(SELECTION_COLOR);

			g.drawLine(x, y, x + SELECTION_BORDER, y);
			g.drawLine(x, y, x, y + SELECTION_BORDER);

			g.drawLine(x, y + h, x, y + h - SELECTION_BORDER);
			g.drawLine(x, y + h, x + SELECTION_BORDER, y + h);

			g.drawLine(x + w, y, x + w - SELECTION_BORDER, y);
			g.drawLine(x + w, y, x + w, y + SELECTION_BORDER);

			g.drawLine(x + w, y + h - SELECTION_BORDER, x + w, y + h);
			g.drawLine(x + w - SELECTION_BORDER, y + h, x + w, y + h);



		}
		// draw name
		g.setColor(Color.BLACK);
		String name = process.getProperties().getName();
		Rectangle2D rect = g.getFontMetrics().getStringBounds(name, g);
		// Centers the name under the oval with its baseline 15 px below the bottom; e.g. center x
		// 100 and text width 40 give x = 80.
		g.drawString(name, (int)(process.getCenter().x-rect.getWidth()/2), process.getY()+process.getHeight()+15);

	}

	/**
	 * The two connecting lines and the arrow have no setColor before them, so they use the color
	 * current on entry. The rectangle is filled afterwards so it covers the line ends. Highlight
	 * takes precedence over selection.
	 */
	public void paintFIFO(Graphics g,FIFO fifo) {

		Port inPort = fifo.getPortIn();
		Port outPort = fifo.getPortOut();
		Point x1 = inPort.getCenter();
		Point x2 = outPort.getCenter();

		Point entry = fifo.getEntry();
		Point out = fifo.getOut();

		boolean selected = fifo.isSelected();



		g.drawLine(x1.x, x1.y, entry.x, entry.y);
		g.drawLine(out.x, out.y, x2.x, x2.y);



		g.fillPolygon(fifo.getArrow());


		if (fifo.isHighlighted())
			g.setColor(HIGHLIGHT_COLOR);
		else if (fifo.isSelected())
			g.setColor(Color.GRAY);
		else
			g.setColor(Color.WHITE);

		Polygon rect = fifo.getRectangle();
		g.fillPolygon(rect);

		g.setColor(Color.BLACK);
		g.drawPolygon(rect);

	}

	/**
	 * Fill is white when highlighted, otherwise white for IN ports and gray for the rest. For the
	 * border, highlight is checked before selection. drawRect with the same size reaches one pixel
	 * past the fill on the right and bottom.
	 */
	public void drawPort(Graphics2D g, Port port) {

		Rectangle box = port.getBounds();
		if (port.isHighlighted()) {
			g.setColor(PORT_HIGHLIGHT_BACK_COLOR);
		}
		else {
			if (port.getProperties().getType() == PortType.IN)
				g.setColor(PORT_BACK_COLOR);
			else
				g.setColor(OUT_PORT_BACK_COLOR);

		}
		g.fillRect(box.x, box.y, box.width, box.height);

		if (port.isHighlighted()) {
			if (port.getProperties().getType() == PortType.IN)
				g.setColor(PORT_HIGHLIGHT_BORDER_COLOR);
			else
				g.setColor(OUT_PORT_BACK_COLOR);

		}
		else if (port.isSelected())
			g.setColor(PORT_SELECTED_BORDER_COLOR);

		else
			g.setColor(PORT_STANDARD_BORDER_COLOR);

		g.drawRect(box.x, box.y, box.width, box.height);

	}

	public void drawCPU(Graphics2D g, CPU cpu) {
		drawBox(g, cpu.getBounds(), "CPU", CPU_COLOR, cpu.isHighlighted(), cpu.isSelected(), cpu.getProperties().getName());
	}

	public void drawCOPRO(Graphics2D g, COPRO copro) {
		drawBox(g, copro.getBounds(), "COPRO", COPRO_COLOR, copro.isHighlighted(), copro.isSelected(), copro.getProperties().getName());


	}

	public void drawMemory(Graphics2D g, Memory memory) {
		drawBox(g, memory.getBounds(), "MEM", MEMORY_COLOR, memory.isHighlighted(), memory.isSelected(),
				memory.getProperties().getName());
		Point location=memory.getLocation();
		// Drawn after drawBox has restored the clip, 48 px below the memory's location, under the
		// caption and name.
		g.drawString(memory.getProperties().getType().toString(), location.x+5, location.y+48);
	}

	/**
	 * The clip is the bounds grown by one pixel per side, so the outline at x+width and y+height
	 * survives. The clip is restored before the selection marks because they lie outside the
	 * bounds. Highlight uses a darker shade of the base color.
	 */
	private void drawBox(Graphics2D g, Rectangle bounds, String caption, Color color, boolean highlight, boolean selected, String text) {
		Rectangle clippingRegion = g.getClipBounds();

		if (highlight)
			g.setColor(color.darker());
		else
			g.setColor(color);

		g.setClip(bounds.x-1, bounds.y-1, bounds.width+2, bounds.height+2);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

		g.setColor(Color.BLACK);
		g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, 5, 5);

		Rectangle2D r = g.getFontMetrics().getStringBounds(caption, g);
		// Layout trace: with bounds.y = 100 and text height 15, the caption baseline is 115, the
		// separator is at 117 and the name baseline is 132.
		g.drawString(caption, bounds.x+5, (int)(bounds.y+r.getHeight()));
		g.setColor(Color.GRAY);
		int yline=(int) (bounds.y+r.getHeight())+2;
		// The separator has a fixed length, ending at x+73, so it does not follow bounds.width.
		g.drawLine(bounds.x+1, yline, bounds.x+GenericBox.WIDTH-2, yline);
		yline+=15;
		g.drawString(text, bounds.x+5, yline);
		g.setClip(clippingRegion);

		if (selected) {
			// Grows the box by SELECTION_BORDER on every side; e.g. bounds (10,10,80,60) give a
			// mark frame of (5,5,90,70).
			int x = bounds.x - SELECTION_BORDER;
			int y = bounds.y - SELECTION_BORDER;
			int w = bounds.width + SELECTION_BORDER * 2;
			int h = bounds.height + SELECTION_BORDER * 2;

			g.setColor(SELECTION_COLOR);

			g.drawLine(x, y, x + SELECTION_BORDER, y);
			g.drawLine(x, y, x, y + SELECTION_BORDER);

			g.drawLine(x, y + h, x, y + h - SELECTION_BORDER);
			g.drawLine(x, y + h, x + SELECTION_BORDER, y + h);

			g.drawLine(x + w, y, x + w - SELECTION_BORDER, y);
			g.drawLine(x + w, y, x + w, y + SELECTION_BORDER);

			g.drawLine(x + w, y + h - SELECTION_BORDER, x + w, y + h);
			g.drawLine(x + w - SELECTION_BORDER, y + h, x + w, y + h);
		}

	}

	/**
	 * Connects the CPU center to the memory center. Unlike ports and FIFOs, selection is checked
	 * before highlight here.
	 */
	public void drawDataMemory(Graphics2D g, DataMemory dataMemory) {

		Point from = dataMemory.getCPU().getCenter();
		Point to = dataMemory.getMemory().getCenter();


		if (dataMemory.isSelected())
			g.setColor(MAPPING_SELECTED_COLOR);
		else if (dataMemory.isHighlighted())
			g.setColor(MAPPING_HIGHLIGHTED_COLOR);

		else
			g.setColor(DATA_MEMORY_COLOR);

		g.drawLine(from.x, from.y, to.x, to.y);
	}



	/**
	 * Follows the same precedence as drawDataMemory and differs only in the unselected,
	 * unhighlighted color.
	 */
	public void drawInstructionMemory(Graphics2D g, InstructionMemory instructionMemory) {

		Point from = instructionMemory.getCPU().getCenter();
		Point to = instructionMemory.getMemory().getCenter();


		if (instructionMemory.isSelected())
			g.setColor(MAPPING_SELECTED_COLOR);
		else if (instructionMemory.isHighlighted())
			g.setColor(MAPPING_HIGHLIGHTED_COLOR);
		else
			g.setColor(INSTRUCTION_MEMORY_COLOR);

		g.drawLine(from.x, from.y, to.x, to.y);

	}



}
