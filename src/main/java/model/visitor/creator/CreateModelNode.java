/*
 * Walks a Model depth-first and asks Core to create one node per element, so the creation calls
 * follow a fixed order. The order is the model, then the process network with each process and its
 * ports, then the network's FIFOs, then the architecture with its CPUs, COPROs and memories, then
 * an allocations node, and finally the soft and then the hard allocations. Container visits call
 * Core before visiting their children, and leaf visits make a single Core call. The only state
 * kept between visits is the process whose ports are being visited.
 */
package model.visitor.creator;

import core.Core;

import java.util.Iterator;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

public class CreateModelNode implements Visitor {
	private Core core;
	/**
	 * Owner of the ports now being visited; visitProcess sets it and the port visits read it,
	 * since they receive only the port.
	 */
	private model.data.Process currentProcess;
	
	public CreateModelNode(Core core) {
		setCore(core);
	}

	private Core getCore() {
		return core;
	}

	private void setCore(Core core) {
		this.core = core;
	}
	
	/**
	 * @return the currentProcess
	 */
	private model.data.Process getCurrentProcess() {
		return currentProcess;
	}

	/**
	 * @param currentProcess the currentProcess to set
	 */
	private void setCurrentProcess(model.data.Process currentProcess) {
		this.currentProcess = currentProcess;
	}

	@Override
	public void visitModel(Model model) {
		// Requested before any child node.
		getCore().createNewModelNode();
		model.getProcessNetwork().accept(this);
		model.getArchitecture().accept(this);
		// Requested after the whole architecture and before the first allocation.
		getCore().createNewAllocationsNode();
		Iterator<SoftAllocation> itSoftAllocation = model.getSoftAllocationIterator();
		while (itSoftAllocation.hasNext())
			itSoftAllocation.next().accept(this);
		Iterator<HardAllocation> itHardAllocation = model.getHardAllocationIterator();
		while (itHardAllocation.hasNext())
			itHardAllocation.next().accept(this);
	}

	@Override
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		getCore().createNewProcessNetworkNode();
		Iterator<model.data.Process> itProcess = processNetwork.getProcessIterator();
		while (itProcess.hasNext())
			itProcess.next().accept(this);
		// FIFOs are visited only after every process and all of its ports.
		Iterator<FIFO> itFIFO = processNetwork.getFIFOIterator();
		while (itFIFO.hasNext())
			itFIFO.next().accept(this);
	}

	@Override
	public void visitProcess(model.data.Process process) {
		getCore().createProcessNode(process);
		// Set before the port loops. A port visited on its own, outside visitProcess, would be
		// paired with whichever process was visited last, or with null if none was.
		setCurrentProcess(process);
		Iterator<model.data.Process.PortIn> itPortIn = process.getPortInIterator();
		while (itPortIn.hasNext())
			itPortIn.next().accept(this);
		Iterator<model.data.Process.PortOut> itPortOut = process.getPortOutIterator();
		while (itPortOut.hasNext())
			itPortOut.next().accept(this);
	}

	@Override
	public void visitPortIn(model.data.Process.PortIn portIn) {
		getCore().createPortInNode(getCurrentProcess(), portIn);
	}

	@Override
	public void visitPortOut(model.data.Process.PortOut portOut) {
		getCore().createPortOutNode(getCurrentProcess(), portOut);		
	}

	@Override
	public void visitFIFO(FIFO FIFO) {
		getCore().createFIFONode(FIFO);
	}

	@Override
	public void visitArchitecture(Architecture architecture) {
		getCore().createNewArchitectureNode();
		Iterator<CPU> itCPU = architecture.getCPUIterator();
		while (itCPU.hasNext())
			itCPU.next().accept(this);
		Iterator<COPRO> itCOPRO = architecture.getCOPROIterator();
		while (itCOPRO.hasNext())
			itCOPRO.next().accept(this);
		Iterator<Memory> itMemory = architecture.getMemoryIterator();
		while (itMemory.hasNext())
			itMemory.next().accept(this);
	}

	@Override
	public void visitCPU(CPU CPU) {
		getCore().createCPUNode(CPU);
	}

	@Override
	public void visitCOPRO(COPRO COPRO) {
		getCore().createCOPRONode(COPRO);
	}

	@Override
	public void visitMemory(Memory memory) {
		getCore().createMemoryNode(memory);
	}

	@Override
	public void visitHardAllocation(HardAllocation hardAllocation) {
		getCore().createHardAllocationNode(hardAllocation);
	}

	@Override
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		getCore().createSoftAllocationNode(softAllocation);
	}


}
