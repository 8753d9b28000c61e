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
 * A SetterFinder is a Interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of setting the Application.
 * 
 */
public interface SetterFinder {

	/**
	 * Sets the attributes of a CPU. <br>
	 * 
	 * @param name
	 * @param position
	 * @param cpuType
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<CPU> setCPU(String name, Position position,
			CPUType cpuType, String newName);

	/**
	 * Sets the attributes of a COPRO. <br>
	 * 
	 * @param name
	 * @param position
	 * @param coPROType
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<COPRO> setCOPRO(String name,
			Position position, COPROType coPROType, String newName);

	/**
	 * Sets the attributes of a Memory. <br>
	 * 
	 * @param name
	 * @param position
	 * @param memoryType
	 * @param memorySize
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<Memory> setMemory(String name,
			Position position, MemoryType memoryType, int memorySize,
			String newName);

	/**
	 * Sets the attributes of a process. <br>
	 * 
	 * @param name
	 * @param derivePosition
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<Process> setProcess(String name,
			Position derivePosition, String newName);

	/**
	 * Sets atributes of a port. <br>
	 * 
	 * @param name
	 * @param derivePosition
	 * @param width
	 * @param portType
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<Port> setPort(String name,
			Position derivePosition, int width, PortType portType,
			String newName);

	/**
	 * Sets the attributes of a FIFO. <br>
	 * 
	 * @param name
	 * @param derivePosition
	 * @param width
	 * @param depth
	 * @param newName
	 * @return the result of the operation
	 */
	public abstract ResultManage<FIFO> setFIFO(String name,
			Position derivePosition, int width, int depth, String newName);

	/**
	 * Sets a softAllocation of a architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @param stackSize
	 * @param priority
	 * @param pathC
	 * @param entryPoint
	 * @return the result of the operation
	 */
	public abstract ResultManage<SoftAllocation> setSoftAllocation(
			String processName, String resourceName, int stackSize,
			int priority, String pathC, String entryPoint);

	/**
	 * Sets a hardAllocation of a architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @param pathVHDL
	 * @param userControl
	 * @param userState
	 * @return the result of the operation
	 */
	public abstract ResultManage<HardAllocation> setHardAllocation(
			String processName, String resourceName, String pathVHDL,
			int userControl, int userState);

}
