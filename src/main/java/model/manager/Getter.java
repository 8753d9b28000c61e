package model.manager;

import model.data.CPU;

/**
 * A Getter is an interface.<br>
 * <b>Definition: </b><br>
 * Provides the services of getting default values.
 * 
 */
public interface Getter {

	/**
	 * Get a CPU's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getACPUName();

	/**
	 * Get a COPRO's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getACOPROName();

	/**
	 * Get a Memory's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getAMemoryName();

	/**
	 * Get a Process's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getAProcessName();

	/**
	 * Get a FIFO's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getAFIFOName();

	/**
	 * Get a Port's name of a architecture's resource. <br>
	 * 
	 * @return the name
	 */
	public abstract String getAPortName();

	/**
	 * Get a architecture's resource priority. <br>
	 * 
	 * @param minPriority
	 * @param maxPriority
	 * @param defaultPriority
	 * @param cpu
	 * @return the priority
	 */
	public abstract int getAPriority(int minPriority, int maxPriority, int defaultPriority, CPU cpu);

}
