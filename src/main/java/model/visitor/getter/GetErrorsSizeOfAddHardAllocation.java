/*
 * Counts how many FIFO connections a process would bring to a COPRO and reports when CheckEntry
 * rejects those counts. Only visitHardAllocation starts work: it clears the errors, visits the
 * resource, where visitCOPRO records the name and zeroes both counters, then visits the process,
 * whose connected ports raise the counters. The resource must be visited before the process, or
 * the reset would wipe the counts. Other visit methods do nothing.
 */
package model.visitor.getter;

import java.util.ArrayList;
import java.util.Collection;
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
import model.utils.CheckEntry;
import model.visitor.Visitor;

public class GetErrorsSizeOfAddHardAllocation implements Visitor {
	
	private Collection<String> errorCollection;

	private String nameCOPRO;
	/**
	 * Connected in ports of the process last visited; reset only by visitCOPRO, so with a non
	 * COPRO resource the count carries over from earlier calls.
	 */
	private int nbFIFOInByCOPRO;
	private int nbFIFOOutByCOPRO;

	public GetErrorsSizeOfAddHardAllocation() {
		setErrorCollection(new ArrayList<String>());
		setNbFIFOInByCOPRO(0);
		setNbFIFOOutByCOPRO(0);
	}

	private Collection<String> getErrorCollection() {
		return errorCollection;
	}

	private void setErrorCollection(Collection<String> errorCollection) {
		this.errorCollection = errorCollection;
	}
	
	private String getNameCOPRO() {
		return nameCOPRO;
	}

	private void setNameCOPRO(String nameCOPRO) {
		this.nameCOPRO = nameCOPRO;
	}

	private int getNbFIFOInByCOPRO() {
		return nbFIFOInByCOPRO;
	}

	private void setNbFIFOInByCOPRO(int nbFIFOInByCOPRO) {
		this.nbFIFOInByCOPRO = nbFIFOInByCOPRO;
	}

	private int getNbFIFOOutByCOPRO() {
		return nbFIFOOutByCOPRO;
	}

	private void setNbFIFOOutByCOPRO(int nbFIFOOutByCOPRO) {
		this.nbFIFOOutByCOPRO = nbFIFOOutByCOPRO;
	}


	public Iterator<String> getErrorIterator() {
		return getErrorCollection().iterator();
	}

	public String getErrors() {
		String errors = "";
		Iterator<String> itError = this.getErrorIterator();
		while (itError.hasNext()) {
			errors = errors + itError.next() + "\n";
		}
		return errors;
	}

	public boolean existErrors() {
		return !getErrorCollection().isEmpty();
	}

	/**
	 * Returns a fresh copy, so callers keep the messages after the next visitHardAllocation clears
	 * the original.
	 */
	public Collection<String> getImageOfErrorCollection() {
		Collection<String> errorCollection = new ArrayList<String>();
		errorCollection.addAll(getErrorCollection());
		return errorCollection;
	}

	@Override
	public void visitModel(Model model) {
		// do nothing
	}

	@Override
	public void visitArchitecture(Architecture architecture) {
		// do nothing
	}

	@Override
	public void visitCPU(CPU cpu) {
		// do nothing
	}

	@Override
	public void visitCOPRO(COPRO copro) {
		// Resetting here ties the counters to this COPRO before the process ports are counted.
		setNameCOPRO(copro.getName());
		setNbFIFOInByCOPRO(0);
		setNbFIFOOutByCOPRO(0);
	}

	@Override
	public void visitMemory(Memory memory) {
		// do nothing
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		// do nothing
	}

	@Override
	public void visitProcess(Process process) {
		// In ports are counted before out ports; each goes to its own counter, so order does not
		// change the result.
		Iterator<PortIn> itPortIn = process.getPortInIterator();
		while (itPortIn.hasNext()) {
			itPortIn.next().accept(this);
		}

		Iterator<PortOut> itPortOut = process.getPortOutIterator();
		while (itPortOut.hasNext()) {
			itPortOut.next().accept(this);
		}
	}

	@Override
	public void visitPortIn(PortIn portIn) {
		// Only connected ports count: three in ports with two connected give an in count of two.
		if(portIn.isConnected()){
			setNbFIFOInByCOPRO(this.getNbFIFOInByCOPRO() + 1);
		}
	}

	@Override
	public void visitPortOut(PortOut portOut) {
		if(portOut.isConnected()){
			setNbFIFOOutByCOPRO(this.getNbFIFOOutByCOPRO() + 1);
		}
	}

	@Override
	public void visitFIFO(FIFO fifo) {
		// do nothing
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		// Clearing first makes the list describe only this allocation.
		this.getErrorCollection().clear();
		hardAllocation.getResource().accept(this);
		hardAllocation.getProcess().accept(this);
		
		// Each direction is checked separately, so one allocation can add two errors, both naming
		// the COPRO from visitCOPRO.
		if(! CheckEntry.checkNumberOfFIFOInOfCOPRO(this.getNbFIFOInByCOPRO())){
			this.getErrorCollection().add("The COPRO "+ this.getNameCOPRO() + " has too many IN FIFO");
		}
		if(! CheckEntry.checkNumberOfFIFOOutOfCOPRO(this.getNbFIFOOutByCOPRO())){
			this.getErrorCollection().add("The COPRO "+ this.getNameCOPRO() + " has too many OUT FIFO");
		}
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// do nothing
	}

}
