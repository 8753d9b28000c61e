/*
 * Generates the FIFO peripheral VHDL for every coprocessor of a model through
 * FIFOPeriphGenerator.gen_fifo_periph. The walk starts at visitModel, which creates a fresh
 * MiniModel and then visits the architecture. All CPUs are visited first, so each one is added to
 * a CPU list. The coprocessors come next, and each one records its name and base address and then
 * visits its hard allocation. That visit collects the process's input and output FIFOs, clamps the
 * register counts and generates the peripheral.
 */
package model.visitor.generator.vhdl;

import common.Position;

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
import model.utils.Config;
import model.visitor.Visitor;

public class VHDLFileGenerator implements Visitor{
    /**
     * Null until visitModel runs, so any other visit called first fails. A new one per model
     * starts the CPU count at zero.
     */
    private FIFOPeriphGenerator.MiniModel minimodel;
	private boolean isIn;
    public VHDLFileGenerator() {
    	
    }

	public void visitArchitecture(Architecture architecture) {
		// CPUs go before COPROs so the CPU list is complete when each coprocessor's peripheral is
		// generated.
		Iterator<CPU> itCPU = architecture.getCPUIterator();
        while (itCPU.hasNext()) {
        	itCPU.next().accept(this);
        }
        Iterator<COPRO> itCOPRO = architecture.getCOPROIterator();
        while (itCOPRO.hasNext()) {
        	itCOPRO.next().accept(this);
        }
		
	}

	public void visitCOPRO(COPRO copro) {
		minimodel.ProcName=copro.getName();
		minimodel.BaseAddr=copro.getBaseAddress();
		// Name and base address are stored first because generation happens inside the hard
		// allocation visit.
		copro.getHardAllocation().accept(this);
	}

	public void visitCPU(CPU cpu) {
		FIFOPeriphGenerator.cpu c=new FIFOPeriphGenerator.cpu();
		c.Name=cpu.getName();
		// Prepending reverses order: CPUs X then Y give cpus = Y→X with nbcpu = 2.
		c.next=minimodel.cpus;
		minimodel.cpus=c;
		minimodel.nbcpu++;
	}

	public void visitFIFO(FIFO fifo) {
		FIFOPeriphGenerator.fifo f=new FIFOPeriphGenerator.fifo(fifo.getDepth(),fifo.getWidth(),fifo.getName());
		if(isIn){
			f.next=minimodel.fin;
			minimodel.fin=f;
			minimodel.nbin++;
		}
		else{
			f.next=minimodel.fout;
			minimodel.fout=f;
			minimodel.nbout++;
		}
	}

	public void visitHardAllocation(HardAllocation hardallocation) {
		// Only the process is visited here. ProcName was already set by visitCOPRO.
		hardallocation.getProcess().accept(this);
		// Same clamp as the user design, whose ports these must match: 1..32, defaulting to 2.
		minimodel.user_status=hardallocation.getUserState();
		if(minimodel.user_status <=0){
			minimodel.user_status=2;
		}
		if(minimodel.user_status >Config.maxUserState){
			minimodel.user_status=Config.maxUserState;
		}
		minimodel.user_ctrl=hardallocation.getUserControl();
		if(minimodel.user_ctrl <=0){
			minimodel.user_ctrl=2;
		}
		if(minimodel.user_ctrl >Config.maxUserControl){
			minimodel.user_ctrl=Config.maxUserControl;
		}
		FIFOPeriphGenerator.gen_fifo_periph(minimodel);
	}

	public void visitMemory(Memory memory) {
	}

	public void visitModel(Model model) {
		minimodel=new FIFOPeriphGenerator.MiniModel();
		minimodel.ProjectName=model.getName();
		minimodel.WorkSpace=model.getPathWorkSpace();
		model.getArchitecture().accept(this);
	}

	public void visitPosition(Position position) {
	}

	public void visitProcess(model.data.Process process) {
    	// The lists are reset for each process, so one coprocessor's FIFOs never reach the next.
    	isIn=true;minimodel.fin=null;minimodel.nbin=0;
		Iterator<model.data.Process.PortIn> itPortIn = process.getPortInIterator();
        while (itPortIn.hasNext()) {
        	itPortIn.next().accept(this);
        }
        isIn=false;minimodel.fout=null;minimodel.nbout=0;
        Iterator<model.data.Process.PortOut> itPortOut = process.getPortOutIterator();
        while (itPortOut.hasNext()) {
        	itPortOut.next().accept(this);
        }
		
	}

	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		
	}

	
	public void visitPortIn(model.data.Process.PortIn portIn) {
		
		// Skipping unconnected ports keeps them out of the generated FIFO lists.
		if(portIn.isConnected()){
			portIn.getFIFO().accept(this);
		}
	}

	
	public void visitPortOut(model.data.Process.PortOut portOut) {
		
		if(portOut.isConnected()){
			portOut.getFIFO().accept(this);
		}
		
	}

	public static void main(String[] arg) {}

	public void visitSoftAllocation(SoftAllocation softallocation) {
		
	}
}
