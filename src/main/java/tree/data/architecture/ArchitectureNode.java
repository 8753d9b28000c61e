/*
 * Holds the hardware side of the model as five independent lists: coprocessors, CPUs, memories,
 * and data and instruction mappings between CPUs and memories. Callers fill each list through its
 * add method and read it back only through the matching iterator, because the lists themselves
 * stay private. A visitor reaches the node through accept, which hands the node back to the
 * visitor's architecture callback.
 */
package tree.data.architecture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import tree.data.ElementNode;
import tree.visitor.VisitorTree;

public class ArchitectureNode implements ElementNode {
	
	private Collection<COPRONode> COPROCollection;

	private Collection<CPUNode> CPUCollection;

	private Collection<MemoryNode> MemoryCollection;

	/**
	 * Mappings are added to this list without any check against the CPU and memory lists.
	 */
	private Collection<DataMappingCPUMemoryNode> dataMappingCPUMemoryCollection;

	private Collection<InstructionMappingCPUMemoryNode> instructionMappingCPUMemoryCollection;

	// Constructors

	public ArchitectureNode() {
		// Every list starts as an empty ArrayList, so its iterator is usable at once and yields
		// nothing until something is added. The setters are private and called only here, so the
		// lists are never swapped afterwards.
		super();
		setCOPROCollection(new ArrayList<COPRONode>());
		setCPUCollection(new ArrayList<CPUNode>());
		setMemoryCollection(new ArrayList<MemoryNode>());
		setInstructionMappingCPUMemoryCollection(new ArrayList<InstructionMappingCPUMemoryNode>());
		setDataMappingCPUMemoryCollection(new ArrayList<DataMappingCPUMemoryNode>());
	}

	// Getters/Setters

	private Collection<COPRONode> getCOPROCollection() {
		return COPROCollection;
	}

	private void setCOPROCollection(Collection<COPRONode> COPROCollection) {
		this.COPROCollection = COPROCollection;
	}

	private Collection<CPUNode> getCPUCollection() {
		return CPUCollection;
	}

	private void setCPUCollection(Collection<CPUNode> collection) {
		CPUCollection = collection;
	}

	private Collection<MemoryNode> getMemoryCollection() {
		return MemoryCollection;
	}

	private void setMemoryCollection(Collection<MemoryNode> memoryCollection) {
		MemoryCollection = memoryCollection;
	}

	private Collection<DataMappingCPUMemoryNode> getDataMappingCPUMemoryCollection() {
		return dataMappingCPUMemoryCollection;
	}

	private void setDataMappingCPUMemoryCollection(Collection<DataMappingCPUMemoryNode> dataMappingCPUMemoryCollection) {
		this.dataMappingCPUMemoryCollection = dataMappingCPUMemoryCollection;
	}

	private Collection<InstructionMappingCPUMemoryNode> getInstructionMappingCPUMemoryCollection() {
		return instructionMappingCPUMemoryCollection;
	}

	private void setInstructionMappingCPUMemoryCollection(
			Collection<InstructionMappingCPUMemoryNode> instructionMappingCPUMemoryCollection) {
		this.instructionMappingCPUMemoryCollection = instructionMappingCPUMemoryCollection;
	}

	// Functionalities

	public Iterator<COPRONode> getCOPROIterator() {
		// The iterator runs over the live list in insertion order. Adding to this node while an
		// iteration is in progress makes the ArrayList iterator throw
		// ConcurrentModificationException on its next step.
		return getCOPROCollection().iterator();
	}

	public boolean addCOPRONode(COPRONode COPRO) {
		// There is no duplicate or name check, so the same node, or two nodes with one name, are
		// both kept. The result is always true because the backing list is an ArrayList.
		return getCOPROCollection().add(COPRO);
	}

	public Iterator<CPUNode> getCPUIterator() {
		return getCPUCollection().iterator();
	}

	public boolean addCPUNode(CPUNode CPU) {
		return getCPUCollection().add(CPU);
	}

	public Iterator<MemoryNode> getMemoryIterator() {
		return getMemoryCollection().iterator();
	}

	public boolean addMemoryNode(MemoryNode Memory) {
		return getMemoryCollection().add(Memory);
	}

	public Iterator<DataMappingCPUMemoryNode> getDataMappingCPUMemoryIterator() {
		return getDataMappingCPUMemoryCollection().iterator();
	}

	public boolean addDataMappingCPUMemory(DataMappingCPUMemoryNode dataMappingCPUMemoryNode) {
		return getDataMappingCPUMemoryCollection().add(dataMappingCPUMemoryNode);
	}

	public Iterator<InstructionMappingCPUMemoryNode> getInstructionMappingCPUMemoryIterator() {
		return getInstructionMappingCPUMemoryCollection().iterator();
	}

	public boolean addInstructionMappingCPUMemory(InstructionMappingCPUMemoryNode instructionMappingCPUMemoryNode) {
		return getInstructionMappingCPUMemoryCollection().add(instructionMappingCPUMemoryNode);
	}
	
	// Pattern Visitor

	public void accept(VisitorTree visitor) {
		visitor.visitArchitectureNode(this);
	}

}
