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
 * Retourne la liste des messages d'erreurs ajoutant une affection materielle
 *
 */
public class GetErrorsOfAddHardAllocation implements Visitor {
	
	private GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation;
	private Collection<String> errorCollection;
	private PortType currentPortType;
	private boolean etape1;
	private String nameCOPRO, nameProcess1, nameProcess2;

	
	/**
	 * Constructeur
	 * 
	 * @param getErrorsSizeOfAddHardAllocation
	 * 			liste des messages d'erreurs additions d'un COPRO
	 */
	public GetErrorsOfAddHardAllocation(GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation) {
		setGetErrorsSizeOfAddHardAllocation(getErrorsSizeOfAddHardAllocation);
		// Defaults to IN so visitFIFO always has a direction.
		setCurrentPortType(PortType.IN);
		setErrorCollection(new ArrayList<String>());
		setEtape1(true);
	}
	
	
	
	/**
	 * Getter de la liste des messages d'erreurs additions d'un COPRO
	 * 
	 * @return la liste des messages d'erreurs additions d'un COPRO
	 */
	private GetErrorsSizeOfAddHardAllocation getGetErrorsSizeOfAddHardAllocation() {
		return getErrorsSizeOfAddHardAllocation;
	}
	
	
	/**
	 * Setter de la liste des messages d'erreurs additions d'un COPRO
	 * 
	 * @param getErrorsSizeOfAddHardAllocation
	 * 			liste des messages d'erreurs additions d'un COPRO
	 */
	private void setGetErrorsSizeOfAddHardAllocation(GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation) {
		this.getErrorsSizeOfAddHardAllocation = getErrorsSizeOfAddHardAllocation;
	}
	
	
	
