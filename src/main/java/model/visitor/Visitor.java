/*
 * Declares one visit method per kind of model element, from the whole Model down to ports, FIFOs,
 * hardware parts and allocations. CreateModelNode hands itself to each element's accept.
 */
package model.visitor;

import model.data.Architecture;
import model.data.COPRO;
import model.data.CPU;
import model.data.FIFO;
import model.data.HardAllocation;
import model.data.Memory;
import model.data.Model;
import model.data.ProcessNetwork;
import model.data.SoftAllocation;

public interface Visitor {
	public void visitModel(Model model);
	
	public void visitProcessNetwork(ProcessNetwork processNetwork);
	/**
	 * Written in full because the bare name Process would resolve to java.lang.Process.
	 */
	public void visitProcess(model.data.Process process);
	public void visitPortIn(model.data.Process.PortIn portIn);
	public void visitPortOut(model.data.Process.PortOut portOut);
	public void visitFIFO(FIFO FIFO);
	public void visitArchitecture(Architecture architecture);
	public void visitCPU(CPU CPU);
	public void visitCOPRO(COPRO COPRO);
	public void visitMemory(Memory memory);
	public void visitSoftAllocation(SoftAllocation softAllocation);
	public void visitHardAllocation(HardAllocation hardAllocation);
	
}
