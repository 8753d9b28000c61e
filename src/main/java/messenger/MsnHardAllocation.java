/*
 * Message pairing a process name with a resource name, both passed to MsnAllocation. For hardware
 * allocation it can also carry a VHDL file path and two integer user values.
 */
package messenger;

/**
 * 
 * HardAllocation message
 * 
 */
public class MsnHardAllocation extends MsnAllocation {

	private String pathVHDL;

	public String getPathVHDL() {
		return pathVHDL;
	}

	public void setPathVHDL(String pathVHDL) {
		this.pathVHDL = pathVHDL;
	}

	private int userControl;

	public int getUserControl() {
		return userControl;
	}

	public void setUserControl(int userControl) {
		this.userControl = userControl;
	}

	private int userState;

	public int getUserState() {
		return userState;
	}

	public void setUserState(int userState) {
		this.userState = userState;
	}

	/*
	 * Main constructor
	 */
	public MsnHardAllocation(String nameProcess, String nameResource) {
		// With this constructor pathVHDL stays null, and userControl and userState stay 0 until
		// they are set.
		super(nameProcess, nameResource);
	}

	/*
	 * Main constructor
	 */
	public MsnHardAllocation(String nameProcess, String nameResource, String pathVHDL, int userControl, int userState) {
		super(nameProcess, nameResource);
		setPathVHDL(pathVHDL);
		setUserControl(userControl);
		setUserState(userState);
	}
}
