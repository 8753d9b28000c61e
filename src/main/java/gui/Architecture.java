/*
 * Displays the CPU, coprocessor, memory and bus objects held in the GUI model, and turns mouse and
 * keyboard gestures on them into commands. Creating, deleting, linking and finishing a move work
 * the same way: the code fills the matching slot of the shared message set, then executes the
 * matching command from the command set. The public call-backs such as createCPU or removeMemory
 * are the entry points that change the model and repaint. Press, drag and release share the moving
 * and link fields: mousePressed fills them according to the toolbar mode, mouseDragged reads them,
 * and mouseReleased always clears them.
 */
package gui;

import command.GuiCommandSet;

import common.Position;

import gui.model.COPRO;
import gui.model.CPU;
import gui.model.DataMemory;
import gui.model.GenericBox;
import gui.model.GraphicObject;
import gui.model.GuiModel;
import gui.model.InstructionMemory;
import gui.model.Memory;
import gui.model.MoveableObject;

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

import log.ConcreteLog;
import log.Log;

import messenger.MsnCOPRO;
import messenger.MsnCPU;
import messenger.MsnDataMappingCPUMemory;
import messenger.MsnInstructionMappingCPUMemory;
import messenger.MsnMemory;
import messenger.MsnObjectSet;

/**
 * Acts as its own mouse, mouse-motion and key listener, so all gesture state lives in the fields
 * below and is shared by the handlers.
 */
public class Architecture extends JComponent implements MouseListener, MouseMotionListener, KeyListener {
	
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 1L;
	
	private ArchitectureToolbar architectureToolbar;
	private ArchitectureProperties architectureProperties;
	private Painter painter; 
	private GuiModel model;
	private MsnObjectSet msnObjectSet;
	private GuiCommandSet commandSet;
	
	// for moving
	private MoveableObject movingComponent;
	/**
	 * Vector from the grabbed component's location to the press point, kept so the component does
	 * not jump to the cursor while dragged; null when no move is in progress.
	 */
	private Point movingOffset;

	// for links
	private GraphicObject dragFrom;
	/**
	 * Center of the box a link drag started from; a non-null value is what marks a link as being
	 * created.
	 */
	private Point linkFrom;
	/**
	 * Current end of the rubber-band line; it stays null until the first drag event, so no line is
	 * painted for a plain click.
	 */
	private Point linkTo;
	
	// for delete
	private GraphicObject selection;
	
	public Architecture(GuiSharedObjects guiSharedObjects) {
		setModel(guiSharedObjects.getGuiModel());
		setArchitectureToolbar(guiSharedObjects.getArchitectureToolbar());
		setMsnObjectSet(guiSharedObjects.getMsnObjectSet());
		setGuiCommandSet(guiSharedObjects.getCommandSet());
		setPainter(new Painter());
		setArchitectureProperties(guiSharedObjects.getArchitectureProperties());
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		
		// Starting with every gesture field at null means isDragging and isCreatingLink both
		// report false until the first press.
		movingOffset = null;
		movingComponent = null;
		linkFrom = null;
		linkTo = null;
		dragFrom = null;
		selection = null;
	}
	
