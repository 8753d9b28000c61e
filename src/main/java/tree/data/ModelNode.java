/*
 * Root of the tree model, holding the workspace path, the project name and three child nodes for
 * the process network, the architecture and the allocations. Children are replaced wholesale by
 * raz or taken over from another root by init, and accept dispatches to the visitor's model-node
 * method.
 */
package tree.data;

import tree.data.allocation.AllocationsNode;
import tree.data.architecture.ArchitectureNode;
import tree.data.network.ProcessNetworkNode;
import tree.visitor.VisitorTree;

/**
 * The Model Node
 */
public class ModelNode implements ElementNode
{
	//ATTRIBUTS
	
	/** Le chemin d'access du Projet */
	private String pathWorkSpace;
	/** Le nom du projet */
	private String nameProject;
	/** Le PN */
	private ProcessNetworkNode processNetwork;
	/** L'Architecture */
	private ArchitectureNode architecture;
	/** Les Allocations */
	private AllocationsNode allocations;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur vide.
	 * 
	 * @param pathWorkSpace
	 * @param nameProject
	 */
	public ModelNode(String pathWorkSpace, String nameProject)
	{
		setPathWorkSpace(pathWorkSpace); 
		setNameProject(nameProject); 
		// Starts with fresh empty network, architecture and allocation nodes, so the getters never
		// return null after this constructor.
		setProcessNetwork(new ProcessNetworkNode()); 
		setArchitecture(new ArchitectureNode());
		setAllocations(new AllocationsNode());
	}
	/**
	 * Constructeur classique.
	 * 
	 * @param pathWorkSpace
	 * @param nameProject
	 * @param processNetwork
	 * @param architecture
	 * @param allocations
	 */
	public ModelNode(String pathWorkSpace, String nameProject, ProcessNetworkNode processNetwork, ArchitectureNode architecture, AllocationsNode allocations)
	{
		// Arguments are stored as given, with no copy and no null check.
		setPathWorkSpace(pathWorkSpace); 
		setNameProject(nameProject); 
		setProcessNetwork(processNetwork); 
		setArchitecture(architecture);
		setAllocations(allocations);
	}
	
	//ACCESSORS
	
	public String getPathWorkSpace()
	{
		return pathWorkSpace;
	}
	public void setPathWorkSpace(String pathWorkSpace)
	{
		this.pathWorkSpace = pathWorkSpace;
	}
	public String getNameProject()
	{
		return nameProject;
	}
	public void setNameProject(String nameProject)
	{
		this.nameProject = nameProject;
	}
	public ProcessNetworkNode getProcessNetwork()
	{
		return processNetwork;
	}
	public void setProcessNetwork(ProcessNetworkNode processNetwork)
	{
		this.processNetwork = processNetwork;
	}
	public ArchitectureNode getArchitecture()
	{
		return architecture;
	}
	public void setArchitecture(ArchitectureNode architecture)
	{
		this.architecture = architecture;
	}
	public AllocationsNode getAllocations()
	{
		return allocations;
	}
	public void setAllocations(AllocationsNode allocations)
	{
		this.allocations = allocations;
	}
	
	//METHODES
	
	/**
	 * Permet de tout remettre a zero.
	 * 
	 * @param pathWorkSpace
	 * @param nameProject
	 */
	public void raz(String pathWorkSpace, String nameProject)
	{
		setPathWorkSpace(pathWorkSpace); 
		setNameProject(nameProject); 
		// Resets by building new child nodes rather than clearing the old ones, so any code still
		// holding the previous children keeps them unchanged.
		setProcessNetwork(new ProcessNetworkNode()); 
		setArchitecture(new ArchitectureNode());
		setAllocations(new AllocationsNode());
	}
	
	/**
	 * Permet d'initailiser les var.
	 * @param modelNode
	 */
	public void init(ModelNode modelNode)
	{
		setPathWorkSpace(modelNode.getPathWorkSpace()); 
		setNameProject(modelNode.getNameProject()); 
		// Copies references, not contents: after init both roots share the same network,
		// architecture and allocation objects, so a change made through one shows in the other.
		setProcessNetwork(modelNode.getProcessNetwork()); 
		setArchitecture(modelNode.getArchitecture());
		setAllocations(modelNode.getAllocations());
	}
	
	/* --- Methodes Heritages --- */
	
	@Override
	public void accept(VisitorTree visitor)
	{
		// Double dispatch: the visitor chooses its handling from the static type ModelNode.
		visitor.visitModelNode(this);
	}
}
