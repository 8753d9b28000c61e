package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Class Model.
 */
/*-@Explicit-*/
public class Model implements Element {

	// Attributes

	private String pathWorkSpace;

	private String name;

	private String cardnumber;

	/* @Invariant processNetwork != null */
	private ProcessNetwork processNetwork;

	/* @Invariant architecture != null */
	private Architecture architecture;

	/* @Invariant softAllocationCollection != null */
	private Collection<SoftAllocation> softAllocationCollection;

	/* @Invariant hardAllocationCollection != null */
	private Collection<HardAllocation> hardAllocationCollection;

	// Constructors

	public Model() {
		// Starts from the defaults; the card number stays null.
		this.raz();
	}

	/* @Default */
	public Model(String pathWorkSpace,
			String name,
			String cardnumber) {
		this.setPathWorkSpace(pathWorkSpace);
		this.setName(name);
		this.setCardNumber(cardnumber);
		// Fresh empty parts keep the non-null invariants.
		this.setProcessNetwork(new ProcessNetwork());
		this.setArchitecture(new Architecture());
		this.setSoftAllocationCollection(new ArrayList<>());
		this.setHardAllocationCollection(new ArrayList<>());
	}

	/* @Complet */
	public Model(String pathWorkSpace,
			String name,
			String cardnumber,
			ProcessNetwork processNetwork,
			Architecture architecture,
			Collection<SoftAllocation> softAllocationCollection,
			Collection<HardAllocation> hardAllocationCollection) {

		this.setPathWorkSpace(pathWorkSpace);
		this.setName(name);
		this.setCardNumber(cardnumber);
		this.setProcessNetwork(processNetwork);
		this.setArchitecture(architecture);
		this.setSoftAllocationCollection(softAllocationCollection);
		this.setHardAllocationCollection(hardAllocationCollection);

	}

	// Methods

	public /* @Pure */String getPathWorkSpace() {
		return this.pathWorkSpace;
	}

