/*
 * Holds the soft and hard allocations of a model in two separate collections, hidden behind
 * iterator and add methods so that callers cannot replace them.
 */
package tree.data.allocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

/**
 * La collection d'Allocations
 */
public class AllocationsNode implements ElementNode
{
	/** Les Allocations Software */
	private Collection<SoftAllocationNode> softAllocationCollection;
	/** Les Allocations Hardware */
	private Collection<HardAllocationNode> hardAllocationCollection;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur vide.
	 */
	public AllocationsNode()
	{
		// Default collections are ArrayLists, which keep insertion order and accept duplicates, so
		// each add on them returns true.
		setSoftAllocationCollection(new ArrayList<SoftAllocationNode>());
		setHardAllocationCollection(new ArrayList<HardAllocationNode>());
	}
	/**
	 * Constructeur classic.
	 * 
	 * @param softAllocationCollection
	 * @param hardAllocationCollection
	 */
	public AllocationsNode(Collection<SoftAllocationNode> softAllocationCollection, Collection<HardAllocationNode> hardAllocationCollection)
	{
		// The given collections are used directly, not copied: later changes by the caller show
		// here, and add results follow that collection's rules, for example false for a duplicate
		// in a set.
		setSoftAllocationCollection(softAllocationCollection);
		setHardAllocationCollection(hardAllocationCollection);
	}
	
	//ACCESSORS - Soft
	
	private Collection<SoftAllocationNode> getSoftAllocationCollection()
	{
		return softAllocationCollection;
	}
	private void setSoftAllocationCollection(Collection<SoftAllocationNode> softAllocationCollection)
	{
		this.softAllocationCollection = softAllocationCollection;
	}
	public Iterator<SoftAllocationNode> getSoftAllocationIterator()
	{
		// The iterator runs over the live collection; adding an allocation while iterating an
		// ArrayList makes the next call to next throw ConcurrentModificationException.
		return getSoftAllocationCollection().iterator();
	}
	public boolean addSoftAllocationn(SoftAllocationNode softAllocationNode)
	{
		return getSoftAllocationCollection().add(softAllocationNode);
	}
	
	//ACCESSORS - Hard	
	
	private Collection<HardAllocationNode> getHardAllocationCollection()
	{
		return hardAllocationCollection;
	}
	private void setHardAllocationCollection(Collection<HardAllocationNode> hardAllocationCollection)
	{
		this.hardAllocationCollection = hardAllocationCollection;
	}
	public Iterator<HardAllocationNode> getHardAllocationIterator()
	{
		return getHardAllocationCollection().iterator();
	}
	public boolean addHardAllocationn(HardAllocationNode hardAllocationNode)
	{
		return getHardAllocationCollection().add(hardAllocationNode);
	}
	
	//METHODES
	
	/* --- Methodes Heritages --- */
	
	@Override
	public void accept(VisitorTree visitor) 
	{
		visitor.visitAllocationsNode(this);
	}

}
