/*
 * Validates a whole model and sorts findings into errors, which block use, and warnings, which
 * only inform. visitModel first runs a GetErrorsOfFIFOProperties pass and copies its messages,
 * then walks the process network, the architecture and every soft and hard allocation, each visit
 * method adding messages for its own element. Both lists are cleared at the start of visitModel,
 * so each call reports only on the given model. Messages appear in visit order: FIFO memory errors
 * first, then network, architecture, allocation count, soft and hard allocations.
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
import model.visitor.Visitor;

public class GetErrorsOfModel implements Visitor {

	/**
	 * Created once and reused; its own visitModel clears its list, so old FIFO errors are not
	 * copied twice.
	 */
	private GetErrorsOfFIFOProperties getErrorsOfFIFOProperties;
	private Collection<String> errorCollection;
	/**
	 * Milder findings such as unused memories or unconnected ports, kept apart from errors so
	 * callers can treat them differently.
	 */
	private Collection<String> warningCollection;

	public GetErrorsOfModel() {
		setGetErrorsOfFIFOProperties(new GetErrorsOfFIFOProperties());
		setErrorCollection(new ArrayList<String>());
		setWarningCollection(new ArrayList<String>());
	}

	private GetErrorsOfFIFOProperties getGetErrorsOfFIFOProperties() {
		return getErrorsOfFIFOProperties;
	}

	private void setGetErrorsOfFIFOProperties(
			GetErrorsOfFIFOProperties getErrorsOfFIFOProperties) {
		this.getErrorsOfFIFOProperties = getErrorsOfFIFOProperties;
	}
	
	private Collection<String> getErrorCollection() {
		return errorCollection;
	}

	private void setErrorCollection(Collection<String> errorCollection) {
		this.errorCollection = errorCollection;
	}

	public Iterator<String> getErrorIterator() {
		return getErrorCollection().iterator();
	}

	public boolean existErrors() {
		return !getErrorCollection().isEmpty();
	}

	/**
	 * Builds one string with each error followed by a newline; returns an empty string when there
	 * are none.
	 */
	public String getErrors() {
		String errors = "";
		Iterator<String> itError = this.getErrorIterator();
		while (itError.hasNext()) {
			errors = errors + itError.next() + "\n";
		}
		return errors;
	}
	
	private Collection<String> getWarningCollection() {
		return warningCollection;
	}

	private void setWarningCollection(Collection<String> warningCollection) {
		this.warningCollection = warningCollection;
	}
	
	public Iterator<String> getWarningIterator() {
		return getWarningCollection().iterator();
	}

	public boolean existWarnings() {
		return !getWarningCollection().isEmpty();
	}

	public String getWarnings() {
		String warnings = "";
		Iterator<String> itWarning = this.getWarningIterator();
		while (itWarning.hasNext()) {
			warnings = warnings + itWarning.next() + "\n";
		}
		return warnings;
	}

	@Override
	public void visitModel(Model model) {
		getErrorCollection().clear();
		getWarningCollection().clear();
		// Runs the FIFO check before this visitor's own walk; addAll copies the messages so later
		// clears of the helper do not remove them here.
		getGetErrorsOfFIFOProperties().visitModel(model);
		getErrorCollection().addAll(getGetErrorsOfFIFOProperties().getErrorCollection());
		model.getProcessNetwork().accept(this);
		model.getArchitecture().accept(this);
		
		// A model with zero soft and hard allocations gets one error here, and the loops below
		// then visit nothing.
		if(model.numberOfAllocations() < 1){
			this.getErrorCollection().add("There is no allocations.");
		}
		
		Iterator<SoftAllocation> itSoftAllocation = model.getSoftAllocationIterator();
		while(itSoftAllocation.hasNext()){
			itSoftAllocation.next().accept(this);
		}
		
		Iterator<HardAllocation> itHardAllocation = model.getHardAllocationIterator();
		while(itHardAllocation.hasNext()){
			itHardAllocation.next().accept(this);
		}
	}

	@Override
	public void visitArchitecture(Architecture architecture) {

		// Only when both counts are zero is this an error; a model with one COPRO and no CPU
		// passes.
		if(architecture.numberOfCPU() < 1 && architecture.numberOfCOPRO() < 1){
			this.getErrorCollection().add("The architecture has no processors.");
		}

		Iterator<CPU> itCPU = architecture.getCPUIterator();
		while(itCPU.hasNext()){
			itCPU.next().accept(this);
		}
		
		Iterator<COPRO> itCOPRO = architecture.getCOPROIterator();
		while(itCOPRO.hasNext()){
			itCOPRO.next().accept(this);
		}
		
		// The count check comes after processors are visited, so the no memory error follows any
		// CPU messages.
		if(architecture.numberOfMemory() < 1){
			this.getErrorCollection().add("The architecture has no memory.");
		}
		
		Iterator<Memory> itMemory = architecture.getMemoryIterator();
		while(itMemory.hasNext()){
			itMemory.next().accept(this);
		}
	}

	@Override
	public void visitCPU(CPU cpu) {

		// A missing instruction memory is an error, while a CPU without soft allocations is only a
		// warning.
		if(! cpu.hasInstructionMemory()){
			this.getErrorCollection().add("The CPU "+ cpu.getName() +" has no instruction memory.");
		}
		if(cpu.numberOfSoftAllocations()<1){
			this.getWarningCollection().add("The CPU "+ cpu.getName() +" has no allocation.");
		}
	}

	@Override
	public void visitCOPRO(COPRO copro) {
		if(! copro.isAllocated()){
			this.getWarningCollection().add("The COPRO "+copro.getName()+" has no allocation.");
		}
	}

	@Override
	public void visitMemory(Memory memory) {
		// A memory counts as used if it serves at least one CPU as data or instruction memory.
		if( (memory.numberOfDataCPU() < 1) &&  (memory.numberOfIntstructionsCPU() < 1)){
			this.getWarningCollection().add("The memory "+memory.getName()+" is not used.");
		}
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		if(processNetwork.numberOfProcess() < 1){
			this.getErrorCollection().add("The RPK has no process.");
		}
		if(processNetwork.numberOfFIFO() < 1){
			this.getWarningCollection().add("The RPK has no FIFO.");
		}
		
		// Processes are visited before FIFOs; visitFIFO adds nothing, since FIFO checks come from
		// the helper pass.
		Iterator<Process> itProcess = processNetwork.getProcessIterator();
		while(itProcess.hasNext()){
			itProcess.next().accept(this);
		}
		
		Iterator<FIFO> itFIFO = processNetwork.getFIFOIterator();
		while(itFIFO.hasNext()){
			itFIFO.next().accept(this);
		}
	}

	@Override
	public void visitProcess(Process process) {
		if(process.numberOfPort() < 1){
			this.getWarningCollection().add("The process "+ process.getName() +" has no port.");
		}
		
		Iterator<PortIn> itPortIn = process.getPortInIterator();
		while(itPortIn.hasNext()){
			itPortIn.next().accept(this);
		}
		
		Iterator<PortOut> itPortOut = process.getPortOutIterator();
		while(itPortOut.hasNext()){
			itPortOut.next().accept(this);
		}
	}

	@Override
	public void visitPortIn(PortIn portIn) {
		// Each unconnected port gives its own warning, so a process with two free ports yields two
		// messages.
		if(!portIn.isConnected()){
			this.getWarningCollection().add("The port in "+ portIn.getName() +"is not connected.");
		}
	}

	@Override
	public void visitPortOut(PortOut portOut) {
		if(!portOut.isConnected()){
			this.getWarningCollection().add("The port out "+ portOut.getName() +"is not connected.");
		}
	}

	@Override
	public void visitFIFO(FIFO fifo) {
		//do nothing
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		// equalsIgnoreCase with an empty argument is true only for an empty path, so any non empty
		// text passes.
		if(hardAllocation.getPathVHDL().equalsIgnoreCase("")){
			this.getErrorCollection().add("The hard allocation "+ hardAllocation.getProcess().getName() +" / "+
					hardAllocation.getResource().getName() + "has a invalid path VHDL.");
		}
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// Both checks run independently, so one soft allocation can add two errors.
		if(softAllocation.getPathC().equalsIgnoreCase("")){
			this.getErrorCollection().add("The soft allocation "+ softAllocation.getProcess().getName() +" / "+
					softAllocation.getResource().getName() + "has a invalid path C.");
		}
		if(softAllocation.getEntryPoint().equalsIgnoreCase("")){
			this.getErrorCollection().add("The soft allocation "+ softAllocation.getProcess().getName() +" / "+
					softAllocation.getResource().getName() + "has a invalid entry point.");
		}
	}

}
