package model.manager;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.PortType;
import common.Position;

import java.util.ArrayList;
import java.util.Collection;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;
import model.visitor.Visitor;

/**
 * This class is the concrete implementation of the Setter interface.
 * It is responsible for modifying the model.
 */
public class ConcreteSetter implements Setter {
	
	/**
	 * This object stores the model.
	 */
	private Model model;
	
	/**
	 * This object provides methods to check integrity of the model.
	 */
	private Checker checker;
	
	/**
	 * This object generates the user design.
	 */
	private Visitor userDesignGenerator;
	
	/**
	 * Creates a concrete setter which will be able to set
	 * elements in specified model.
	 * @param model							the model for setter to modify.
	 * @param checker						the object providing checker methods to setter.
	 * @param userDesignGenerator			the object generating user design.
	 */
	public ConcreteSetter(Model model, Checker checker, Visitor userDesignGenerator) {
		this.setModel(model);
		this.setChecker(checker);
		this.setUserDesignGenerator(userDesignGenerator);
	}
	
	/**
	 * Returns the model the setter modifies.
	 * @return	the model the setter modifies.
	 */
	private Model getModel() {
		return this.model;
	}
	
	/**
	 * Sets the model the setter modifies.
	 * @param model		the model the setter modifies.
	 */
	private void setModel(Model model) {
		this.model = model;
	}
	
	/**
	 * Returns the object providing checker methods to setter.
	 * @return	the object providing checker methods to setter.
	 */
	private Checker getChecker() {
		return this.checker;
	}
	
	/**
	 * Sets the object providing the checker methods to setter.
	 * @param checker		the object providing checker methods to setter.
	 */
	private void setChecker(Checker checker) {
		this.checker = checker;
	}
	
	/**
	 * Returns the object which generates the user design.
	 * @return	the object which generates the user design.
	 */
	private Visitor getUserDesignGenerator() {
		return this.userDesignGenerator;
	}
	
	/**
	 * Sets the object which generates the user design.
	 * @param userDesignGenerator	the object which generates the user design.
	 */
	private void setUserDesignGenerator(Visitor userDesignGenerator) {
		this.userDesignGenerator = userDesignGenerator;
	}

	/**
	 * Position is cloned so the CPU does not share the caller's Position object and later edits to
	 * it do not move the CPU. This variant never reports errors.
	 */
	@Override
	public Collection<String> setCPU(CPU cpu, Position position, CPUType type) {
		Collection<String> errors = new ArrayList<String>();
		cpu.setPosition(position.clone());
		cpu.setType(type);
		return errors;
	}
	
	/**
	 * Position and type are applied before the name is checked, so they stay changed even when the
	 * rename is rejected.
	 */
	@Override
	public Collection<String> setCPU(CPU cpu, Position position, CPUType type, String newNameCPU) {
		Collection<String> errors = new ArrayList<String>();
		errors.addAll(this.setCPU(cpu, position, type));
		// A false result from the checker is reported as a name already in use; a false result
		// from setName is reported as an invalid name.
		if (this.getChecker().checkNameCPU(newNameCPU)) {
			if (!cpu.setName(newNameCPU)) {
				errors.add(new StringBuilder("The name ").append(newNameCPU)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNameCPU)
					.append(" is already used.").toString());
		}
		return errors;
	}

	@Override
	public Collection<String> setCOPRO(COPRO copro, Position position,
			COPROType type) {
		Collection<String> errors = new ArrayList<String>();
		copro.setPosition(position.clone());
		copro.setType(type);
		return errors;
	}
	
	@Override
	public Collection<String> setCOPRO(COPRO copro, Position position,
			COPROType type, String newNameCOPRO) {
		Collection<String> errors = new ArrayList<String>();
		errors.addAll(this.setCOPRO(copro, position, type));
		if (this.getChecker().checkNameCOPRO(newNameCOPRO)) {
			if (!copro.setName(newNameCOPRO)) {
				errors.add(new StringBuilder("The name ").append(newNameCOPRO)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNameCOPRO)
					.append(" is already used.").toString());
		}
		return errors;
	}
	
	/**
	 * Position and type are always applied; only a rejected size adds an error, leaving the others
	 * changed.
	 */
	@Override
	public Collection<String> setMemory(Memory memory, Position position, MemoryType type, int size) {
		Collection<String> errors = new ArrayList<String>();
		memory.setPosition(position.clone());
		memory.setType(type);
		if (!memory.setSize(size)) {
			errors.add(new StringBuilder("The size ").append(size)
					.append(" is invalid.").toString());
		}
		return errors;
	}
	