	/*
	 * Sets the workspace path only if CheckEntry accepts it; returns whether
	 * it was set.
	 */
	public boolean setPathWorkSpace(String pathWorkSpace) {
		// A rejected path leaves the field unchanged, which in the constructors leaves it null.
		if (CheckEntry.checkPathWorkSpaceModel(pathWorkSpace)) {
			this.pathWorkSpace = pathWorkSpace;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */String getName() {
		return this.name;
	}

	/* Sets the name only if CheckEntry accepts it; returns whether it was set. */
	public boolean setName(String name) {
		if (CheckEntry.checkNameModel(name)) {
			this.name = name;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */String getCardNumber() {
		return this.cardnumber;
	}

	/*
	 * Sets the card number only if CheckEntry accepts it; returns whether it
	 * was set.
	 */
	public boolean setCardNumber(String cardnumber) {
		if (CheckEntry.checkCardNumberModel(cardnumber)) {
			this.cardnumber = cardnumber;
			return true;
		} else {
			return false;
		}
	}

	public /* @Pure */ProcessNetwork getProcessNetwork() {
		return this.processNetwork;
	}

	/* @ processnetwork != null => this.processnetwork == processnetwork; */
	public void setProcessNetwork(/* @NonNull */ProcessNetwork processNetwork) {
		this.processNetwork = processNetwork;
	}

	public /* @Pure */Architecture getArchitecture() {
		return this.architecture;
	}

	/* @ architecture != null => this.architecture == architecture; */
	public void setArchitecture(/* @NonNull */Architecture architecture) {
		this.architecture = architecture;
	}

	private /* @Pure */Collection<SoftAllocation> getSoftAllocationCollection() {
		return this.softAllocationCollection;
	}

	/**
	 * The reference is shared with the caller, not copied.
	 */
	private void setSoftAllocationCollection(/* @Free @Degenerate.NonNull */Collection<SoftAllocation> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	private /* @Pure */Collection<HardAllocation> getHardAllocationCollection() {
		return this.hardAllocationCollection;
	}

	private void setHardAllocationCollection(/* @Free @Degenerate.NonNull */Collection<HardAllocation> hardAllocationCollection) {
		this.hardAllocationCollection = hardAllocationCollection;
	}

	/**
	 * Returns the total number of soft and hard allocations.
	 */
	public int numberOfAllocations() {
		return this.numberOfSoftAllocations() + this.numberOfHardAllocations();
	}

	/**
	 * Return each softallocation of softallocationCollection.
	 * 
	 * @return An iterator on softallocationCollection.
	 */

	public Iterator<SoftAllocation> getSoftAllocationIterator() {
		return this.getSoftAllocationCollection().iterator();
	}

	/**
	 * Return each softallocation of softallocationCollection.
	 * 
	 * @return An iterator on a temporary collection of softallocations
	 *         (identified softallocations).
	 */
	public Iterator<SoftAllocation> getSoftAllocationImageIterator() {

		Collection<SoftAllocation> softAllocationImageCollection;
		softAllocationImageCollection = new ArrayList<SoftAllocation>();
		softAllocationImageCollection.addAll(this.getSoftAllocationCollection());

		return softAllocationImageCollection.iterator();
	}

	/**
	 * Sort all softAllocations of softAllocationCollection (Only if the
	 * collection is an List).
	 * 
	 * @requires softAllocationCollection is an List.
	 * @return true if @requires is respected, else false.
	 */
	public boolean sortSoftAllocations() {
		if (this.getSoftAllocationCollection() instanceof List) {
			// Uses SoftAllocation's natural ordering; nothing is reordered unless the collection
			// is a List.
			Collections.sort((List<SoftAllocation>) this.getSoftAllocationCollection());
			return true;
		} else {
			return false;
		}
	}

	public int numberOfSoftAllocations() {
		return getSoftAllocationCollection().size();
	}

	/**
	 * Return each hardAllocation of hardAllocationCollection.
	 * 
	 * @return An iterator on hardAllocationCollection.
	 */

	public Iterator<HardAllocation> getHardAllocationIterator() {
		return this.getHardAllocationCollection().iterator();
	}

	/**
	 * Return each hardAllocation of hardAllocationCollection.
	 * 
	 * @return An iterator on a temporary collection of hardAllocations
	 *         (identified hardAllocations).
	 */
	public Iterator<HardAllocation> getHardAllocationImageIterator() {

		Collection<HardAllocation> hardAllocationImageCollection;
		hardAllocationImageCollection = new ArrayList<HardAllocation>();
		hardAllocationImageCollection.addAll(this.getHardAllocationCollection());

		return hardAllocationImageCollection.iterator();
	}

	/**
	 * Sort all hardAllocations of hardAllocationCollection (Only if the
	 * collection is an List).
	 * 
	 * @requires hardAllocationCollection is an List.
	 * @return true if @requires is respected, else false.
	 */
	public boolean sortHardAllocations() {
		if (this.getHardAllocationCollection() instanceof List) {
			// Orders by process, then by resource, as HardAllocation.compareTo does.
			Collections.sort((List<HardAllocation>) this.getHardAllocationCollection());
			return true;
		} else {
			return false;
		}
	}

	public int numberOfHardAllocations() {
		return getHardAllocationCollection().size();
	}

	/**
	 * Check the presence of a link in the SoftAllocationCollection.
	 * 
	 * @require softAllocation != null
	 * @return true if softAllocationCollection contains softAllocation else
	 *         return false.
	 */
	public boolean containsSoftAllocation(/* @NonNull */SoftAllocation softAllocation) {
		return this.getSoftAllocationCollection().contains(softAllocation);
	}

	/**
	 * Add a link to softAllocationCollection.
	 * 
	 * @requires !containsSoftAllocation(softAllocation)
	 * @return true if @requires is respected, else false.
	 */
	public boolean addSoftAllocation(/* @NonNull */SoftAllocation softAllocation) {
		if (!this.containsSoftAllocation(softAllocation)) {
			return this.getSoftAllocationCollection().add(softAllocation);
		} else {
			return false;
		}
	}

	/**
	 * Remove a softAllocation of SoftAllocationCollection.
	 * 
	 * @requires softAllocation != null
	 * @return true if softAllocationCollection contains softAllocation else
	 *         return false.
	 */
	public boolean removeSoftAllocation(/* @NonNull */SoftAllocation softAllocation) {
		return this.getSoftAllocationCollection().remove(softAllocation);
	}

	/**
	 * Check the presence of a link in the HardAllocationCollection.
	 * 
	 * @require hardAllocation != null
	 * @return true if hardAllocationCollection contains hardAllocation else
	 *         return false.
	 */
	public boolean containsHardAllocation(/* @NonNull */HardAllocation hardAllocation) {
		return this.getHardAllocationCollection().contains(hardAllocation);
	}

	/**
	 * Add a link to hardAllocationCollection.
	 * 
	 * @requires !containsHardAllocation(hardAllocation)
	 * @return true if @requires is respected, else false.
	 */
	public boolean addHardAllocation(/* @NonNull */HardAllocation hardAllocation) {
		// The duplicate check uses equals, so an allocation with the same process and resource but
		// a different path is refused.
		if (!this.containsHardAllocation(hardAllocation)) {
			return this.getHardAllocationCollection().add(hardAllocation);
		} else {
			return false;
		}
	}

	/**
	 * Remove a hardAllocation of HardAllocationCollection.
	 * 
	 * @requires hardAllocation != null
	 * @return true if hardAllocationCollection contains hardAllocation else
	 *         return false.
	 */
	public boolean removeHardAllocation(/* @NonNull */HardAllocation hardAllocation) {
		return this.getHardAllocationCollection().remove(hardAllocation);
	}

	/**
	 * Tells whether at least one soft or hard allocation exists.
	 */
	public boolean existsAllocations() {
		// True if either collection holds at least one allocation.
		return (!this.getHardAllocationCollection().isEmpty() || !this.getSoftAllocationCollection().isEmpty()) ? true
				: false;
	}

	// Interface's implementations
	@Override
	/** @effects (* visitor.visitModel(this); *) */
	public void accept(Visitor visitor) {
		visitor.visitModel(this);
	}

	// Others methods

	/*
	 * Resets the workspace path and name to their defaults and starts with an
	 * empty process network, architecture and allocation collections.
	 */
	public void raz() {
		// The card number is not reset, so it keeps its previous value.
		this.setPathWorkSpace("workspace/");
		this.setName("newProject");
		// New empty parts replace the old ones; anything still holding the old objects will not
		// see later changes.
		this.setProcessNetwork(new ProcessNetwork());
		this.setArchitecture(new Architecture());
		this.setSoftAllocationCollection(new ArrayList<SoftAllocation>());
		this.setHardAllocationCollection(new ArrayList<HardAllocation>());
	}

	// ToString
	@Override
	public String toString() {
		String result;

		Iterator<SoftAllocation> itSoftAllocation;
		Iterator<HardAllocation> itHardAllocation;

		result = "\nProcessNetwork : \n" + this.getProcessNetwork() + "\n--------------------\n" + "\nArchitecture : \n"
				+ this.getArchitecture() + "\n--------------------\n" + "\nSoftAllocationCollection : \n";

		itSoftAllocation = this.getSoftAllocationIterator();
		while (itSoftAllocation.hasNext()) {
			result = result.concat(itSoftAllocation.next().toString() + "\n");
		}

		result = result.concat("\nHardAllocationCollection : \n");

		itHardAllocation = this.getHardAllocationIterator();
		while (itHardAllocation.hasNext()) {
			result = result.concat(itHardAllocation.next().toString() + "\n");
		}

		return result;
	}
}
