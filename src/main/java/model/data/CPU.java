package model.data;

import common.CPUType;
import common.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.visitor.Visitor;

/**
 * Class CPU.
 */
public class CPU extends AbstractResource implements Element, Comparable<CPU> {

	// Attributes

	private CPUType type;

	/* @Invariant dataMemoryCollection != null */
	private Collection<Memory> dataMemoryCollection;

	/* May be null when the CPU has no instruction memory. */
	private Memory instructionMemory;

	/* @Invariant softAllocationCollection != null */
	private Collection<SoftAllocation> softAllocationCollection;

	// Constructors

	/* @Default */
	public CPU(String name,
			CPUType type) {
		// The data memory and soft allocation collections start empty, so the non-null invariants
		// hold; the instruction memory stays null until set.
		super(name);
		this.setType(type);
		this.setDataMemoryCollection(new ArrayList<>());
		this.setSoftAllocationCollection(new ArrayList<>());
	}

	/* @Basic */
	public CPU(String name,
			Position position,
			CPUType type) {
		// Same empty collections as the name-only constructor; only the position differs.
		super(name, position);
		this.setType(type);
		this.setDataMemoryCollection(new ArrayList<>());
		this.setSoftAllocationCollection(new ArrayList<>());
	}

	/* @Complet */
	public CPU(String name,
			Position position,
			CPUType type,
			/* @Free */
			Collection<Memory> dataMemoryCollection,
			Memory instructionMemory) {

		// The passed collection is kept as given, not copied, so later changes by the caller show
		// up in this CPU.
		super(name, position);

		this.setType(type);
		// No check is made on the collection; passing null breaks the non-null invariant and makes
		// every collection method throw.
		this.setDataMemoryCollection(dataMemoryCollection);
		// The soft allocation collection starts empty, as with the other constructors.
		this.setSoftAllocationCollection(new ArrayList<>());
		this.setInstructionMemory(instructionMemory);

	}

	public CPU(String name,
			Position position,
			CPUType type,
			Collection<Memory> dataMemoryCollection,
			Memory instructionMemory,
			Collection<SoftAllocation> softAllocationCollection) {

		// Keeps all three collections as given; the caller must pass non-null collections to keep
		// the invariants.
		super(name, position);

		this.setType(type);
		this.setDataMemoryCollection(dataMemoryCollection);
		this.setInstructionMemory(instructionMemory);
		this.setSoftAllocationCollection(softAllocationCollection);

	}

	// Methods

	public void setType(CPUType type) {
		this.type = type;
	}

	/* @Pure */
	@Override
	public CPUType getType() {
		return this.type;
	}

	/* @Pure */
	private Collection<Memory> getDataMemoryCollection() {
		return this.dataMemoryCollection;
	}

	/**
	 * Stores the reference itself, so whoever supplied the collection shares it with this CPU.
	 */
	private void setDataMemoryCollection(/*
										 * @Free @Degenerate.NonNull
										 */Collection<Memory> dataMemoryCollection) {
		this.dataMemoryCollection = dataMemoryCollection;
	}

	/* @Pure */
	public Memory getInstructionMemory() {
		return this.instructionMemory;
	}

	public void setInstructionMemory(Memory instructionMemory) {
		this.instructionMemory = instructionMemory;
	}

	/* @Pure */
	private Collection<SoftAllocation> getSoftAllocationCollection() {
		return this.softAllocationCollection;
	}

	private void setSoftAllocationCollection(/*
											 * @Free @Degenerate.NonNull
											 */Collection<SoftAllocation> softAllocationCollection) {
		this.softAllocationCollection = softAllocationCollection;
	}

	/**
	 * Remove instructionMemory.
	 */
	public void removeInstructionMemory() {
		this.setInstructionMemory(null);
	}

	/**
	 * Return each Memory of dataMemoryCollection.
	 * 
	 * @return An iterator on a temporary collection of memories (identified
	 *         memories).
	 */
	public Iterator<Memory> getDataMemoryImageIterator() {

		// The copy lets callers add or remove data memories while iterating without a
		// ConcurrentModificationException.
		Collection<Memory> dataMemoryImageCollection;
		dataMemoryImageCollection = new ArrayList<Memory>();
		dataMemoryImageCollection.addAll(this.getDataMemoryCollection());

		return dataMemoryImageCollection.iterator();
	}

	/**
	 * Return each Memory of dataMemoryCollection.
	 * 
	 * @return An iterator on dataMemoryCollection (identified memories).
	 */
	public Iterator<Memory> getDataMemoryIterator() {
		// This iterator runs over the live collection; changing the memories during iteration
		// fails fast.
		return this.getDataMemoryCollection().iterator();
	}

