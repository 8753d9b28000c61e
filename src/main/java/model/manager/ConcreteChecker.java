/*
 * Tells whether a name or a priority is still free, reading the model's architecture and process
 * network through iterators. Each name check scans one collection without regard to case and
 * returns true when no entity matches. Port names are checked across both the input and output
 * ports of every process. checkPriority compares against the other software allocations of the
 * same resource.
 */
package model.manager;

import java.util.Iterator;

import model.data.Entity;
import model.data.Model;
import model.data.Process;
import model.data.SoftAllocation;

public class ConcreteChecker implements Checker {

	/**
	 * Model
	 */
	private Model model;

	/**
	 * Constructor of Concrete Checker
	 * @param model
	 */
	public ConcreteChecker(Model model) {
		
		this.setModel( model );
		
	}

	/**
	 * @return the model
	 */
	public Model getModel() {
		return this.model;
	}

	/**
	 * @param model the model to set
	 */
	private void setModel(Model model) {
		this.model = model;
	}
	
	@Override
	public boolean checkNameCPU( String name ) {

		return this.checkName( this.getModel().getArchitecture().getCPUIterator(), name );
		
	}

	@Override
	public boolean checkNameCOPRO(String name) {

		return this.checkName( this.getModel().getArchitecture().getCOPROIterator(), name );
		
	}

	@Override
	public boolean checkNameMemory(String name) {

		return this.checkName( this.getModel().getArchitecture().getMemoryIterator(), name );
		
	}
	
	@Override
	public boolean checkNameProcess( String name ) {

		return this.checkName( this.getModel().getProcessNetwork().getProcessIterator(), name );
		
	}

	@Override
	public boolean checkNameFIFO(String name) {

		return this.checkName( this.getModel().getProcessNetwork().getFIFOIterator(), name );
		
	}


	@Override
	public boolean checkNamePort(String name) {
		boolean foundName = false;
		
		Iterator< Process > iteratorProcess = this.getModel().getProcessNetwork().getProcessIterator();
		
		Process currentProcess;
		while( iteratorProcess.hasNext() && !foundName ) {
			currentProcess = iteratorProcess.next();
			// checkName returns true when a name is free, so it is negated here: the name is taken
			// if either port list of this process holds it, and the loop stops at the first such
			// process.
			foundName = !this.checkName( currentProcess.getPortInIterator(), name ) || !this.checkName( currentProcess.getPortOutIterator(), name );
		}
		return !foundName;
	}
	
	/**
	 * Check The Name using Iterator
	 * @param iteratorEntity
	 * @param name
	 * @return true, if no entity has the name (ignoring case)
	 */
	private < E extends Entity > boolean checkName( Iterator< E > iteratorEntity, String name ) {

		boolean foundName = false;
		
		while( iteratorEntity.hasNext() && !foundName ) {
			// compareToIgnoreCase makes "Cpu0" and "CPU0" clash; the loop stops at the first
			// match, and an empty iterator leaves the name free (true).
			foundName = iteratorEntity.next().getName().compareToIgnoreCase( name ) == 0;
		}
		return !foundName;
	}
	
	
	@Override
	public boolean checkPriority( int priority, SoftAllocation softAllocation ) {

		boolean error = false;
		
		Iterator< SoftAllocation > itSoftAllocation = softAllocation.getResource().getSoftAllocationIterator();
		
		SoftAllocation currentSoftAllocation;
		while ( itSoftAllocation.hasNext() && !error ) {
			
			currentSoftAllocation = itSoftAllocation.next();
			
			// The allocation itself is skipped by reference, so keeping its own priority is no
			// clash; e.g. with priorities 10 and 20 on the resource, asking 20 for the allocation
			// holding 10 returns false.
			error = softAllocation != currentSoftAllocation && priority == currentSoftAllocation.getPriority();
			
		}
		return !error;
	}
	
}