	/**
	 * Position, type and size are applied first, so a rejected name does not undo them.
	 */
	@Override
	public Collection<String> setMemory(Memory memory, Position position, MemoryType type, int size, String newNameMemory) {
		Collection<String> errors = new ArrayList<String>();
		errors.addAll(this.setMemory(memory, position, type, size));
		if (this.getChecker().checkNameMemory(newNameMemory)) {
			if (!memory.setName(newNameMemory)) {
				errors.add(new StringBuilder("The name ").append(newNameMemory)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNameMemory)
					.append(" is already used.").toString());
		}
		return errors;
	}

	@Override
	public Collection<String> setProcess(Process process, Position position) {
		Collection<String> errors = new ArrayList<String>();
		process.setPosition(position.clone());
		return errors;
	}
	
	/**
	 * The position is applied before the name check and stays applied if the rename fails.
	 */
	@Override
	public Collection<String> setProcess(Process process, Position position, String newNameProcess) {
		Collection<String> errors = new ArrayList<String>();
		errors.addAll(this.setProcess(process, position));
		if (this.getChecker().checkNameProcess(newNameProcess)) {
			if (!process.setName(newNameProcess)) {
				errors.add(new StringBuilder("The name ").append(newNameProcess)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNameProcess)
					.append(" is already used.").toString());
		}
		return errors;
	}

	/**
	 * Width errors do not stop the direction change. The direction of an unconnected port is
	 * changed by removing it and adding a new port of the other kind with the same name, position
	 * and width (the old width when the new one is rejected), so the original Port object leaves
	 * the process and callers must look the port up again.
	 */
	@Override
	public Collection<String> setPort(Port port, Position position,
			int width, PortType portType) {
		Collection<String> errors = new ArrayList<String>();
		port.setPosition(position.clone());
		if (!port.setWidth(width)) {
			errors.add(new StringBuilder("The width ").append(width)
					.append(" is invalid.").toString());
		}
		// A connected port keeps its direction; asking to flip it only yields an error naming the
		// FIFO it is connected to. A request for the same direction does nothing more.
		if (!port.isConnected()) {
			if (port instanceof PortIn && portType == PortType.OUT) {
				// Error 2 means the old port could not be removed; error 1 means it was removed
				// but the replacement could not be added, leaving the process without this port.
				if (port.getProcess().removePortIn((PortIn)port)) {
					if (!port.getProcess().addPortOut(port.getProcess().new PortOut(
							port.getName(), port.getPosition(), port.getWidth(),
							port.getProcess()))) {
						errors.add(new StringBuilder("Internal error 1 : PortIn ")
								.append(port.getName())
								.append(" was not able to change in PortOut. "
										+ "Please contact Dana.").toString());
					}
				} else {
					errors.add(new StringBuilder("Internal error 2 : PortIn ")
							.append(port.getName())
							.append(" was not able to change in PortOut. "
									+ "Please contact Dana.").toString());
				}
			} else if (port instanceof PortOut && portType == PortType.IN) {
				// Mirror of the input case: remove the output port, then add an input port in its
				// place.
				if (port.getProcess().removePortOut((PortOut)port)) {
					if (!port.getProcess().addPortIn(port.getProcess().new PortIn(
							port.getName(), port.getPosition(), port.getWidth(),
							port.getProcess()))) {
						errors.add(new StringBuilder("Internal error 1 : PortOut ")
								.append(port.getName())
								.append(" was not able to change in PortIn. "
										+ "Please contact Dana.").toString());
					}
				} else {
					errors.add(new StringBuilder("Internal error 2 : PortOut ")
							.append(port.getName())
							.append(" was not able to change in PortIn. "
									+ "Please contact Dana.").toString());
				}
			}
		} else if ((port instanceof PortIn && portType == PortType.OUT)
				|| (port instanceof PortOut && portType == PortType.IN)) {
			errors.add(new StringBuilder("The port ").append(port.getName())
					.append(" is connected with the FIFO ")
					.append(port.getFIFO().getName()).append(".").toString());
		}
		return errors;
	}
	
	/**
	 * The rename goes to the object passed in before its direction is changed, so a port that
	 * replaces it takes the new name.
	 */
	@Override
	public Collection<String> setPort(Port port, Position position, int width,
			PortType portType, String newNamePort) {
		Collection<String> errors = new ArrayList<String>();
		if (this.getChecker().checkNamePort(newNamePort)) {
			if (!port.setName(newNamePort)) {
				errors.add(new StringBuilder("The name ").append(newNamePort)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNamePort)
					.append(" is already used.").toString());
		}
		errors.addAll(this.setPort(port, position, width, portType));
		return errors;
	}

