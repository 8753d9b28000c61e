package tree.data.allocation;

import tree.data.ElementNode;
import tree.data.architecture.COPRONode;
import tree.data.network.ProcessNode;
import tree.visitor.VisitorTree;

/**
 * Une Allocation Hard
 */
public class HardAllocationNode extends AbstractAllocationNode implements ElementNode
{
	//ATTRIBUTS
	
	/** Le Chemin d'accss du VHDL */
	private String pathVHDL;
	/** Le Nombre de fonction controle */
	private int userControl;
	/** Le Nombre de registre d'etat */
	private int userState;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur classic.
	 * @param processName
	 * @param resourceName
	 * @param pathVHDL
	 * @param userControl
	 * @param userState
	 */
	public HardAllocationNode(String processName, String resourceName, String pathVHDL, int userControl, int userState)
	{
		// The resource is expected to name a coprocessor; the HardAllocationNode(ProcessNode,
		// COPRONode, ...) overload fills it from a COPRONode.
		super(processName, resourceName);
		
		setPathVHDL(pathVHDL);
		setUserControl(userControl);
		setUserState(userState);
	}
	
	/**
	 * Constructeur a partir de element.
	 * @param processNode
	 * @param coproNode
	 * @param pathVHDL
	 * @param userControl
	 * @param userState
	 */
	public HardAllocationNode(ProcessNode processNode, COPRONode coproNode, String pathVHDL, int userControl, int userState)
	{
		// Only the names are kept, so renaming the process or coprocessor later leaves this
		// allocation pointing at the old names.
		super(processNode.getName(), coproNode.getName());
		
		setPathVHDL(pathVHDL);
		setUserControl(userControl);
		setUserState(userState);
	}
	
	//ACCESSORS
	
	public String getPathVHDL()
	{
		return pathVHDL;
	}
	private void setPathVHDL(String pathVHDL)
	{
		this.pathVHDL = pathVHDL;
	}
	public int getUserControl()
	{
		return userControl;
	}
	/**
	 * These setters are public, unlike pathVHDL, so the control and state counts can be edited
	 * after construction.
	 */
	public void setUserControl(int userControl)
	{
		this.userControl = userControl;
	}
	public int getUserState()
	{
		return userState;
	}
	public void setUserState(int userState)
	{
		this.userState = userState;
	}
	
	/* --- Methodes Heritages --- */
	
	@Override
	public void accept(VisitorTree visitor) 
	{
		visitor.visitHardAllocationNode(this);
	}
}
