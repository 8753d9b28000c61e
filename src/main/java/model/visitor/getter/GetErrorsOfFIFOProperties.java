/*
 * Checks that every FIFO whose two ends are soft connected can be reached through some shared
 * memory. visitModel walks the process network to each FIFO, and visitFIFO runs two passes: the
 * etape1 flag routes memories found from the in port into memoryCollection1 and those from the out
 * port into memoryCollection2. Each pass goes port, process, soft allocation, resource, and on a
 * CPU to its instruction and data memories. The disjoint test runs inside visitCPU during the
 * second pass, so the first pass must finish before the out port is visited.
 */
package model.visitor.getter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.Process;
import model.data.Process.PortIn;
import model.data.Process.PortOut;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

public class GetErrorsOfFIFOProperties implements Visitor{

	/**
	 * Messages from the last visitModel call; cleared at its start, so results do not pile up
	 * across runs.
	 */
	private Collection<String> errorCollection;
	
	/**
	 * Set per soft connected FIFO and read only to name it in the message.
	 */
	private FIFO currentFIFO;
	/**
	 * Memories of the CPU reached through the in port; cleared by visitFIFO before each FIFO.
	 */
	private Collection<Memory> memoryCollection1;
	private Collection<Memory> memoryCollection2;
	public boolean etape1;
	
	public GetErrorsOfFIFOProperties (){
		setErrorCollection(new ArrayList<String>());
		setMemoryCollection1(new ArrayList<Memory>());
		setMemoryCollection2(new ArrayList<Memory>());
	}

	public Collection<String> getErrorCollection() {
		return errorCollection;
	}

	private void setErrorCollection(Collection<String> errorCollection) {
		this.errorCollection = errorCollection;
	}
	
	public Iterator<String> getErrorIterator(){
		return getErrorCollection().iterator();
	}
	
	public boolean existErrors(){
		return ! getErrorCollection().isEmpty();
	}
	
	/**
	 * Joins every message with a trailing newline, so two errors give "a\nb\n" and no errors give
	 * an empty string.
	 */
	public String getErrors(){
		String errors = "";
		Iterator<String> itError = this.getErrorIterator();
		while(itError.hasNext()){
			errors = errors + itError.next() + "\n";
		}
		return errors;
	}

	private FIFO getCurrentFIFO() {
		return currentFIFO;
	}

	private void setCurrentFIFO(FIFO currentFIFO) {
		this.currentFIFO = currentFIFO;
	}

	private Collection<Memory> getMemoryCollection1() {
		return memoryCollection1;
	}

	private void setMemoryCollection1(Collection<Memory> memoryCollection1) {
		this.memoryCollection1 = memoryCollection1;
	}

	private Collection<Memory> getMemoryCollection2() {
		return memoryCollection2;
	}

	private void setMemoryCollection2(Collection<Memory> memoryCollection2) {
		this.memoryCollection2 = memoryCollection2;
	}

	private boolean isEtape1() {
		return etape1;
	}

	private void setEtape1(boolean etape1) {
		this.etape1 = etape1;
	}

	@Override
	public void visitModel(Model model) {
		this.getErrorCollection().clear();
		model.getProcessNetwork().accept(this);
	}

	@Override
	public void visitArchitecture(Architecture architecture) {
		// do nothing
	}

	@Override
	public void visitCPU(CPU cpu) {
		// Adding the instruction memory as well as data memories means a shared instruction memory
		// alone counts as common ground.
		if(cpu.hasInstructionMemory()){
			cpu.getInstructionMemory().accept(this);
		}
		Iterator<Memory> itMemory = cpu.getDataMemoryIterator();
		while(itMemory.hasNext()){
			itMemory.next().accept(this);
		}
		
		// The check runs only on the out side, once both collections are filled; an empty
		// memoryCollection1 makes disjoint true, so the message is then added.
		if(! isEtape1()){
			if(Collections.disjoint(getMemoryCollection1(), getMemoryCollection2())){
				this.getErrorCollection().add("The processus communicating with the FIFO "+getCurrentFIFO().getName()+" have no memories in common.");
			}
		}
	}
	
	@Override
	public void visitCOPRO(COPRO copro) {
		//do nothing
	}

	@Override
	public void visitMemory(Memory memory) {
		// The flag picks the side: true while the in port is walked, false for the out port.
		if(isEtape1()){
			getMemoryCollection1().add(memory);
		}
		else{
			getMemoryCollection2().add(memory);
		}
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		Iterator<FIFO> itFIFO = processNetwork.getFIFOIterator();
		while(itFIFO.hasNext()){
			itFIFO.next().accept(this);
		}
	}

	@Override
	public void visitProcess(Process process) {
		// Hard allocated processes are skipped, so their FIFOs add no memories.
		if(process.isSoftAllocated()){
			((SoftAllocation) process.getAllocation()).accept(this);
		}
	}

	@Override
	public void visitPortIn(PortIn portIn) {
		if(portIn.isSoftConnected()){
			portIn.getProcess().accept(this);
		}
	}

	@Override
	public void visitPortOut(PortOut portOut) {
		if(portOut.isSoftConnected()){
			portOut.getProcess().accept(this);
		}
	}

	@Override
	public void visitFIFO(FIFO fifo) {
		// Clearing here keeps memories of one FIFO from leaking into the check of the next, even
		// when this FIFO is skipped.
		this.getMemoryCollection1().clear();
		this.getMemoryCollection2().clear();
		if(fifo.isSoftConnected()){
			setCurrentFIFO(fifo);
			// Order matters: the in side must fill memoryCollection1 before the out side triggers
			// the comparison in visitCPU.
			setEtape1(true);
			fifo.getPortIn().accept(this);
			setEtape1(false);
			fifo.getPortOut().accept(this);
		}
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		// do nothing
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// Dispatches on the resource type; a COPRO resource reaches visitCOPRO, which adds no
		// memories and runs no check.
		softAllocation.getResource().accept(this);
	}
	
}
