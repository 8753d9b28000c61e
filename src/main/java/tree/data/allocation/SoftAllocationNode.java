package tree.data.allocation;

import tree.data.ElementNode;
import tree.data.architecture.CPUNode;
import tree.data.network.ProcessNode;
import tree.visitor.VisitorTree;

/**
 * Une Allocation Soft
 */
public class SoftAllocationNode extends AbstractAllocationNode implements ElementNode
{
	//ATTRIBUTS
	
	/** Le chemin d'access du C */
	private String pathC;
	/** Le point d'entee dans le C */
	private String entryPoint;
	/** La priorite */
	private int priority;
	/** La taille de la pile */
	private int stackSize;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur classic.
	 * 
	 * @param priority
	 * @param processName
	 * @param resourceName
	 * @param pathC
	 * @param entryPoint
	 * @param stackSize
	 */
	public SoftAllocationNode(int priority, String processName, String resourceName, String pathC, String entryPoint, int stackSize)
	{
		super(processName, resourceName);
		
		setPriority(priority);
		setPathC(pathC);
		setEntryPoint(entryPoint);
		setStackSize(stackSize);
	}
	
	/**
	 * Classic constructeur from elements.
	 * @param priority
	 * @param processNode
	 * @param cpuNode
	 * @param pathC
	 * @param entryPoint
	 */
	public SoftAllocationNode(int priority, ProcessNode processNode, CPUNode cpuNode, String pathC, String entryPoint)
	{
		// Only the process and CPU names are copied, so renaming either node later is not
		// reflected here.
		super(processNode.getName(), cpuNode.getName());
		
		setPriority(priority);
		setPathC(pathC);
		// This overload never sets stackSize, so it keeps the int default of 0.
		setEntryPoint(entryPoint);
	}
	
	/* --- Accessors --- */
	
	public int getPriority()
	{
		return priority;
	}
	private void setPriority(int priority)
	{
		this.priority = priority;
	}
	public String getPathC()
	{
		return pathC;
	}
	private void setPathC(String pathC)
	{
		this.pathC = pathC;
	}
	public String getEntryPoint()
	{
		return entryPoint;
	}
	private void setEntryPoint(String entryPoint)
	{
		this.entryPoint = entryPoint;
	}
	public int getStackSize()
	{
		return stackSize;
	}
	private void setStackSize(int stackSize)
	{
		this.stackSize = stackSize;
	}
	
	/* --- Methodes Heritages --- */
	
	@Override
	public void accept(VisitorTree visitor) 
	{
		visitor.visitSoftAllocationNode(this);
	}
}
