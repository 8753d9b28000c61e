package model.manager;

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
 * A Finder is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of finding the Application Level.
 * 
 */
public interface Finder {

	/**
	 * Find a CPU from the current architecture. <br>
	 * 
	 * @param cpuName
	 * @return the CPU
	 */
	public abstract CPU findCPU(String cpuName);

	/**
	 * Find a COPRO from the current architecture. <br>
	 * 
	 * @param coproName
	 * @return the COPRO
	 */
	public abstract COPRO findCOPRO(String coproName);

	/**
	 * Find a Memory from the current architecture. <br>
	 * 
	 * @param memoryName
	 * @return the Memory
	 */
	public abstract Memory findMemory(String memoryName);

	/**
	 * Find a Process from the current architecture. <br>
	 * 
	 * @param processName
	 * @return the Process
	 */
	public abstract Process findProcess(String processName);

	/**
	 * Find a Port from the current architecture. <br>
	 * 
	 * @param portName
	 * @return the Port
	 */
	public abstract Port findPort(String portName);

	/**
	 * Find a PortIn from the current architecture. <br>
	 * 
	 * @param portName
	 * @return the PortIn
	 */
	public abstract PortIn findPortIn(String portName);

	/**
	 * Find a PortOut from the current architecture. <br>
	 * 
	 * @param portName
	 * @return the PortOut
	 */
	public abstract PortOut findPortOut(String portName);

	/**
	 * Find a FIFO from the current architecture. <br>
	 * 
	 * @param fifoName
	 * @return the FIFO
	 */
	public abstract FIFO findFIFO(String fifoName);

	/**
	 * Find a hardAllocation from the current architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @return the hardAllocation
	 */
	public abstract HardAllocation findHardAllocation(String processName,
			String resourceName);

	/**
	 * Find a softAllocation from the current architecture. <br>
	 * 
	 * @param processName
	 * @param resourceName
	 * @return the softAllocation
	 */
	public abstract SoftAllocation findSoftAllocation(String processName,
			String resourceName);

}
