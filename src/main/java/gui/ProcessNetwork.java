package gui;

import command.GuiCommandSet;

import common.PortType;
import common.Position;

import gui.model.FIFO;
import gui.model.GraphicObject;
import gui.model.GuiModel;
import gui.model.Port;
import gui.model.Process;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import messenger.MsnFIFO;
import messenger.MsnObjectSet;
import messenger.MsnPort;
import messenger.MsnProcess;

/**
 * Canvas for editing the process network: turns mouse and key input into commands on the shared
 * command set and rebuilds the drawing from the model when those commands call back.
 * 
 * <p>Ports are not placed by the user: in ports sit on the left side of their process, out ports
 * on the right side, so they follow the process when it moves.
 */
public class ProcessNetwork extends JComponent implements MouseListener, MouseMotionListener, KeyListener {

	/**
	 * SUID
	 */
	private static final long serialVersionUID = 1L;

	private ProcessNetworkToolbar processNetworkToolbar;
	private ProcessNetworkProperties processNetworkProperties;
	private Painter painter;
	private GuiModel model;
	private MsnObjectSet msnObjectSet;
	private GuiCommandSet commandSet;

	// for moving
	private Process movingProcess;
	/**
	 * Distance from the process's location to the press point, kept so a drag moves the process
	 * without it jumping to the cursor's corner.
	 */
	private Point movingOffset;

	// for FIFOs
	private Port dragFrom;
	/**
	 * Non-null only while a FIFO is being dragged; reset on every release.
	 */
	private Point linkFrom;
	private Point linkTo;

	// for delete
	private GraphicObject selection;

	/**
	 * All collaborators come from the shared objects, so this view and the command side see the
	 * same model and message set.
	 */
	public ProcessNetwork(GuiSharedObjects guiSharedObjects) {
		setModel(guiSharedObjects.getGuiModel());
		setProcessNetworkToolbar(guiSharedObjects.getProcessNetworkToolbar());
		setMsnObjectSet(guiSharedObjects.getMsnObjectSet());
		setGuiCommandSet(guiSharedObjects.getCommandSet());
		setPainter(new Painter());
		setProcessNetworkProperties(guiSharedObjects.getProcessNetworkProperties());
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);

