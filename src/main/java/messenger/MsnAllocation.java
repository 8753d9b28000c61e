package messenger;

/**
 * 
 * Allocation message: names of a process and of the resource it runs on
 * 
 */
public abstract class MsnAllocation {

	// Name of the process
	private String nameProcess;

	// Name of the resource (CPU or COPRO)
	private String nameResource;

	/*
	 * Getters and setters
	 */
	public String getNameProcess() {
		return nameProcess;
	}

	public void setNameProcess(String nameProcess) {
		this.nameProcess = nameProcess;
	}

	public String getNameResource() {
		return nameResource;
	}

	public void setNameResource(String nameResource) {
		this.nameResource = nameResource;
	}

	/*
	 * Main constructor
	 */
	public MsnAllocation(String nameProcess, String nameResource) {
		// Only names are stored, and both go through the setters; nothing checks that they name
		// existing elements.
		setNameProcess(nameProcess);
		setNameResource(nameResource);
	}
}
