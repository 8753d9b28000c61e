/*
 * Message pairing a process name with a resource name, both passed to MsnAllocation. For software
 * allocation it also carries the C source path, entry point, priority and stack size.
 */
package messenger;

/**
 * 
 * SoftAllocation message
 * 
 */
public class MsnSoftAllocation extends MsnAllocation {

	private String pathC;

	public String getPathC() {
		return pathC;
	}

	public void setPathC(String pathC) {
		this.pathC = pathC;
	}

	private String entryPoint;

	public String getEntryPoint() {
		return entryPoint;
	}

	public void setEntryPoint(String entryPoint) {
		this.entryPoint = entryPoint;
	}

	private int priority;

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	private int stackSize;

	public int getStackSize() {
		return stackSize;
	}

	public void setStackSize(int stackSize) {
		this.stackSize = stackSize;
	}

	/*
	 * Constructor with process and resource names only
	 */
	public MsnSoftAllocation(String nameProcess, String nameResource) {
		// With this constructor pathC and entryPoint stay null, and priority and stackSize stay 0
		// until they are set.
		super(nameProcess, nameResource);
	}

	/*
	 * Main constructor
	 */
	public MsnSoftAllocation(String nameProcess, String nameResource, int stackSize, String pathC, String entryPoint,
			int priority) {
		// Argument order differs from field order: stackSize comes before pathC, entryPoint and
		// priority, so callers must follow this signature.
		super(nameProcess, nameResource);
		setStackSize(stackSize);
		setPathC(pathC);
		setEntryPoint(entryPoint);
		setPriority(priority);
	}
}
