package model.manager;

import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.Memory;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;

/**
 * A Contains is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of containing the Architecture Level.
 * 
 */
public interface Contains {

	/**
	 * Checks if contains the cPU sent. <br>
	 * 
	 * @param cPU
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsCPU(CPU cPU);

	/**
	 * Checks if contains the cOPRO sent. <br>
	 * 
	 * @param cOPRO
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsCOPRO(COPRO cOPRO);

	/**
	 * Checks if contains the memory sent. <br>
	 * 
	 * @param memory
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsMemory(Memory memory);

	/**
	 * Checks if contains the process sent. <br>
	 * 
	 * @param process
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsProcess(Process process);

	/**
	 * Checks if contains the process sent and its port. <br>
	 * 
	 * @param process
	 * @param port
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsPort(Process process, PortIn port);

	/**
	 * Checks if contains the process sent and its port. <br>
	 * 
	 * @param process
	 * @param port
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsPort(Process process, PortOut port);

	/**
	 * Checks if contains the fifo sent. <br>
	 * 
	 * @param fifo
	 * @return true if it contains, otherwise false
	 */
	public abstract boolean containsFIFO(FIFO fifo);

}
