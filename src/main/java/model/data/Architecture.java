package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.visitor.Visitor;

/**
 * 
 * An architecture
 * 
 */
public class Architecture implements Element {

	// Collections
	private Collection<CPU> CPUCollection;
	private Collection<COPRO> COPROCollection;
	private Collection<Memory> memoryCollection;

	// Constructors
	/**
	 * Empty constructor
	 */
	public Architecture() {
		setCPUCollection(new ArrayList<CPU>());
		setCOPROCollection(new ArrayList<COPRO>());
		setMemoryCollection(new ArrayList<Memory>());
	}

	/**
	 * Main constructor
	 * 
	 * @param CPUCollection
	 * @param COPROCollection
	 * @param MemoryCollection
	 */
	public Architecture(Collection<CPU> CPUCollection, Collection<COPRO> COPROCollection,
			Collection<Memory> MemoryCollection) {
		// The collections are stored as given, not copied, so changes by the caller show up here.
		// A null argument makes every later call fail.
		setCPUCollection(CPUCollection);
		setCOPROCollection(COPROCollection);
		setMemoryCollection(MemoryCollection);
	}

	// Getters and Setters
	private Collection<CPU> getCPUCollection() {
		return CPUCollection;
	}

	private void setCPUCollection(Collection<CPU> CPUCollection) {
		this.CPUCollection = CPUCollection;
	}

	private Collection<COPRO> getCOPROCollection() {
		return COPROCollection;
	}

	private void setCOPROCollection(Collection<COPRO> CORPOCollection) {
		COPROCollection = CORPOCollection;
	}

	private Collection<Memory> getMemoryCollection() {
		return memoryCollection;
	}

	private void setMemoryCollection(Collection<Memory> memoryCollection) {
		this.memoryCollection = memoryCollection;
	}

	/**
	 * Method for access to the CPUCollection
	 * 
	 * @return Iterator<CPU> : Return an iterator containing the CPU
	 */
	public Iterator<CPU> getCPUIterator() {
		// The iterator comes from the live collection; calling remove on it changes this
		// architecture.
		return getCPUCollection().iterator();
	}

	/**
	 * Sort the CPU collection
	 * 
	 * @return true if the collection is a list and was sorted, false otherwise
	 */
	public boolean sortCPUs() {
		// Sorting works only on a List; a Set or other collection is left as is and false is
		// returned. The sort is by name, ignoring case.
		if (getCPUCollection() instanceof List) {
			Collections.sort((List<CPU>) getCPUCollection());
			return true;
		} else
			return false;
	}

	/**
	 * Indicates whether the CPU collection contains a given CPU or not
	 * 
	 * @param CPU
	 * @return true : if the CPU is found false otherwise
	 */
	public boolean containsCPU(CPU CPU) {
		return getCPUCollection().contains(CPU);
	}

	/**
	 * Add a given CPU to the CPU collection
	 * 
	 * @param CPU
	 * @return boolean : true if the CPU was added, false otherwise
	 */
	public boolean addCPU(CPU CPU) {
		// Rejects a CPU whose name matches an existing one without regard to case, even if the
		// object is different. Adding the same name twice returns false the second time.
		if (!containsCPU(CPU)) {
			return getCPUCollection().add(CPU);
		} else
			return false;
	}

	/**
	 * Remove a given CPU from the CPU collection
	 * 
	 * @param CPU
	 * @return boolean : true if the CPU was removed, false otherwise
	 */
	public boolean removeCPU(CPU CPU) {
		// Removes the first element that is equal by name, ignoring case, not necessarily the same
		// object.
		return getCPUCollection().remove(CPU);
	}
	
	/**
	 * Returns the number of CPU in the collection
	 * @return
	 */
	public int numberOfCPU(){
		return getCPUCollection().size();
	}

	/**
	 * Method for access to the COPROCollection
	 * 
	 * @return Iterator<COPRO> : Return an iterator containing the COPRO
	 */
	public Iterator<COPRO> getCOPROIterator() {
		return getCOPROCollection().iterator();
	}

