/*
 * Builds the user-design VHDL file for one hardware allocation by filling a shared
 * FIFOPeriphGenerator.MiniModel and passing it to gen_usr_design. visitModel must run first,
 * because it stores the workspace and project name used in the output path. visitHardAllocation
 * then visits the coprocessor, which sets ProcName. Next it visits the process, whose connected
 * input and output ports add their FIFOs to two linked lists. Finally it sets the allocation's
 * VHDL path, clamps the register counts and generates the file.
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

public class UserDesignGenerator implements Visitor {

	/**
	 * Built once in the constructor and reused for every allocation, so fields no visit resets,
	 * such as ProcName, keep their last value.
	 */
	private FIFOPeriphGenerator.MiniModel minimodel;
	/**
	 * Set by visitProcess before each port loop, so visitFIFO knows which list a FIFO belongs to.
	 */
	private boolean isIn;
    public UserDesignGenerator() {
    	minimodel=new FIFOPeriphGenerator.MiniModel();
    }

	public void visitArchitecture(Architecture architecture) {
	}

	public void visitCOPRO(COPRO copro) {
		minimodel.ProcName=copro.getName();
	}

	public void visitCPU(CPU cpu) {
	}

	public void visitFIFO(FIFO fifo) {
		FIFOPeriphGenerator.fifo f=new FIFOPeriphGenerator.fifo(fifo.getDepth(),fifo.getWidth(),fifo.getName());
		// Prepending reverses visiting order: input ports A then B give fin = B→A with nbin = 2.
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
		// The resource is visited first so ProcName is set before the path below is built from it.
		hardallocation.getResource().accept(this);
		hardallocation.getProcess().accept(this);
		hardallocation.setPathVHDL(minimodel.WorkSpace+minimodel.ProjectName+"_fp_"+minimodel.ProcName+"_usr_design.vhd");
		// status and control register counts are clamped to 1..32, defaulting to 2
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
		FIFOPeriphGenerator.gen_usr_design(minimodel);
	}

	public void visitMemory(Memory memory) {
	}

	public void visitModel(Model model) {
		minimodel.WorkSpace=model.getPathWorkSpace();
		minimodel.ProjectName=model.getName();
	}

	public void visitPosition(Position position) {
	}

	public void visitProcess(model.data.Process process) {
    	// Clearing the lists keeps FIFOs from a previously visited process out of this one.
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
		// Unconnected ports add nothing, so nbin and nbout count only connected ports.
		if(portIn.isConnected()){
			portIn.getFIFO().accept(this);
		}
	}

	
	public void visitPortOut(model.data.Process.PortOut portOut) {
		if(portOut.isConnected()){
			portOut.getFIFO().accept(this);
		}
	}

	public static void main(String[] arg) {
    	
    }

	public void visitSoftAllocation(SoftAllocation softallocation) {
		
	}
}
