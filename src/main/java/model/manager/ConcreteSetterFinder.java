package model.manager;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.PortType;
import common.Position;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.Port;
import model.data.SoftAllocation;
import model.utils.ResultManage;

/**
 * This class is an implementation of the SetterFinder interface.
 */
public class ConcreteSetterFinder implements SetterFinder {

	/**
	 * This object sets the value of the element found.
	 */
	private Setter setter;

	/**
	 * This object provides the method to find names in the model.
	 */
	private Finder finder;

	/**
	 * Creates a setter finder object.
	 * @param setter	the object which sets the value of the element found.
	 * @param finder	the object which provides the method to find names in the model.
	 */
	public ConcreteSetterFinder(Setter setter, Finder finder) {
		this.setSetter(setter);
		this.setFinder(finder);
	}

	/**
	 * Returns the object which sets the values of the found elements.
	 * @return	the object which sets the value of the found elements.
	 */
	private Setter getSetter() {
		return this.setter;
	}

	/**
	 * Sets the object which sets the values of the found elements.
	 * @param setter		the object which sets the values of the found element.
	 */
	private void setSetter(Setter setter) {
		this.setter = setter;
	}

	/**
	 * Returns the object which provides the method to find names in the model.
	 * @return	the object which provides the method to find names in the model.
	 */
	private Finder getFinder() {
		return this.finder;
	}

	/**
	 * Sets the object which provides the method to find names in the model.
	 * @param finder		the object which provides the method to find names in the model.
	 */
	private void setFinder(Finder finder) {
		this.finder = finder;
	}

	/**
	 * A null new name selects the variant that leaves the name unchanged. The position is cloned
	 * here and cloned again by the setter.
	 */
	@Override
	public ResultManage<COPRO> setCOPRO(String nameCOPRO, Position positionCOPRO, COPROType typeCOPRO, String newNameCOPRO) {
		ResultManage<COPRO> result = new ResultManage<COPRO>();
		result.setElement(this.getFinder().findCOPRO(nameCOPRO));
		if (result.getElement() != null) {
			if (newNameCOPRO == null) {
				result.addAllErrors(this.getSetter().setCOPRO(result.getElement(),
						positionCOPRO.clone(), typeCOPRO));
			} else {
				result.addAllErrors(this.getSetter().setCOPRO(result.getElement(),
						positionCOPRO.clone(), typeCOPRO, newNameCOPRO));
			}
		} else {
			result.addError(new StringBuilder("The COPRO ").append(nameCOPRO)
					.append(" does not exist.").toString());
		}
		return result;
	}
	
	/**
	 * When no CPU has that name, the result holds a null element and a single "does not exist"
	 * error.
	 */
	@Override
	public ResultManage<CPU> setCPU(String nameCPU, Position positionCPU, CPUType typeCPU, String newNameCPU) {
		ResultManage<CPU> result = new ResultManage<CPU>();
		result.setElement(this.getFinder().findCPU(nameCPU));
		if (result.getElement() != null) {
			if (newNameCPU == null) {
				result.addAllErrors(this.getSetter().setCPU(result.getElement(),
						positionCPU.clone(), typeCPU));
			} else {
				result.addAllErrors(this.getSetter().setCPU(result.getElement(),
						positionCPU.clone(), typeCPU, newNameCPU));
			}
		} else {
			result.addError(new StringBuilder("The CPU ").append(nameCPU)
					.append(" does not exist.").toString());
		}
		return result;
	}
	
	/**
	 * Size errors and name errors from the setter are all collected into one result.
	 */
	@Override
	public ResultManage<Memory> setMemory(String nameMemory,
			Position positionMemory, MemoryType typeMemory, int sizeMemory,
			String newNameMemory) {
		ResultManage<Memory> result = new ResultManage<Memory>();
		result.setElement(this.getFinder().findMemory(nameMemory));
		if (result.getElement() != null) {
			if (newNameMemory == null) {
				result.addAllErrors(this.getSetter().setMemory(result.getElement(),
						positionMemory.clone(), typeMemory, sizeMemory));
			} else {
				result.addAllErrors(this.getSetter().setMemory(result.getElement(),
						positionMemory.clone(), typeMemory, sizeMemory, newNameMemory));
			}
		} else {
			result.addError(new StringBuilder("The memory ").append(nameMemory)
					.append(" does not exist.").toString());
		}
		return result;
	}