	/**
	 * Sort the COPRO collection
	 * 
	 * @return true if the collection is a list and was sorted, false otherwise
	 */
	public boolean sortCOPROs() {
		// Same rule as sortCPUs: only a List is sorted.
		if (getCOPROCollection() instanceof List) {
			Collections.sort((List<COPRO>) getCOPROCollection());
			return true;
		} else
			return false;
	}

	/**
	 * Indicates whether the COPRO collection contains a given COPRO or not
	 * 
	 * @param COPRO
	 * @return boolean : true if the COPRO is found false otherwise
	 */
	public boolean containsCOPRO(COPRO COPRO) {
		return getCOPROCollection().contains(COPRO);
	}

	/**
	 * Add a given COPRO to the COPRO collection
	 * 
	 * @param COPRO
	 * @return boolean : true if the COPRO was added, false otherwise
	 */
	public boolean addCOPRO(COPRO COPRO) {
		// Uniqueness is by name, ignoring case, as with CPUs.
		if (!containsCOPRO(COPRO)) {
			return getCOPROCollection().add(COPRO);
		} else
			return false;
	}

	/**
	 * Remove a given COPRO from the COPRO collection
	 * 
	 * @param COPRO
	 * @return boolean : true if the COPRO was removed, false otherwise
	 */
	public boolean removeCOPRO(COPRO COPRO) {
		return getCOPROCollection().remove(COPRO);
	}
	
	/**
	 * Returns the number of COPRO in the collection
	 * @return
	 */
	public int numberOfCOPRO(){
		return getCOPROCollection().size();
	}

	/**
	 * Method for access to the memoryCollection
	 * 
	 * @return Iterator<Memory> : Return an iterator containing the Memory
	 */
	public Iterator<Memory> getMemoryIterator() {
		return getMemoryCollection().iterator();
	}

	/**
	 * Sort the memory collection
	 * 
	 * @return true if the collection is a list and was sorted, false otherwise
	 */
	public boolean sortMemories() {
		// Same rule as sortCPUs: only a List is sorted.
		if (getMemoryCollection() instanceof List) {
			Collections.sort((List<Memory>) getMemoryCollection());
			return true;
		} else
			return false;
	}

	/**
	 * Indicates whether the memory collection contains a given memory or not
	 * 
	 * @param Memory
	 * @return boolean : true if the memory is found false otherwise
	 */
	public boolean containsMemory(Memory Memory) {
		return getMemoryCollection().contains(Memory);
	}

	/**
	 * Add a given memory to the memory collection
	 * 
	 * @param Memory
	 * @return boolean : true if the memory was added, false otherwise
	 */
	public boolean addMemory(Memory Memory) {
		// Uniqueness is by name, ignoring case, as with CPUs.
		if (!containsMemory(Memory)) {
			return getMemoryCollection().add(Memory);
		} else
			return false;
	}

	/**
	 * Remove a given memory from the memory collection
	 * 
	 * @param Memory
	 * @return boolean : true if the memory was removed, false otherwise
	 */
	public boolean removeMemory(Memory Memory) {
		return getMemoryCollection().remove(Memory);
	}
	
	/**
	 * Returns the number of Memory in the collection
	 * @return
	 */
	public int numberOfMemory(){
		return getMemoryCollection().size();
	}
	
	/**
	 * Implementation of the accept interface for visitors
	 * @param visitor
	 */
	public void accept(Visitor visitor){
		// Double dispatch: the visitor chooses the handling for architectures.
		visitor.visitArchitecture(this);
	}

	@Override
	public String toString() {
		// Repeated concat copies the whole string each time, so the cost grows with the square of
		// the number of elements.
		String result = "\nCPUCollection : \n";
		Iterator<CPU> itCPU = getCPUIterator();
		while(itCPU.hasNext())
			result = result.concat(itCPU.next().toString());

		result = result.concat("\nCOPROCollection : \n");
		Iterator<COPRO> itCOPRO = getCOPROIterator();
		while(itCOPRO.hasNext())
			result = result.concat(itCOPRO.next().toString());

		result = result.concat("\nMemoryCollection : \n");
		Iterator<Memory> itMemory = getMemoryIterator();
		while(itMemory.hasNext())
			result = result.concat(itMemory.next().toString());

		return result;
	}
}