	/**
	 * Getter de la collection des messages d'erreurs
	 * 
	 * @return la collection des messages d'erreurs
	 */
	private Collection<String> getErrorCollection() {
		return errorCollection;
	}
	
	
	/**
	 * Setter de la collection des messages d'erreurs
	 * 
	 * @param errorCollection
	 * 			collection des messages d'erreurs
	 */
	private void setErrorCollection(Collection<String> errorCollection) {
		this.errorCollection = errorCollection;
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
	
	
	/**
	 * Getter du nom du COPRO en question
	 * 
	 * @return nom du COPRO en question
	 */
	private String getNameCOPRO() {
		return nameCOPRO;
	}
	
	
	/**
	 * Setter du nom du COPRO en question
	 * 
	 * @param nameCOPRO
	 * 			nom du COPRO en question
	 */
	private void setNameCOPRO(String nameCOPRO) {
		this.nameCOPRO = nameCOPRO;
	}
	
	
	/**
	 * Getter du nom du Process1 en question
	 * 
	 * @return nom du Process1 en question
	 */
	private String getNameProcess1() {
		return nameProcess1;
	}
	
	
	/**
	 * Setter du nom du Process1 en question
	 * 
	 * @param nameProcess1
	 * 			nom du Process1 en question
	 */
	private void setNameProcess1(String nameProcess1) {
		this.nameProcess1 = nameProcess1;
	}
	
	
	/**
	 * Getter du nom du Process2 en question
	 * 
	 * @return nom du Process2 en question
	 */
	private String getNameProcess2() {
		return nameProcess2;
	}
	
	
	/**
	 * Setter du nom du Process2 en question
	 * 
	 * @param nameProcess2
	 * 			nom du Process2 en question
	 */
	private void setNameProcess2(String nameProcess2) {
		this.nameProcess2 = nameProcess2;
	}
	
	
	/**
	 * Retourne l'itérateur la liste des messages d'erreurs
	 *  
	 * @return l'itérateur la liste des messages d'erreurs
	 */
	public Iterator<String> getErrorIterator() {
		return getErrorCollection().iterator(); 
	}
	
	
	/**
	 * Retourne les messages d'erreurs
	 *  
	 * @return les messages d'erreurs
	 */
	public String getErrors() {
		// Each message ends with a newline; the result is the empty string when there are no
		// errors.
		String errors = "";
		Iterator<String> itError = getErrorIterator();
		while (itError.hasNext())
			errors += itError.next() + "\n";
		return errors;
	}
	
	
	/**
	 * Retourne si il existe l'affectaion enn question provoque des erreurs
	 *  
	 * @return si il existe l'affectaion enn question provoque des erreurs
	 */
	public boolean existErrors() {
		return !getErrorCollection().isEmpty();
	}
	
	
	/**
	 * Retourne une collection contenant l'ensemble des messages d'erreurs
	 *  
	 * @return une collection contenant l'ensemble des messages d'erreurs
	 */
	public Collection<String> getImageOfErrorCollection() {
		// Returns a copy, so callers cannot change the stored messages.
		Collection<String> errorCollection = new ArrayList<String>();
		errorCollection.addAll(this.getErrorCollection());
		return errorCollection;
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
		// vide
	}

	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitCOPRO(model.data.COPRO)
	 */
	public void visitCOPRO(COPRO copro) {
		// In step one this records the COPRO being allocated; in step two the COPRO belongs to a
		// neighbour process, and a message naming both is added.
		if (isEtape1()) {
			setNameCOPRO(copro.getName());
		} else {
			getErrorCollection().add("The Process " + getNameProcess1() + 
								" allocated to CORPRO " + getNameCOPRO() + 
								" can not communicate with the process " + getNameProcess2() + 
								" because it is allocated to CORPO " + copro.getName()
								);
		}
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
			// This is the process being allocated; its name is used as Process1 in every message.
			setNameProcess1(process.getName());
			Iterator<model.data.Process.PortIn> itPortIn = process.getPortInIterator();
			while (itPortIn.hasNext()) {
				// Reset before each port because the previous FIFO visit switched to step two.
				setEtape1(true);
				itPortIn.next().accept(this);
			}
			Iterator<model.data.Process.PortOut> itPortOut = process.getPortOutIterator();
			while (itPortOut.hasNext()) {
				setEtape1(true);
				itPortOut.next().accept(this);
			}
		} else {
			if (process.isHardAllocated()) {
				// Process2 is set only for hard-allocated neighbours, just before their COPRO is
				// visited, so the message names the right pair.
				setNameProcess2(process.getName());
				((HardAllocation)process.getAllocation()).accept(this);
			}
		}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortIn(model.data.Process.PortIn)
	 */
	public void visitPortIn(model.data.Process.PortIn portIn) {
		if (isEtape1()) {
			if (portIn.isConnected()) {
				setCurrentPortType(PortType.IN);
				portIn.getFIFO().accept(this);
			}
		} else {
			// In step two only hard-connected ports lead on to the neighbour process.
			if (portIn.isHardConnected()) portIn.getProcess().accept(this);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortOut(model.data.Process.PortOut)
	 */
	public void visitPortOut(model.data.Process.PortOut portOut) {
		if (isEtape1()) {
			if (portOut.isConnected()) {
				setCurrentPortType(PortType.OUT);
				portOut.getFIFO().accept(this);
			}
		} else {
			if (portOut.isHardConnected()) portOut.getProcess().accept(this);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitFIFO(model.data.FIFO)
	 */
	public void visitFIFO(FIFO fifo) {
		// From an input port the far end is the FIFO's PortOut, and from an output port it is the
		// PortIn.
		if (getCurrentPortType() == PortType.IN) {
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
		if(isEtape1()) {
			// Each top-level check starts empty, and the size errors come first.
			getErrorCollection().clear();
			getGetErrorsSizeOfAddHardAllocation().visitHardAllocation(hardAllocation);
			getErrorCollection().addAll(getGetErrorsSizeOfAddHardAllocation().getImageOfErrorCollection());
			// Resource before process, so nameCOPRO is set before any neighbour message is built.
			hardAllocation.getResource().accept(this);
			hardAllocation.getProcess().accept(this);
		} else
			hardAllocation.getResource().accept(this);
		// Restoring step one after every allocation visit, nested ones included, means the next
		// top-level check starts in step one.
		setEtape1(true);
	}

	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitSoftAllocation(model.data.SoftAllocation)
	 */
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// vide
	}

}
