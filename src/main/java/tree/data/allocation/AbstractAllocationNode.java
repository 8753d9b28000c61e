package tree.data.allocation;

/**
 * Allocation Abstraite
 */
public abstract class AbstractAllocationNode
{
	//ATTRUBUTS
	
	/** Le Nom du Process */
	private String processName;
	/** Le Nom de la Ressource */
	private String resourceName;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur classic.
	 * @param processName
	 * @param resourceName
	 */
	public AbstractAllocationNode(String processName, String resourceName)
	{
		// The names are fixed once construction is done; their setters are private.
		setProcessName(processName);
		setResourceName(resourceName);
	}
	
	//ACCESSORS
	
	public String getProcessName()
	{
		return processName;
	}
	private void setProcessName(String processName)
	{
		this.processName = processName;
	}
	public String getResourceName()
	{
		return resourceName;
	}
	private void setResourceName(String resourceName)
	{
		this.resourceName = resourceName;
	}	
}