	/**
	 * Sort all Memories of dataMemorycollection (Only if the collection is an
	 * List).
	 * 
	 * @requires dataMemorycollection is an List.
	 * @return true if @requires is respected, else false.
	 */
	public boolean sortDataMemories() {
		// Sorting needs a List; with any other collection nothing is reordered and false is
		// returned.
		if (this.getDataMemoryCollection() instanceof List) {
			// The sort uses Memory.compareTo, so the order depends on each memory's CPU counts and
			// size as well as its name.
			Collections.sort((List<Memory>) this.getDataMemoryCollection());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check the presence of a memory in dataMemoryCollection.
	 * 
	 * @require memory != null
	 * @return true if memory is in dataMemoryCollection, else return false.
	 */
	public boolean containsDataMemory(/*-@NonNull@*/Memory memory) {
		return this.getDataMemoryCollection().contains(memory);
	}

	/**
	 * Link a memory to the current CPU.
	 * 
	 * @requires (!containsDataMemory(memory) && this.getInstructionMemory() !=
	 *           memory).
	 * @return true if @requires is respected, else false.
	 */
	public boolean addDataMemory(/*-@NonNull@*/Memory memory) {
		// A memory already used as the instruction memory is refused as a data memory, and
		// duplicates are refused, so the list holds each memory once.
		if ((!this.containsDataMemory(memory)) && this.getInstructionMemory() != memory) {
			return this.getDataMemoryCollection().add(memory);
		} else {
			return false;
		}
	}

	/**
	 * Unlink a memory at the current CPU.
	 * 
	 * @requires memory != null
	 * @return true if memory is in dataMemoryCollection, else return false.
	 */
	public boolean removeDataMemory(/*-@NonNull@*/Memory memory) {
		// Unlinks only this side; the memory's own CPU collections are left unchanged.
		return this.getDataMemoryCollection().remove(memory);
	}

	/**
	 * Return each SoftAllocation of softAllocationCollection
	 * 
	 * @return An iterator on softAllocationCollection (identified
	 *         softAllocation).
	 */
	public Iterator<SoftAllocation> getSoftAllocationIterator() {
		return this.getSoftAllocationCollection().iterator();
	}

	/**
	 * Return each SoftAllocation of softAllocationCollection.
	 * 
	 * @return An iterator on a temporary collection of softAllocations
	 *         (identified softAllocations).
	 */
	public Iterator<SoftAllocation> getSoftAllocationImageIterator() {

		// The copy lets callers change the soft allocations while iterating.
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
		// Nothing is reordered unless the collection is a List.
		if (this.getSoftAllocationCollection() instanceof List) {
			Collections.sort((List<SoftAllocation>) this.getSoftAllocationCollection());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check the presence of a softAllocation in softAllocationCollection.
	 * 
	 * @require softAllocation != null
	 * @return true if softAllocation is in softAllocationCollection, else
	 *         return false.
	 */
	public boolean containsSoftAllocation(/* @NonNull */SoftAllocation softAllocation) {
		return this.getSoftAllocationCollection().contains(softAllocation);
	}

	/**
	 * Link a softAllocation to the current CPU.
	 * 
	 * @requires(!containsSoftAllocation(softAllocation)).
	 * @return true if @requires is respected, else false.
	 */
	public boolean addSoftAllocation(/* @NonNull */SoftAllocation softAllocation) {
		// Duplicates are refused, so each soft allocation appears at most once.
		if (!this.containsSoftAllocation(softAllocation)) {
			return this.getSoftAllocationCollection().add(softAllocation);
		} else {
			return false;
		}
	}

	/**
	 * Unlink a softAllocation at the current CPU.
	 * 
	 * @requires softAllocation != null
	 * @return true if softAllocation is in softAllocationCollection, else
	 *         return false.
	 */
	public boolean removeSoftAllocation(/* NonNull */SoftAllocation softAllocation) {
		return this.getSoftAllocationCollection().remove(softAllocation);
	}

	/**
	 * Returns the number of dataMemory connected to the current CPU.
	 * 
	 * @return dataMemoriesCollection.size()
	 */
	public int numberOfDataMemory() {
		return this.getDataMemoryCollection().size();
	}

	/* @Effects @Return instructionMemory != null => true; else false; */
	public boolean hasInstructionMemory() {
		if (this.getInstructionMemory() != null) {
			return true;
		} else {
			return false;
		}
	}

	/* @Effects @Return dataMemoryCollection.size() > 0 => true; else false; */
	public boolean hasDataMemory() {
		if (this.numberOfDataMemory() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the number of softAllocations into the current CPU.
	 * 
	 * @return softAllocationsCollection.size()
	 */
	public int numberOfSoftAllocations() {
		return this.getSoftAllocationCollection().size();
	}

	// Interface's implementations

	/*
	 * Uses the data memory count when both it and the name differ, otherwise
	 * the name comparison.
	 */
	@Override
	public int compareTo(CPU CPU1) {
		// The data memory count decides only when the names differ too; with equal names the name
		// result, 0, is returned even if the counts differ. With names differing and counts 3 and
		// 1, the result is 2.
		return (super.compareTo(CPU1) != 0 && (this.numberOfDataMemory() - CPU1.numberOfDataMemory()) != 0) ? this
				.numberOfDataMemory() - CPU1.numberOfDataMemory() : super.compareTo(CPU1);

	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitCPU(this);
	}

	// ToString

	@Override
	public String toString() {

		String result;
		Iterator<Memory> itDataMemory;
		Iterator<SoftAllocation> itSoftAllocation;

		result = super.toString() + "\n" + "Type : " + this.getType() + "\n" + "DataMemoryCollection : ";

		itDataMemory = this.getDataMemoryIterator();
		while (itDataMemory.hasNext()) {
			// Names are separated by a trailing space.
			result = result.concat(itDataMemory.next().getName() + " ");
		}

		result = result.concat("\n" + "InstructionMemory : ");

		// Checked first so a CPU with no instruction memory prints a placeholder instead of
		// throwing.
		if (hasInstructionMemory()) {
			result = result.concat(this.getInstructionMemory().getName());
		} else {
			result = result.concat("No Instruction Memory");
		}

		result = result.concat("\n" + "SoftAllocationCollection : \n");

		itSoftAllocation = this.getSoftAllocationIterator();
		while (itSoftAllocation.hasNext()) {
			result = result.concat(itSoftAllocation.next().toString() + "\n");
		}

		return result;
	}
}
