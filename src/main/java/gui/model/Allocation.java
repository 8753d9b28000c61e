package gui.model;

/**
 * Placement of a process on a resource of the architecture.
 */
public abstract class Allocation {

	/**
	 * Null until setProcess is called; the subclasses attach their resource the same way.
	 */
	private Process process;

	public Process getProcess() {
		return process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}
}