	private void deleteGraphicObject(GraphicObject object) {
	
		// Each branch fills one slot of msnObjectSet and then executes the matching remove
		// command; at most one branch runs because the cast helpers return null for any other
		// type.
		CPU cpu = castCPU(object);
		if (cpu != null) {
			msnObjectSet.setMsnCPU(cpu.getProperties());
			commandSet.getRemoveCPUCommand().execute();
		}

		COPRO copro = castCOPRO(object);
		if (copro != null) {
			msnObjectSet.setMsnCOPRO(copro.getProperties());
			commandSet.getRemoveCOPROCommand().execute();
		}

		Memory memory = castMemory(object);
		if (memory != null ) {
			msnObjectSet.setMsnMemory(memory.getProperties());
			commandSet.getRemoveMemoryCommand().execute();			
		}

		InstructionMemory instructionMemory = castInstructionMemory(object);
		if (instructionMemory != null) {
			// Mappings have no own name, so the pair of CPU name and memory name identifies the
			// mapping to remove.
			String cpuMapping = instructionMemory.getCPU().getProperties().getName();
			String memMapping =  instructionMemory.getMemory().getProperties().getName();
			MsnInstructionMappingCPUMemory mapping = new MsnInstructionMappingCPUMemory(cpuMapping, memMapping);
			msnObjectSet.setMsnInstructionMappingCPUMemory(mapping);
			commandSet.getRemoveInstructionMappingCPUMemory().execute();
		}
		
		DataMemory dataMemory = castDataMemory(object);
		if (dataMemory != null) {
			String cpuStr = dataMemory.getCPU().getProperties().getName();
			String memStr =  dataMemory.getMemory().getProperties().getName();
			MsnDataMappingCPUMemory mapping = new MsnDataMappingCPUMemory(cpuStr, memStr);
			msnObjectSet.setMsnDataMappingCPUMemory(mapping);
			commandSet.getRemoveDataMappingCPUMemory().execute();			
		}
		
		// Clears the remembered selection so a second Delete press does not act on the removed
		// object again.
		if (object != null) {
			selection = null;
		}
		
	}
	
	/**
	 * Locations are recomputed before the properties are sent so the update command carries the
	 * new position.
	 */
	private void onGraphicalObjectMoved(GraphicObject object) {

		// Only CPUs, memories and coprocessors send updates; mapping objects fall through all
		// three casts and nothing happens.
		CPU cpu = castCPU(object);
		if (cpu != null) {
			cpu.computeGraphicalLocations();
			msnObjectSet.setMsnCPU(cpu.getProperties());
			commandSet.getUpdateCPUCommand().execute();
		}

		Memory memory = castMemory(object);
		if (memory != null) {
			memory.computeGraphicalLocations();
			msnObjectSet.setMsnMemory(memory.getProperties());
			commandSet.getUpdateMemoryCommand().execute();
		}

		COPRO copro = castCOPRO(object);
		if (copro != null ) {
			copro.computeGraphicalLocations();
			msnObjectSet.setMsnCOPRO(copro.getProperties());
			commandSet.getUpdateCOPROCommand().execute();
		}
	}
	
	
	/**
	 * Only the three create modes react; in any other mode the switch does nothing and the
	 * component just repaints.
	 */
	private void mouseDoubleClicked(Point mousePos) {
		Position position = null;
		switch (architectureToolbar.getMode()) {
		// new CPU
		case CREATE_CPU:
			// Shifts the click point up and left by 37 pixels before it becomes the new object's
			// position; for example, a double click at (100,100) creates the CPU at (63,63). The
			// same offset is used for coprocessors and memories.
			mousePos.translate(-37, -37);
			position = new Position(mousePos.x,mousePos.y);
			MsnCPU cpu = new MsnCPU(position);
			msnObjectSet.setMsnCPU(cpu);
			commandSet.getCreateCPUCommand().execute();
			break;

		// new COPRO
		case CREATE_COPRO:
			mousePos.translate(-37, -37);
			position = new Position(mousePos.x,mousePos.y);
			MsnCOPRO copro = new MsnCOPRO(position);
			msnObjectSet.setMsnCOPRO(copro);
			commandSet.getCreateCOPROCommand().execute();
			break;

		// new memory
		case CREATE_MEMORY:
			mousePos.translate(-37, -37);
			position = new Position(mousePos.x,mousePos.y);
			MsnMemory memory = new MsnMemory(position);
			msnObjectSet.setMsnMemory(memory);
			commandSet.getCreateMemoryCommand().execute();
			break;
		}
		repaint();
	}


