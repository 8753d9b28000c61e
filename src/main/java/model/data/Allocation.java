package model.data;

/**
 * 
 * An allocation between a node and a resource
 * 
*/
public interface Allocation {

	/**
	 * An allocation links one process to one resource.
	 */
	public Process getProcess();
	public AbstractResource getResource();
}
