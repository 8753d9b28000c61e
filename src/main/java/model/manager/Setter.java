package model.manager;

import common.COPROType;
import common.CPUType;
import common.MemoryType;
import common.PortType;
import common.Position;

import java.util.Collection;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Process;
import model.data.Process.Port;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.SoftAllocation;

/**
 * A Setter is a Interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of setting the Application.
 * 
 * @see java.util.Collection
 * 
 */
public interface Setter {

	/**
	 * Sets a position and a type of a CPU. <br>
	 * 
	 * @param cpu
	 * @param position
	 * @param type
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setCPU(CPU cpu, Position position,
			CPUType type);

	/**
	 * Sets a position, a type and a name of a CPU. <br>
	 * 
	 * @param cpu
	 * @param position
	 * @param type
	 * @param name
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setCPU(CPU cpu, Position position,
			CPUType type, String name);

	/**
	 * Sets a position and a type of a COPRO. <br>
	 * 
	 * @param coPRO
	 * @param position
	 * @param type
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setCOPRO(COPRO coPRO, Position position,
			COPROType type);

	/**
	 * Sets a position, a type and a name of a COPRO. <br>
	 * 
	 * @param coPRO
	 * @param position
	 * @param type
	 * @param name
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setCOPRO(COPRO coPRO, Position position,
			COPROType type, String name);

	/**
	 * Sets a position, a type and a size of a Memory. <br>
	 * 
	 * @param memory
	 * @param position
	 * @param type
	 * @param size
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setMemory(Memory memory,
			Position position, MemoryType type, int size);

	/**
	 * Sets a position, a type, a size and a name of a Memory. <br>
	 * 
	 * @param memory
	 * @param position
	 * @param type
	 * @param size
	 * @param name
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setMemory(Memory memory,
			Position position, MemoryType type, int size, String name);

	/**
	 * Sets a position of a process of a process network. <br>
	 * 
	 * @param process
	 * @param derivePosition
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setProcess(Process process,
			Position derivePosition);

	/**
	 * Sets a name and a position of a process of a process network. <br>
	 * 
	 * @param process
	 * @param derivePosition
	 * @param name
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setProcess(Process process,
			Position derivePosition, String name);

	/**
	 * Sets the attributes of a port. <br>
	 * 
	 * @param port
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPort(Port port,
			Position derivePosition, int width, PortType type);

	/**
	 * Sets the attributes of a port. <br>
	 * 
	 * @param port
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @param newName
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPort(Port port,
			Position derivePosition, int width, PortType type, String newName);

	/**
	 * Sets the attributes of a portIn. <br>
	 * 
	 * @param portIn
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPortIn(PortIn portIn,
			Position derivePosition, int width, PortType type);

	/**
	 * Sets the attributes and a name of a portIn. <br>
	 * 
	 * @param portIn
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @param newName
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPortIn(PortIn portIn,
			Position derivePosition, int width, PortType type, String newName);

	/**
	 * Sets the attributes of a portOut. <br>
	 * 
	 * @param portOut
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPortOut(PortOut portOut,
			Position derivePosition, int width, PortType type);

	/**
	 * Sets the attributes and a name of a portOut. <br>
	 * 
	 * @param portOut
	 * @param derivePosition
	 * @param width
	 * @param type
	 * @param newName
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setPortOut(PortOut portOut,
			Position derivePosition, int width, PortType type, String newName);

	/**
	 * Sets a position, a width and a depth of a FIFO. <br>
	 * 
	 * @param fifo
	 * @param derivePosition
	 * @param width
	 * @param depth
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setFIFO(FIFO fifo, Position derivePosition, int width, int depth);

	/**
	 * Sets a position, a width, a depth and a name of a FIFO. <br>
	 * 
	 * @param fifo
	 * @param derivePosition
	 * @param width
	 * @param depth
	 * @param newName
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setFIFO(FIFO fifo, Position derivePosition, int width, int depth, String newName);

	/**
	 * Sets a softAllocation of a architecture. <br>
	 * 
	 * @param softAllocation
	 * @param stackSize
	 * @param priority
	 * @param pathC
	 * @param entryPoint
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setSoftAllocation(
			SoftAllocation softAllocation, int stackSize, int priority,
			String pathC, String entryPoint);

	/**
	 * Sets a hardAllocation of a architecture. <br>
	 * 
	 * @param hardAllocation
	 * @param pathVHDL
	 * @param userControl
	 * @param userState
	 * @return a collections of error messages
	 */
	public abstract Collection<String> setHardAllocation(
			HardAllocation hardAllocation, String pathVHDL, int userControl,
			int userState);

}
