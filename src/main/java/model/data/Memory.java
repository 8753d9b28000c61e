package model.data;

import common.MemoryType;
import common.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Class Memory.
 */
public class Memory extends AbstractResource implements Element, Comparable<Memory> {

	// Attributes

	private MemoryType type;

	private int size;

	/* @Invariant dataCPUCollection != null */
	private Collection<CPU> dataCPUCollection;

	/* @Invariant instructionCPUCollection != null */
	private Collection<CPU> instructionCPUCollection;

	// Constructors

	public Memory(String name,
			MemoryType type,
			int size) {

		// The CPU collections start empty so the non-null invariants hold.
		super(name);

		this.setType(type);
		// If the size is rejected it stays 0.
		this.setSize(size);
		this.setDataCPUCollection(new ArrayList<>());
		this.setInstructionCPUCollection(new ArrayList<>());

	}

	/* @Basic */
	public Memory(String name,
			Position position,
			MemoryType type,
			int size) {

		super(name, position);

		this.setType(type);
		this.setSize(size);
		this.setDataCPUCollection(new ArrayList<>());
		this.setInstructionCPUCollection(new ArrayList<>());

	}

	/* @Complet */
	public Memory(String name,
			Position position,
			MemoryType type,
			/* @Free */
			Collection<CPU> dataCPUCollection,
			Collection<CPU> instructionsCPUCollection,
			int size) {

		// The collections are kept as given, not copied; passing null breaks the invariants.
		super(name, position);

		this.setType(type);
		this.setDataCPUCollection(dataCPUCollection);
		this.setInstructionCPUCollection(instructionsCPUCollection);
		this.setSize(size);

	}

	// Methods

	@Override
	/* @Pure */
	public MemoryType getType() {
		return this.type;
	}

	/* @ => this.type == type; */
	public void setType(MemoryType type) {
		this.type = type;
	}

	/* @Pure */
	private Collection<CPU> getDataCPUCollection() {
		return dataCPUCollection;
	}

	/*
	 * @ dataCPUCollection != null => this.dataCPUCollection ==
	 * dataCPUCollection;
	 */
	private void setDataCPUCollection(/* @NonNull */Collection<CPU> dataCPUCollection) {
		this.dataCPUCollection = dataCPUCollection;
	}

	/* @Pure */
	private Collection<CPU> getInstructionCPUCollection() {
		return instructionCPUCollection;
	}

	/*
	 * @ intstructionCPUCollection != null => this.instructionCPUCollection ==
	 * intstructionCPUCollection;
	 */
	private void setInstructionCPUCollection(/* @NonNull */Collection<CPU> intstructionCPUCollection) {
		this.instructionCPUCollection = intstructionCPUCollection;
	}

	public /* @Pure */int getSize() {
		return this.size;
	}