		movingOffset = null;
		movingProcess = null;
		linkFrom = null;
		linkTo = null;
		dragFrom = null;
		selection = null;
	}

	/**
	 * Each removal first loads the object's properties into the message set, because the remove
	 * command takes its argument from there.
	 */
	private void deleteGraphicObject(GraphicObject object) {
		if (object instanceof Process) {
			msnObjectSet.setMsnProcess(((Process) object).getProperties());
			commandSet.getRemoveProcessCommand().execute();
		} else if (object instanceof Port) {
			msnObjectSet.setMsnPort(((Port) object).getProperties());
			commandSet.getRemovePortCommand().execute();
		} else if (object instanceof FIFO) {
			msnObjectSet.setMsnFIFO(((FIFO) object).getProperties());
			commandSet.getRemoveFIFOCommand().execute();
		}
		selectObject(null);
	}

	/**
	 * The location is copied into the properties before they are sent, so the update command
	 * carries the new position.
	 */
	private void onProcessMoved(Process process) {
		process.computeGraphicalLocations();
		msnObjectSet.setMsnProcess(process.getProperties());
		commandSet.getUpdateProcessCommand().execute();
	}

	/**
	 * A double click creates a process, or a port on the process under the mouse, as the mode
	 * says.
	 */
	private void mouseDoubleClicked(Point mousePos) {
		GraphicObject object = getObjectAt(mousePos);
		switch (processNetworkToolbar.getMode()) {
		case CREATE_PROCESS:
			// The new process is centered on the double click.
			mousePos.translate(-Process.WIDTH / 2, -Process.HEIGHT / 2);
			msnObjectSet.setMsnProcess(new MsnProcess(new Position(mousePos.x, mousePos.y)));
			commandSet.getCreateProcessCommand().execute();
			break;

		case ADD_IN_PORT:
		case ADD_OUT_PORT:
			if (object instanceof Process) {
				String nameProcess = ((Process) object).getProperties().getName();
				PortType type = (processNetworkToolbar.getMode() == ProcessNetworkMode.ADD_IN_PORT) ? PortType.IN : PortType.OUT;
				// The click point is sent as the port position, but createPort then calls
				// placePorts, which redraws every port of the process on its border.
				msnObjectSet.setMsnPort(new MsnPort(nameProcess, new Position(mousePos.x, mousePos.y), type));
				commandSet.getCreatePortCommand().execute();
			}
			break;
		}
		repaint();
	}

	/**
	 * The two ends may be dragged in either order: a FIFO is asked for only when one end is an in
	 * port and the other an out port.
	 */
	private void createFIFO(GraphicObject from, GraphicObject to) {
		// Trying both ends for each type lets the drag start at either port.
		Port portIn = castPort(from, PortType.IN);
		if (portIn == null) {
			portIn = castPort(to, PortType.IN);
		}

		Port portOut = castPort(from, PortType.OUT);
		if (portOut == null) {
			portOut = castPort(to, PortType.OUT);
		}

		// Two ports of the same type, a process, or a drop on the start port itself leave one end
		// null, so nothing is created.
		if ((portIn != null) && (portOut != null)) {
			// The FIFO is drawn halfway between its ports.
			Point in = portIn.getCenter();
			Point out = portOut.getCenter();
			// Integer midpoint: centers (100, 40) and (301, 80) give (200, 60).
			Position position = new Position((in.x + out.x) / 2, (in.y + out.y) / 2);
			MsnFIFO fifo = new MsnFIFO(null, position, 0, 0, portIn.getProperties().getName(), portOut.getProperties().getName());
			msnObjectSet.setMsnFIFO(fifo);
			commandSet.getCreateFIFOCommand().execute();
		}
	}

	/**
	 * Places the ports of the process on its oval: in ports on the left, out ports on the right,
	 * evenly spread from top to bottom.
	 */
	private void placePorts(Process process) {
		placePorts(process, PortType.IN, -1);
		placePorts(process, PortType.OUT, 1);
	}

	private void placePorts(Process process, PortType type, int side) {
		// The ports of this type are counted first, because the spacing depends on how many there
		// are.
		int count = 0;
		Iterator<Port> it = model.getPortIterator(process);
		while (it.hasNext()) {
			if (it.next().getProperties().getType() == type) {
				count++;
			}
		}

		Point center = process.getCenter();
		double a = process.getWidth() / 2.0;
		double b = process.getHeight() / 2.0;
		int i = 0;
		it = model.getPortIterator(process);
		while (it.hasNext()) {
			Port port = it.next();
			if (port.getProperties().getType() == type) {
				i++;
				// Point of the oval at that height: x = a * sqrt(1 - (dy / b)^2) from the center.
				double dy = process.getHeight() * i / (count + 1.0) - b;
				double dx = side * a * Math.sqrt(1 - (dy / b) * (dy / b));
				// Port.SIZE / 2 is taken off because the location is the port's top-left corner.
				// This centers the port on the oval point.
				port.setLocation(new Point((int) Math.round(center.x + dx) - Port.SIZE / 2,
						(int) Math.round(center.y + dy) - Port.SIZE / 2));
			}
		}
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		Graphics2D g2d = (Graphics2D) graphics;

		// The rubber-band line is drawn first, so everything else paints over it.
		if ((linkFrom != null) && (linkTo != null)) {
			graphics.drawLine(linkFrom.x, linkFrom.y, linkTo.x, linkTo.y);
		}

		// 1) draw FIFOs, beneath the processes and ports they link
		Iterator<FIFO> itFIFO = model.getFIFOIterator();
		while (itFIFO.hasNext()) {
			g2d.setColor(Color.BLACK);
			painter.paintFIFO(g2d, itFIFO.next());
		}

		// 2) draw processes
		Iterator<Process> itProcess = model.getProcessIterator();
		while (itProcess.hasNext()) {
			painter.paint(g2d, itProcess.next());
		}

		// 3) draw ports, on the border of their process
		Iterator<Port> itPort = model.getPortIterator();
		while (itPort.hasNext()) {
			painter.drawPort(g2d, itPort.next());
		}
	}

	/**
	 * Returns the first object in model order (ports, FIFOs, processes) that contains the point,
	 * or null over empty space.
	 */
	private GraphicObject getObjectAt(Point mousePos) {
		GraphicObject object = null;
		Iterator<GraphicObject> it = model.getProcessNetworkIterator();
		// The loop stops at the first hit, so when objects overlap the earliest in model order
		// wins.
		while (it.hasNext() && object == null) {
			GraphicObject obj = it.next();
			if (obj.contains(mousePos)) {
				object = obj;
			}
		}
		return object;
	}

	private void selectObject(GraphicObject object) {
		// Only the old selection's flags are cleared here. Callers such as createProcess set the
		// new object's flag themselves.
		if (selection != null) {
			selection.setSelected(false);
			selection.setHighlighted(false);
		}

		selection = object;
		processNetworkProperties.updateSelectedObject(object);
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
		// double click at mouse release
		if (SwingUtilities.isLeftMouseButton(e)) {
			// Click counts 2, 4, 6 each act as a double click. A triple click does nothing.
			if ((e.getClickCount() % 2) == 0) {
				mouseDoubleClicked(e.getPoint());
			}
		}
	}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {
		Point mousePos = e.getPoint();

		// 1) selection of object under mouse (deselection of other)
		GraphicObject selection = getObjectAt(mousePos);
		Iterator<GraphicObject> itObject = model.getProcessNetworkIterator();
		while (itObject.hasNext()) {
			GraphicObject obj = itObject.next();
			obj.setSelected(obj == selection);
		}
		this.selection = selection;
		processNetworkProperties.updateSelectedObject(selection);

		if (SwingUtilities.isLeftMouseButton(e)) {
			// drag or FIFO creation
			if (processNetworkToolbar.getMode() == ProcessNetworkMode.ADD_FIFO) {
				if (selection instanceof Port) {
					dragFrom = (Port) selection;
					// linkFrom is set only when the press lands on a port in ADD_FIFO mode. It is
					// the check mouseReleased uses to know a FIFO drag is in progress.
					linkFrom = dragFrom.getCenter();
				}
			} else if (selection instanceof Process) {
				movingProcess = (Process) selection;
				Point pos = movingProcess.getLocation();
				// A process at (50, 50) pressed at (70, 65) gives the offset (20, 15).
				movingOffset = new Point(mousePos.x - pos.x, mousePos.y - pos.y);
			}
		}
		// Focus is needed for keyPressed to receive the Delete key.
		requestFocus(); // input for keyboard
	}

	/**
	 * All drag and link state is reset on every release.
	 */
	public void mouseReleased(MouseEvent e) {
		// A press sets either the link state or movingProcess, never both, so only one of these
		// branches can run.
		if (linkFrom != null) {
			// create FIFO
			GraphicObject object = getObjectAt(e.getPoint());
			if (object != null) {
				createFIFO(dragFrom, object);
			}
		} else if (movingProcess != null) {
			// update (move) the process
			onProcessMoved(movingProcess);
		}

		movingProcess = null;
		movingOffset = null;
		linkFrom = null;
		linkTo = null;
		dragFrom = null;

		repaint();
	}

	public void mouseDragged(MouseEvent e) {
		if ((movingProcess != null) && SwingUtilities.isLeftMouseButton(e)) {
			Point pos = e.getPoint();
			// Continuing the example, a drag to (120, 95) puts the process at (100, 80).
			pos.translate(-movingOffset.x, -movingOffset.y);
			movingProcess.setLocation(pos);
			// Ports follow the process while it is dragged. The update command is sent only once,
			// on release, by onProcessMoved.
			placePorts(movingProcess);
			repaint();
		} else if ((linkFrom != null) && SwingUtilities.isLeftMouseButton(e)) {
			linkTo = e.getPoint();
			repaint();
		}
	}

	/**
	 * Highlights only the first object under the cursor and clears the rest.
	 */
	public void mouseMoved(MouseEvent e) {
		GraphicObject object = getObjectAt(e.getPoint());
		Iterator<GraphicObject> it = model.getProcessNetworkIterator();
		while (it.hasNext()) {
			GraphicObject obj = it.next();
			obj.setHighlighted(obj == object);
		}
		repaint();
	}

	public void keyPressed(KeyEvent e) {
		// Delete arrives here only while the canvas has the focus, which mousePressed requests.
		if ((e.getKeyCode() == KeyEvent.VK_DELETE) && (selection != null)) {
			deleteGraphicObject(selection);
		}
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}


	/////////////////////////////////////////////////////////////////////////
	//   Call-backs
	/////////////////////////////////////////////////////////////////////////

	public void createNewProcessNetwork() {
		model.clearProcessNetwork();
		selectObject(null);
	}

	/**
	 * Called after the create command; the new process is added to the model already selected.
	 */
	public void createProcess(MsnProcess msnProcess) {
		Process process = new Process(msnProcess);
		Position position = msnProcess.getPosition();
		process.setLocation(new Point(position.getX(), position.getY()));
		process.setSelected(true);
		model.addProcess(process);
		selectObject(process);
	}

	/**
	 * The port goes on the process named by the message; the ports of that process are placed
	 * again.
	 */
	public void createPort(MsnPort msnPort) {
		// The process is found by the name the message carries, so that name must already be in
		// the model.
		Process process = model.getProcess(msnPort.getNameProcess());
		Port port = new Port(msnPort, process);
		port.setSelected(true);
		model.addPort(port);
		placePorts(process);
		selectObject(port);
	}

	/**
	 * The ports are found by the names the message carries.
	 */
	public void createFIFO(MsnFIFO msnFIFO) {
		Port portIn = model.getPort(msnFIFO.getPortIn());
		Port portOut = model.getPort(msnFIFO.getPortOut());
		FIFO fifo = new FIFO(msnFIFO, portIn, portOut);
		fifo.setSelected(true);
		model.addFIFO(fifo);
		selectObject(fifo);
	}

	public void removeProcess(MsnProcess msnProcess) {
		Process process = model.getProcess(msnProcess.getName());
		model.removeProcessNetworkObject(process);
		repaint();
	}

	public void removePort(MsnPort msnPort) {
		Port port = model.getPort(msnPort.getName());
		model.removeProcessNetworkObject(port);
		// The port object is still held after its removal, so its process can be found and the
		// remaining ports spread out again.
		placePorts(port.getProcess());
		repaint();
	}

	public void removeFIFO(MsnFIFO msnFIFO) {
		FIFO fifo = model.getFIFO(msnFIFO.getName());
		model.removeProcessNetworkObject(fifo);
		repaint();
	}

	/**
	 * The message carries the old name in name and the new name in newName; newName is cleared
	 * after the rename so it does not apply twice. The ports keep the name of their process.
	 */
	public void updateProcess(MsnProcess msnProcess) {
		Process process = model.getProcess(msnProcess.getName());
		MsnProcess properties = process.getProperties();

		properties.setName(msnProcess.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnProcess.getPosition());

		Iterator<Port> it = model.getPortIterator(process);
		while (it.hasNext()) {
			// Ports store their process by name, so they take the new name or a later lookup by
			// that name would miss them.
			it.next().getProperties().setNameProcess(msnProcess.getNewName());
		}

		processNetworkProperties.updateSelectedObject(process);

		repaint();
	}

	public void updatePort(MsnPort msnPort) {
		Port port = model.getPort(msnPort.getName());
		MsnPort properties = port.getProperties();

		properties.setName(msnPort.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnPort.getPosition());
		properties.setWidth(msnPort.getWidth());

		processNetworkProperties.updateSelectedObject(port);

		repaint();
	}

	public void updateFIFO(MsnFIFO msnFIFO) {
		FIFO fifo = model.getFIFO(msnFIFO.getName());
		MsnFIFO properties = fifo.getProperties();

		properties.setName(msnFIFO.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnFIFO.getPosition());
		properties.setWidth(msnFIFO.getWidth());
		properties.setDepth(msnFIFO.getDepth());

		processNetworkProperties.updateSelectedObject(fifo);

		repaint();
	}


	/////////////////////////////////////////////////////////////////////////
	//   Cast helpers
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the object as a port of the given type, or null for anything else.
	 */
	private Port castPort(GraphicObject object, PortType type) {
		if ((object instanceof Port) && (((Port) object).getProperties().getType() == type)) {
			return (Port) object;
		}
		return null;
	}

	// Setters

	private void setProcessNetworkToolbar(ProcessNetworkToolbar processNetworkToolbar) {
		this.processNetworkToolbar = processNetworkToolbar;
	}

	private void setPainter(Painter painter) {
		this.painter = painter;
	}

	public void setModel(GuiModel model) {
		this.model = model;
	}

	private void setMsnObjectSet(MsnObjectSet msnObjectSet) {
		this.msnObjectSet = msnObjectSet;
	}

	private void setGuiCommandSet(GuiCommandSet guiCommandSet) {
		this.commandSet = guiCommandSet;
	}

	private void setProcessNetworkProperties(ProcessNetworkProperties processNetworkProperties) {
		this.processNetworkProperties = processNetworkProperties;
	}
}