	/**
	 * Either end may be the CPU or the memory, because each lookup tries the first argument and
	 * then the second. A mapping command is sent only when one end is a CPU and the other a
	 * memory, and only in one of the two add-mapping modes; any other pair, such as CPU with CPU,
	 * is ignored.
	 */
	private void createMapping(GraphicObject from, GraphicObject to) {
		// search : source and target
		
		// CPU
		CPU cpu = castCPU(from);
		if (cpu == null) {
			cpu = castCPU(to);
		}

		// COPRO
		COPRO copro = castCOPRO(from);
		if (copro == null) {
			copro = castCOPRO(to);
		}

		// Memory
		Memory memory = castMemory(from);
		if (memory == null) {
			memory = castMemory(to);
		}

		if ((cpu != null) && (memory != null)) {
			if (architectureToolbar.getMode() == ArchitectureMode.ADD_DATA_MEMORY) {
				MsnDataMappingCPUMemory dataMemory = new MsnDataMappingCPUMemory(cpu.getProperties().getName(), memory.getProperties().getName());
				msnObjectSet.setMsnDataMappingCPUMemory(dataMemory);
				commandSet.getCreateDataMappingCPUMemory().execute();
			} else if (architectureToolbar.getMode() == ArchitectureMode.ADD_INSTRUCTION_MEMORY) {
				MsnInstructionMappingCPUMemory intructionMemory = new MsnInstructionMappingCPUMemory(cpu.getProperties().getName(), memory.getProperties().getName());
				msnObjectSet.setMsnInstructionMappingCPUMemory(intructionMemory);
				commandSet.getCreateInstructionMappingCPUMemory().execute();
			}
		}
	}


	
	/**
	 * Draws the rubber-band line first, then data buses, then instruction buses, then CPUs,
	 * coprocessors and memories, so the boxes are painted over the bus lines that reach them.
	 */
	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		Graphics2D g2d = (Graphics2D) graphics;
				
		if ((linkFrom != null) && (linkTo != null)) {
			graphics.drawLine(linkFrom.x, linkFrom.y, linkTo.x, linkTo.y);
		}
		
		
		// 1) draw data bus
		java.util.Iterator<DataMemory> dataMemoryIterator = model.getDataMemoryIterator();
		while (dataMemoryIterator.hasNext()) {
			DataMemory bus = dataMemoryIterator.next();
			painter.drawDataMemory(g2d,bus);
		}
		
		// 2) draw Bus CI
		java.util.Iterator<InstructionMemory> instructionMemoryIterator = model.getInstructionMemoryIterator();
		while (instructionMemoryIterator.hasNext()) {
			InstructionMemory bus = instructionMemoryIterator.next();
			painter.drawInstructionMemory(g2d,bus);
		}

		// 3) draw CPU
		java.util.Iterator<CPU> itCPU = model.getCPUIterator();
		while (itCPU.hasNext()) {
			CPU cpu = itCPU.next();
			painter.drawCPU(g2d, cpu);
		}
				
		// 4) draw COPRO
		java.util.Iterator<COPRO> itCOPRO = model.getCOPROIterator();
		while (itCOPRO.hasNext()) {
			COPRO copro = itCOPRO.next();
			painter.drawCOPRO(g2d, copro);
		}