	/* Sets the size only if CheckEntry accepts it; returns whether it was set. */
	public boolean setSize(int size) {
		if (CheckEntry.checkSizeMemory(size)) {
			this.size = size;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return each CPU of dataCPUCollection
	 * 
	 * @return An iterator on dataCPUCollection (identified CPUs).
	 */
	public Iterator<CPU> getDataCPUIterator() {
		return this.getDataCPUCollection().iterator();
	}

	/**
	 * Return each CPU of dataCPUCollection.
	 * 
	 * @return An iterator on a temporary collection of dataCPUs (identified
	 *         CPUs).
	 */
	public Iterator<CPU> getDataCPUImageIterator() {

		Collection<CPU> dataCPUImageCollection;
		dataCPUImageCollection = new ArrayList<CPU>();
		// The copy allows changing the data CPUs while iterating.
		dataCPUImageCollection.addAll(this.getDataCPUCollection());

		return dataCPUImageCollection.iterator();
	}

	/**
	 * Sort all CPUs of dataCPUcollection (Only if the collection is an List).
	 * 
	 * @requires dataCPUcollection is an List.
	 * @return true if @requires is respected, else false.
	 */
	public boolean sortDataCPUs() {
		if (this.getDataCPUCollection() instanceof List) {
			// The sort uses CPU.compareTo, so the order depends on each CPU's name and data memory
			// count.
			Collections.sort((List<CPU>) this.getDataCPUCollection());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check the presence of a CPU at this Memory.
	 * 
	 * @require CPU != null
	 * @return true if CPU is in dataCPUCollection, else return false.
	 */
	public boolean containsDataCPU(/* @NonNull */CPU CPU) {
		return this.getDataCPUCollection().contains(CPU);
	}

	/**
	 * Link a CPU to the current memory.
	 * 
	 * @requires ((!containsDataCPU(CPU)&&(!containsInstructionCPU(CPU)).
	 * @return true if @requires is respected, else false.
	 */
	public boolean addDataCPU(/* @NonNull */CPU CPU) {
		// A CPU is linked either as a data CPU or as an instruction CPU, never both, and never
		// twice.
		if ((!this.containsDataCPU(CPU)) && (!this.containsInstructionCPU(CPU))) {
			return this.getDataCPUCollection().add(CPU);
		} else {
			return false;
		}
	}

	/**
	 * Unlink a CPU at the current memory.
	 * 
	 * @requires CPU != null
	 * @return true if CPU is in dataCPUCollection, else return false.
	 */
	public boolean removeDataCPU(/* @NonNull */CPU CPU) {
		// Only this side is unlinked; the CPU's own memory links are left alone.
		return this.getDataCPUCollection().remove(CPU);
	}

	/**
	 * Return each CPU of instruction memory.
	 * 
	 * @return An iterator on instructionCPUCollection (identified heapCPU).
	 */
	public Iterator<CPU> getInstructionCPUIterator() {
		return this.getInstructionCPUCollection().iterator();
	}

	/**
	 * Return each CPU of instructionCPUCollection
	 * 
	 * @return An iterator on a temporary collection of instructionCPUs
	 *         (identified heapCPU).
	 */
	public Iterator<CPU> getInstructionCPUImageIterator() {

		Collection<CPU> instructionCPUImageCollection;
		instructionCPUImageCollection = new ArrayList<CPU>();
		// The copy allows changing the instruction CPUs while iterating.
		instructionCPUImageCollection.addAll(this.getInstructionCPUCollection());

		return instructionCPUImageCollection.iterator();
	}

	/**
	 * Sort all CPUs of instructionCPUcollection (Only if the collection is an
	 * List).
	 * 
	 * @requires instructionCPUcollection is an List.
	 * @return true if @requires is respected, else false.
	 */
	public boolean sortInstructionCPUs() {
		if (this.getInstructionCPUCollection() instanceof List) {
			Collections.sort((List<CPU>) this.getInstructionCPUCollection());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check the presence of a CPU at this Memory.
	 * 
	 * @require CPU != null
	 * @return true if CPU is in instructionCPUCollection, else return false.
	 */
	public boolean containsInstructionCPU(/*-@NonNull@*/CPU CPU) {
		return this.getInstructionCPUCollection().contains(CPU);
	}

	/**
	 * Link a CPU at the current instructionMemory.
	 * 
	 * @requires((!containsInstructionCPU(CPU)&&(!containsDataCPU(CPU)))).
	 * @return true if @requires is respected, else false.
	 */
	public boolean addInstructionCPU(/*-@NonNull@*/CPU CPU) {
		// Mirrors addDataCPU: refused if the CPU is already linked in either role.
		if ((!this.containsInstructionCPU(CPU)) && (!this.containsDataCPU(CPU))) {
			return this.getInstructionCPUCollection().add(CPU);
		} else {
			return false;
		}
	}

	/**
	 * Unlink a CPU to the current instructionMemory.
	 * 
	 * @requires CPU != null
	 * @return true if CPU is in instructionCPUCollection, else return false.
	 */
	public boolean removeInstructionCPU(/*-@NonNull@*/CPU CPU) {
		// Only the instruction link is removed; the CPU's own instruction memory is left as it is.
		return this.getInstructionCPUCollection().remove(CPU);
	}

	/**
	 * Return each CPU of dataMemory and instructionMemory cpu collections.
	 * 
	 * @return An iterator of on this memory (identified CPUs).
	 */
	public Iterator<CPU> getCPUIterator() {
		// A fresh list with the data CPUs first, then the instruction CPUs; changing it does not
		// affect this memory.
		Collection<CPU> CPUCollection = new ArrayList<CPU>(this.getDataCPUCollection());
		CPUCollection.addAll(this.getInstructionCPUCollection());
		return CPUCollection.iterator();
	}

	/**
	 * Returns the number of dataCPU connected to the current memory.
	 * 
	 * @return dataCPUCollection.size()
	 */
	public int numberOfDataCPU() {
		return this.getDataCPUCollection().size();
	}

	/**
	 * Returns the number of instruction CPU connected to the current memory.
	 * 
	 * @return instructionCPUCollection.size()
	 */
	public int numberOfIntstructionsCPU() {
		return this.getInstructionCPUCollection().size();
	}

	// Interface's implementations
	/*
	 * When the names differ, uses the CPU count, then the size; otherwise the
	 * name comparison.
	 */
	@Override
	public int compareTo(Memory memory) {
		// With equal names the result is always the name comparison, 0. With names differing:
		// total CPUs 2 against 5 gives -3; equal totals fall back to size, so 64 against 32 gives
		// 32; if those tie too, the name result is returned.
		return ((super.compareTo(memory) != 0) && ((this.numberOfDataCPU() + this.numberOfIntstructionsCPU()) - (memory
				.numberOfDataCPU() + memory.numberOfIntstructionsCPU())) != 0) ? (this.numberOfDataCPU() + this
				.numberOfIntstructionsCPU())
				- (memory.numberOfDataCPU() + memory.numberOfIntstructionsCPU()) : (super.compareTo(memory) != 0)
				&& (this.getSize() - memory.getSize()) != 0 ? this.getSize() - memory.getSize() : super
				.compareTo(memory);
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitMemory(this);
	}

	// ToString

	@Override
	public String toString() {
		String result;
		Iterator<CPU> itCPU;
		result = super.toString() + "\n" + "Type : " + this.getType() + "\n" + "Size : " + this.getSize() + "\n"
				+ "DataCPUCollection : ";
		itCPU = this.getDataCPUIterator();
		while (itCPU.hasNext()) {
			// Names are joined with no separator between them.
			result = result.concat(itCPU.next().getName());
		}
		result = result.concat("\nInstructionCPUCollection : ");
		itCPU = this.getInstructionCPUIterator();
		while (itCPU.hasNext()) {
			result = result.concat(itCPU.next().getName());
		}
		result = result.concat("\n");
		return result;
	}
}
