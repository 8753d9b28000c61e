package model.visitor.getter;

import common.PortType;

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
import model.data.ProcessNetwork;
import model.data.SoftAllocation;
import model.visitor.Visitor;

/**
 * Retourne la liste des COPRO connectés à un CPU
 *
 */
public class GetCOPROsConnectedToCPU implements Visitor {

	/**
	 * Two-step walk. In step one (etape1 true) it goes from a process through each FIFO to the
	 * process at the other end. In step two it adds the COPRO of that process if it is hard
	 * allocated.
	 */
	private Collection<COPRO> COPROCollection;
	private PortType currentPortType;
	private boolean etape1;
	
	
	
	/**
	 * Constructeur
	 */
	public GetCOPROsConnectedToCPU() {
		setCOPROCollection(new ArrayList<COPRO>());
		setEtape1(true);
	}
	
	
	
	/**
	 * Getter de la collection des COPRO
	 * 
	 * @return collection des COPRO
	 */
	private Collection<COPRO> getCOPROCollection() {
		return COPROCollection;
	}
	
	
	/**
	 * Retourne l'itérateur de la collection des COPRO
	 * 
	 * @return l'itérateur de la collection des COPRO
	 */
	public Iterator<COPRO> getCOPROIterator() {
		return getCOPROCollection().iterator();
	}
	
	
	/**
	 * Setter de la collection des COPROs
	 * 
	 * @param collection
	 * 			collection des COPROs
	 */
	private void setCOPROCollection(Collection<COPRO> collection) {
		COPROCollection = collection;
	}
	
	
	
	/**
	 * Getter du type de port courant
	 * 
	 * @return type du port courant
	 */
	private PortType getCurrentPortType() {
		return currentPortType;
	}
	
	
	/**
	 * Setter du type de port courant
	 * 
	 * @param currentPortType
	 * 			type du port courant
	 */
	private void setCurrentPortType(PortType currentPortType) {
		this.currentPortType = currentPortType;
	}
	
	
	
	/**
	 * Retourne si nous sommes entrain de parcourir le graphe des processus dont on part du processus qu'on cherche le COPRO runnant et s'arréter à un processus logiciel ou poursuivre le parcours dans l'autre sens
	 * 
	 * @return si nous sommes au début du parcours du graphe des processus
	 */
	private boolean isEtape1() {
		return etape1;
	}
	
	
	/**
	 * Setter de si nous sommes entrain de parcourir le graphe des processus dont on part du processus qu'on cherche le COPRO runnant et s'arréter à un processus logiciel ou poursuivre le parcours dans l'autre sens
	 * 
	 * @param etape1
	 * 			si nous sommes entrain de parcourir le graphe des processus dont on part du processus qu'on cherche le COPRO runnant et s'arréter à un processus logiciel ou poursuivre le parcours dans l'autre sens
	 */
	private void setEtape1(boolean etape1) {
		this.etape1 = etape1;
	}

	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitModel(model.data.Model)
	 */
	public void visitModel(Model model) {
		// vide
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitArchitecture(model.data.Architecture)
	 */
	public void visitArchitecture(Architecture architecture) {
		// vide
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitCPU(model.data.CPU)
	 */
	public void visitCPU(CPU cpu) {
		// Cleared for each CPU, so the result only reflects the last CPU visited. The ArrayList
		// allows the same COPRO to appear once per link.
		getCOPROCollection().clear();
		Iterator<SoftAllocation> itSoftAllocation = cpu.getSoftAllocationIterator();
		while (itSoftAllocation.hasNext()) {
			// Each process of the CPU starts in step one, whatever the previous walk left.
			setEtape1(true);
			itSoftAllocation.next().accept(this);
		}
	}

	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitCOPRO(model.data.COPRO)
	 */
	public void visitCOPRO(COPRO copro) {
		// vide
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitMemory(model.data.Memory)
	 */
	public void visitMemory(Memory memory) {
		// vide
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitProcessNetwork(model.data.ProcessNetwork)
	 */
	public void visitProcessNetwork(ProcessNetwork processNetwork) {
		// vide
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitProcess(model.data.Process)
	 */
	public void visitProcess(model.data.Process process) {
		if (isEtape1()) {
			Iterator<model.data.Process.PortIn> itPortIn = process.getPortInIterator();
			while (itPortIn.hasNext()) {
				// Reset before each port because visitFIFO switched to step two while handling the
				// previous port.
				setEtape1(true);
				itPortIn.next().accept(this);
			}
			Iterator<model.data.Process.PortOut> itPortOut = process.getPortOutIterator();
			while (itPortOut.hasNext()) {
				setEtape1(true);
				itPortOut.next().accept(this);
			}
		} else {
			// Only hard-allocated neighbours contribute; a software-allocated neighbour ends the
			// walk.
			if (process.isHardAllocated()) {
				((HardAllocation)process.getAllocation()).accept(this);
			}
		}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortIn(model.data.Process.PortIn)
	 */
	public void visitPortIn(model.data.Process.PortIn portIn) {
		if (isEtape1()) {
			setCurrentPortType(PortType.IN);
			// A port without FIFO leads nowhere.
			if (portIn.isConnected())
				portIn.getFIFO().accept(this);
		} else
			portIn.getProcess().accept(this);
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortOut(model.data.Process.PortOut)
	 */
	public void visitPortOut(model.data.Process.PortOut portOut) {
		if (isEtape1()) {
			setCurrentPortType(PortType.OUT);
			if (portOut.isConnected())
				portOut.getFIFO().accept(this);
		} else
			portOut.getProcess().accept(this);
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitFIFO(model.data.FIFO)
	 */
	public void visitFIFO(FIFO fifo) {
		// Stays null until a port has been visited; a FIFO reached before that does nothing.
		if (getCurrentPortType() != null)
			if (getCurrentPortType() == PortType.IN) {
				// From an input port the other end is the FIFO's PortOut, and from an output port
				// it is the PortIn.
				setEtape1(false);
				fifo.getPortOut().accept(this);
			} else if (getCurrentPortType() == PortType.OUT) {
				setEtape1(false);
				fifo.getPortIn().accept(this);
			}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitHardAllocation(model.data.HardAllocation)
	 */
	public void visitHardAllocation(HardAllocation hardAllocation) {
		getCOPROCollection().add(hardAllocation.getResource());
	}

	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitSoftAllocation(model.data.SoftAllocation)
	 */
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		softAllocation.getProcess().accept(this);
	}

}