	/**
	 * A null new name keeps the current name; otherwise the rename is tried after the position is
	 * set.
	 */
	@Override
	public ResultManage<Process> setProcess(String nameProcess, Position positionProcess, String newNameProcess) {
		ResultManage<Process> result = new ResultManage<Process>();
		result.setElement(this.getFinder().findProcess(nameProcess));
		if (result.getElement() != null) {
			if (newNameProcess == null) {
				result.addAllErrors(this.getSetter().setProcess(result.getElement(),
						positionProcess.clone()));
			} else {
				result.addAllErrors(this.getSetter().setProcess(result.getElement(),
						positionProcess.clone(), newNameProcess));
			}
		} else {
			result.addError(new StringBuilder("The process ").append(nameProcess)
					.append(" does not exist.").toString());
		}
		return result;
	}

	/**
	 * A missing port gives only a "does not exist" error. If it is found, the lookup name is
	 * switched to the port's name after the rename, which stays the old one if the rename failed.
	 */
	@Override
	public ResultManage<Port> setPort(String namePort, Position positionPort, int widthPort, PortType typePort, String newNamePort) {
		ResultManage<Port> result = new ResultManage<Port>();
		result.setElement(this.getFinder().findPort(namePort));
		if (result.getElement() != null) {
			if (newNamePort == null) {
				result.addAllErrors(this.getSetter().setPort(result.getElement(),
						positionPort.clone(), widthPort, typePort));
			} else {
				result.addAllErrors(this.getSetter().setPort(result.getElement(),
						positionPort.clone(), widthPort, typePort, newNamePort));
				namePort = result.getElement().getName();
			}
		} else {
				result.addError(new StringBuilder("The port ").append(namePort)
						.append(" does not exist.").toString());
		}
		// the port may have been replaced or renamed, so it is looked up again
		result.setElement(this.getFinder().findPort(namePort));
		return result;
	}
	
	/**
	 * The position is passed on without cloning here; the setter clones it.
	 */
	@Override
	public ResultManage<FIFO> setFIFO(String nameFIFO, Position positionFIFO,
			int widthFIFO, int depthFIFO, String newNameFIFO) {
		ResultManage<FIFO> result = new ResultManage<FIFO>();
		result.setElement(this.getFinder().findFIFO(nameFIFO));
		if (result.getElement() != null) {
			if (newNameFIFO == null) {
				result.addAllErrors(this.getSetter().setFIFO(result.getElement(),
						positionFIFO, widthFIFO, depthFIFO));
			} else {
				result.addAllErrors(this.getSetter().setFIFO(result.getElement(),
						positionFIFO, widthFIFO, depthFIFO, newNameFIFO));
			}
		} else {
			result.addError(new StringBuilder("The fifo ").append(nameFIFO)
					.append(" does not exist.").toString());
		}
		return result;
	}

	/**
	 * The soft allocation is identified by the process name and resource name together; only one
	 * error is reported if that pair is not found.
	 */
	@Override
	public ResultManage<SoftAllocation> setSoftAllocation(
			String nameProcessSoftAllocation, String nameResourceSoftAllocation,
			int stackSizeSoftAllocation, int prioritySoftAllocation,
			String pathCSoftAllocation, String entryPointSoftAllocation) {
		ResultManage<SoftAllocation> result = new ResultManage<SoftAllocation>();
		result.setElement(this.getFinder().findSoftAllocation(nameProcessSoftAllocation,
				nameResourceSoftAllocation));
		if (result.getElement() != null) {
			result.addAllErrors(this.getSetter().setSoftAllocation(result.getElement(),
					stackSizeSoftAllocation, prioritySoftAllocation, pathCSoftAllocation,
					entryPointSoftAllocation));
		} else {
			result.addError(new StringBuilder("The soft allocation ")
					.append(nameProcessSoftAllocation).append(" / ")
					.append(nameResourceSoftAllocation).append(" does not exist.").toString());
		}
		return result;
	}

	/**
	 * The hard allocation is identified by the process and resource names; the setter also
	 * regenerates the user design for it.
	 */
	@Override
	public ResultManage<HardAllocation> setHardAllocation(
			String nameProcessHardAllocation, String nameResourceHardAllocation,
			String pathVHDL, int userControl, int userState) {
		ResultManage<HardAllocation> result = new ResultManage<HardAllocation>();
		result.setElement(this.getFinder().findHardAllocation(nameProcessHardAllocation,
				nameResourceHardAllocation));
		if (result.getElement() != null) {
			result.addAllErrors(this.getSetter().setHardAllocation(result.getElement(),
							pathVHDL, userControl, userState));
		} else {
			result.addError(new StringBuilder("The hard allocation ")
					.append(nameProcessHardAllocation).append(" / ")
					.append(nameResourceHardAllocation).append(" does not exist.").toString());
		}
		return result;
	}
}