	@Override
	public Collection<String> setPortIn(PortIn portIn, Position position,
			int width, PortType portType) {
		return this.setPort(portIn, position, width, portType);
	}
	
	@Override
	public Collection<String> setPortIn(PortIn portIn, Position position,
			int width, PortType portType, String newNamePortIn) {
		return this.setPort(portIn, position, width, portType, newNamePortIn);
	}

	@Override
	public Collection<String> setPortOut(PortOut portOut, Position position,
			int width, PortType portType) {
		return this.setPort(portOut, position, width, portType);
	}
	
	@Override
	public Collection<String> setPortOut(PortOut portOut, Position position,
			int width, PortType portType, String newNamePortOut) {
		return this.setPort(portOut, position, width, portType, newNamePortOut);
	}

	/**
	 * Width and depth are validated separately, so one bad value does not stop the other from
	 * being set.
	 */
	@Override
	public Collection<String> setFIFO(FIFO fifo, Position position, int width,
			int depth) {
		Collection<String> errors = new ArrayList<String>();
		fifo.setPosition(position.clone());
		if (!fifo.setWidth(width)) {
			errors.add(new StringBuilder("The width ").append(width)
					.append(" is invalid.").toString());
		}
		if (!fifo.setDepth(depth)) {
			errors.add(new StringBuilder("The depth ").append(depth)
					.append(" is invalid.").toString());
		}
		return errors;
	}

	@Override
	public Collection<String> setFIFO(FIFO fifo, Position position, int width,
			int depth, String newNameFIFO) {
		Collection<String> errors = new ArrayList<String>();
		errors.addAll(this.setFIFO(fifo, position, width, depth));
		// After a successful rename, the user design is generated again for the hard allocation on
		// one side of the FIFO, with the input side checked first. The allocation is cast to
		// HardAllocation because the port reports itself as hard-connected.
		if (this.getChecker().checkNameFIFO(newNameFIFO)) {
			if (fifo.setName(newNameFIFO)) {
				if (fifo.getPortIn().isHardConnected()) {
					this.getUserDesignGenerator().visitModel(this.getModel());
					this.getUserDesignGenerator().visitHardAllocation(
							(HardAllocation)fifo.getPortIn().getProcess().getAllocation());
				} else if (fifo.getPortOut().isHardConnected()) {
					this.getUserDesignGenerator().visitModel(this.getModel());
					this.getUserDesignGenerator().visitHardAllocation(
							(HardAllocation)fifo.getPortOut().getProcess().getAllocation());
				}
			} else {
				errors.add(new StringBuilder("The name ").append(newNameFIFO)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The name ").append(newNameFIFO)
					.append(" is already used.").toString());
		}
		return errors;
	}

	/**
	 * Stack size and priority are checked independently. The C path and entry point are always
	 * set, even when the other values are rejected.
	 */
	@Override
	public Collection<String> setSoftAllocation(SoftAllocation softAllocation,
			int stackSize, int priority, String pathC, String entryPoint) {
		Collection<String> errors = new ArrayList<String>();
		if (!softAllocation.setStackSize(stackSize)) {
			errors.add(new StringBuilder("The stack size ").append(stackSize)
					.append(" is invalid.").toString());
		}
		// The checker is given the allocation so it can judge whether the priority is already in
		// use.
		if (this.getChecker().checkPriority(priority, softAllocation)) {
			if (!softAllocation.setPriority(priority)) {
				errors.add(new StringBuilder("The priority ").append(priority)
						.append(" is invalid.").toString());
			}
		} else {
			errors.add(new StringBuilder("The priority ").append(priority)
					.append(" is already used.").toString());
		}
		softAllocation.setPathC(pathC);
		softAllocation.setEntryPoint(entryPoint);
		return errors;
	}

	/**
	 * The user design is generated again after every call, even when userControl or userState was
	 * rejected.
	 */
	@Override
	public Collection<String> setHardAllocation(HardAllocation hardAllocation, String pathVHDL, int userControl, int userState) {
		Collection<String> errors = new ArrayList<String>();
		hardAllocation.setPathVHDL(pathVHDL);
		if (!hardAllocation.setUserControl(userControl)) {
			errors.add(new StringBuilder("The userControl ").append(userControl)
					.append(" is invalid.").toString());
		}
		if (!hardAllocation.setUserState(userState)) {
			errors.add(new StringBuilder("The userState ").append(userState)
					.append(" is invalid.").toString());
		}
		this.getUserDesignGenerator().visitModel(this.getModel());
		this.getUserDesignGenerator().visitHardAllocation(hardAllocation);
		return errors;
	}
}