		// 5) Draw memory
		java.util.Iterator<Memory> itMemory = model.getMemoryIterator();
		while (itMemory.hasNext()) {
			Memory memory= itMemory.next();
			painter.drawMemory(g2d,memory);
		}
	}
	
	/**
	 * Returns the first object in the model's architecture iteration order that contains the
	 * point, or null over empty space.
	 */
	private GraphicObject getObjectAt(Point mousePos) {
		GraphicObject object = null;
		java.util.Iterator<GraphicObject> it = model.getArchitectureIterator();
		while (it.hasNext() && object == null ) {
			GraphicObject obj = it.next();
			if (obj.contains(mousePos)) {
				object = obj;
			}
		}
		return object;
	}

	
	private boolean isDragging() {
		if (movingComponent != null) {
			return true;
		}
		return false;
	}

	private boolean isCreatingLink() {
		if (linkFrom != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Clears the selected and highlighted flags of the previous selection before replacing it; the
	 * new object's own flags are not set here, so callers set them first.
	 */
	private void selectObject(GraphicObject object) {
		if (selection != null ) {
			selection.setSelected(false);
			selection.setHighlighted(false);
		}

		selection = object;
		architectureProperties.updateSelectedObject(object);
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
		// double click at mouse release
		if (SwingUtilities.isLeftMouseButton(e)) {
			// Any even click count counts as a double click, so a double click and a quadruple
			// click both act, while a triple click does not.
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
		GraphicObject selection = null;
		java.util.Iterator<GraphicObject> itObject = model.getArchitectureIterator();
		while (itObject.hasNext() && selection == null) {
			GraphicObject obj = itObject.next();
			if (obj.contains(mousePos)) {
				obj.setSelected(true);
				selection = obj;
			} else {
				obj.setSelected(false);				
			}
		}
		while (itObject.hasNext()) {
			GraphicObject obj = itObject.next();
			obj.setSelected(false);
		}
		this.selection = selection;
		// The properties panel is updated even when the press lands on empty space, in which case
		// it receives null.
		architectureProperties.updateSelectedObject(selection);
		
		if (SwingUtilities.isLeftMouseButton(e)) {
			// drag or link creation
			switch (architectureToolbar.getMode()) {
			// In the create modes a press on an existing component also starts a move, because
			// creation itself only happens on double click.
			case CREATE_CPU:
			case CREATE_COPRO:
			case CREATE_MEMORY:
			case MOVE_COMPONENT:
				if (selection instanceof MoveableObject) {
					movingComponent = (MoveableObject)selection;
					if (selection != null) {
						Point pos = movingComponent.getLocation();
						// For example, a press at (120,90) on a component located at (100,80)
						// stores the offset (20,10).
						movingOffset = new Point(mousePos.x - pos.x,mousePos.y - pos.y);
					}
				}
				break;
				
			case ADD_INSTRUCTION_MEMORY:
			case ADD_DATA_MEMORY:
				if (selection instanceof GenericBox) {
					GenericBox box = (GenericBox)selection;
					// Only GenericBox objects can start a link; the source object is kept in
					// dragFrom so mouseReleased can pair it with the object under the release
					// point.
					linkFrom = box.getCenter();
					dragFrom = selection;
				}
				break;
			}
		}
		// Takes keyboard focus so that keyPressed receives the Delete key for this selection.
		requestFocus(); // input for keyboard
		
	}



	public void mouseReleased(MouseEvent e) {
		// create link
		if (linkFrom != null) {
			// Releasing over empty space cancels the link; releasing back on the source object
			// reaches createMapping with the same object twice and creates nothing.
			GraphicObject object = getObjectAt(e.getPoint());
			if (object != null) {
				createMapping(object, dragFrom);
			}
		} else if (selection != null ) {
			// update (move) actual selection
			onGraphicalObjectMoved(selection);
		}
		
		// All gesture state is reset unconditionally, so a cancelled or completed drag never leaks
		// into the next press.
		movingComponent = null;
		movingOffset = null;
		linkFrom = null;
		linkTo = null;
		dragFrom = null;
		
		repaint();
	}

	public void mouseDragged(MouseEvent e) {
		if (isDragging() && SwingUtilities.isLeftMouseButton(e)) {
			Point pos = e.getPoint();
			// Subtracting the stored offset keeps the grab point under the cursor; with offset
			// (20,10) a drag to (150,140) places the component at (130,130).
			pos.translate(-movingOffset.x, -movingOffset.y);
			movingComponent.setLocation(pos);
			repaint();
		} else if (isCreatingLink() && SwingUtilities.isLeftMouseButton(e)) {
			linkTo =  e.getPoint();
			repaint();
		}
	}

	public void mouseMoved(MouseEvent e) {
		boolean highligted = false;
		Point mousePos = e.getPoint();
		
		
		// Highlights only the first object under the mouse, in iteration order, and clears the
		// highlight of every other object; repaints on each move.
		java.util.Iterator<GraphicObject> it = model.getArchitectureIterator();
		while (it.hasNext() && !highligted) {
			GraphicObject obj = it.next();
			highligted =  obj.contains(mousePos);
			obj.setHighlighted(highligted);
		}
		
		while (it.hasNext()) {
			GraphicObject obj = it.next();
			obj.setHighlighted(false); 
		}
				
		repaint(); 
	}


	// pas confirme delete
	public void keyPressed(KeyEvent e) {
		// The key code is masked to its low seven bits before it is compared with VK_DELETE;
		// nothing happens without a current selection.
		if (((e.getKeyCode() & 0x7F) == KeyEvent.VK_DELETE) && (selection != null)) { // Delete
			deleteGraphicObject(selection);
		}
		
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}


	/////////////////////////////////////////////////////////////////////////	
	//   Call-backs
	/////////////////////////////////////////////////////////////////////////

	public void createNewArchitecture() {
		// Passing null to selectObject clears the old selection's flags and empties the properties
		// panel.
		model.clearArchitecture();
		selectObject(null);
	}
	
	
	public void createCPU(MsnCPU msnCpu) {
		// Each create call-back builds the GUI object from its message, copies the message
		// position into its location, marks it highlighted and selected, adds it to the model and
		// makes it the current selection.
		CPU cpu = new CPU(msnCpu);
		Position position = msnCpu.getPosition();
		Point location = new Point(position.getX(), position.getY());
		cpu.setLocation(location);
		cpu.setHighlighted(true);
		cpu.setSelected(true);
		model.addCPU(cpu);
		selectObject(cpu);
	}
	
	
	public void createCOPRO(MsnCOPRO msnCopro) {
		COPRO copro = new COPRO(msnCopro);
		Position position = msnCopro.getPosition();
		Point location = new Point(position.getX(), position.getY());
		copro.setLocation(location);
		copro.setHighlighted(true);
		copro.setSelected(true);
		model.addCOPRO(copro);
		selectObject(copro);
	}
	
	
	public void createMemory(MsnMemory msnMemory) {
		Memory memory = new Memory(msnMemory);
		Position position = msnMemory.getPosition();
		Point location = new Point(position.getX(), position.getY());
		memory.setLocation(location);
		memory.setHighlighted(true);
		memory.setSelected(true);
		model.addMemory(memory);
		selectObject(memory);
	}
	
	
	public void addIntructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory) {
		// Both ends are looked up by name. If either end is missing, a severe message is logged
		// and no bus is added.
		CPU cpu = model.getCPU(instructionMappingCPUMemory.getCPU());
		Memory memory = model.getMemory(instructionMappingCPUMemory.getMemory());

		if (cpu == null) {
			Log logger = ConcreteLog.getLog();
			String msg = new StringBuilder("setInstructionMemory() : gui.cpu = null (")
					.append(instructionMappingCPUMemory.getCPU()).append(")").toString();
			logger.severe(msg);
		} else if (memory == null) {
			Log logger = ConcreteLog.getLog();
			String msg = new StringBuilder("setInstructionMemory() : gui.memory = null (")
					.append(instructionMappingCPUMemory.getMemory()).append(")").toString();
			logger.severe(msg);
		} else {
			InstructionMemory instructionMemory = new InstructionMemory(cpu, memory);
			model.addInstructionMapping(instructionMemory);
			repaint();
		}
	}

	
	public void addDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {
		CPU cpu = model.getCPU(dataMappingCPUMemory.getCPU());
		Memory memory = model.getMemory(dataMappingCPUMemory.getMemory());

		if (cpu == null) {
			Log logger = ConcreteLog.getLog();
			String msg = new StringBuilder("setInstructionMemory() : gui.cpu = null (")
					.append(dataMappingCPUMemory.getCPU()).append(")").toString();
			logger.severe(msg);
		} else if (memory == null) {
			Log logger = ConcreteLog.getLog();
			String msg = new StringBuilder("setInstructionMemory() : gui.memory = null (")
					.append(dataMappingCPUMemory.getMemory()).append(")").toString();
			logger.severe(msg);
		} else {
			DataMemory dataMemory = new DataMemory(cpu, memory);
			model.addDataMapping(dataMemory);
			repaint();
		}
	}
	
	
	public void removeCOPRO(MsnCOPRO msnCopro) {
		// The component is looked up by name and removed from the model through the shared
		// architecture removal call.
		COPRO copro = model.getCOPRO(msnCopro.getName());
		model.removeArchitectureObject(copro);
		repaint();
	}

	
	public void removeCPU(MsnCPU msnCpu) {
		CPU cpu = model.getCPU(msnCpu.getName());
		model.removeArchitectureObject(cpu);
		repaint();
	}
	

	public void removeMemory(MsnMemory msnMemory) {
		Memory memory = model.getMemory(msnMemory.getName());
		model.removeArchitectureObject(memory);
		repaint();
	}
	

	public void removeDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {
		// A data bus is found by the pair of CPU name and memory name, the same pair
		// deleteGraphicObject sends.
		DataMemory d = model.getDataMemory(dataMappingCPUMemory.getCPU(), dataMappingCPUMemory.getMemory());
		model.removeArchitectureObject(d);
		repaint();
	}
	
	
	public void removeInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory msnInstrMemory) {
		InstructionMemory instructionMemory = model.getInstructionMemory(msnInstrMemory.getCPU(), msnInstrMemory.getMemory());
		model.removeArchitectureObject(instructionMemory);
		repaint();
	}
	
	
	public void updateCOPRO(MsnCOPRO msnCopro) {
		// Looks the coprocessor up by its current name, then renames it to the message's new name
		// and clears newName. The position and type are copied, and the properties panel is
		// refreshed for this object.
		COPRO copro = model.getCOPRO(msnCopro.getName());
		MsnCOPRO properties = copro.getProperties();
		
		properties.setName(msnCopro.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnCopro.getPosition());
		properties.setType(msnCopro.getType());
	
		architectureProperties.updateSelectedObject(copro);
		
		repaint();
	}


	public void updateCPU(MsnCPU msnCPU) {
		CPU cpu = model.getCPU(msnCPU.getName());
		// Same as updateCOPRO, but only the name and position are copied for a CPU.
		MsnCPU properties = cpu.getProperties();
		
		properties.setName(msnCPU.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnCPU.getPosition());
		
		architectureProperties.updateSelectedObject(cpu);
		
		repaint();	
	}


	public void updateMemory(MsnMemory msnMemory) {
		Memory memory = model.getMemory(msnMemory.getName());
		MsnMemory properties = memory.getProperties();
		
		// Besides the name, position and type, a memory update also copies the size.
		properties.setName(msnMemory.getNewName());
		properties.setNewName(null);
		properties.setPosition(msnMemory.getPosition());
		properties.setType(msnMemory.getType());
		properties.setSize(msnMemory.getSize());
		
		architectureProperties.updateSelectedObject(memory);
		
		repaint();	
	}
	

	public void updateDataMappingCPUMemory(MsnDataMappingCPUMemory dataMappingCPUMemory) {}

	public void updateInstructionMappingCPUMemory(MsnInstructionMappingCPUMemory instructionMappingCPUMemory) {}
	
	
	/////////////////////////////////////////////////////////////////////////	
	//   Cast helpers
	/////////////////////////////////////////////////////////////////////////
	private CPU castCPU(GraphicObject object) {
		// The instanceof test is false for null, so each cast helper returns null both for a null
		// argument and for any other type, which lets callers chain them without checks.
		return (object instanceof CPU) ? (CPU)object : null;
	}
	
	private COPRO castCOPRO(GraphicObject object) {
		return (object instanceof COPRO) ? (COPRO)object : null;
	}

	private Memory castMemory(GraphicObject object) {
		return (object instanceof Memory) ? (Memory)object : null;
	}

	private InstructionMemory castInstructionMemory(GraphicObject object) {
		return (object instanceof InstructionMemory) ? (InstructionMemory)object : null;
	}

	private DataMemory castDataMemory(GraphicObject object) {
		return (object instanceof DataMemory) ? (DataMemory)object : null;
	}
	
	// Setters
	
	private void setArchitectureToolbar(ArchitectureToolbar architectureToolbar) {
		// The setters are used only by the constructor to wire in the shared objects; setModel is
		// public, so the model can also be replaced later.
		this.architectureToolbar = architectureToolbar;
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
	
	private void setArchitectureProperties(ArchitectureProperties architectureProperties) {
		this.architectureProperties = architectureProperties;
	}
}
