package model.visitor.getter;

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
 * Retourne la liste des messages d'erreurs lors d'une ajoute d'une FIFO matérielle
 *
 */
public class GetErrorsOfAddHardFIFO implements Visitor {
	
	/**
	 * Holds no messages of its own; all errors are read back from this size checker.
	 */
	private GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation;

	
	/**
	 * Constructeur
	 * 
	 * @param getErrorsSizeOfAddHardAllocation
	 * 			liste des messages d'erreurs ajoute d'un COPRO
	 */
	public GetErrorsOfAddHardFIFO(GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation) {
		setGetErrorsSizeOfAddHardAllocation(getErrorsSizeOfAddHardAllocation);
	}
	
	
	
	/**
	 * Getter de la liste des messages d'erreurs ajoute d'un COPRO
	 * 
	 * @return la liste des messages d'erreurs ajoute d'un COPRO
	 */
	private GetErrorsSizeOfAddHardAllocation getGetErrorsSizeOfAddHardAllocation() {
		return getErrorsSizeOfAddHardAllocation;
	}
	
	
	/**
	 * Setter de la liste des messages d'erreurs ajoute d'un COPRO
	 * 
	 * @param getErrorsSizeOfAddHardAllocation
	 * 			liste des messages d'erreurs ajoute d'un COPRO
	 */
	private void setGetErrorsSizeOfAddHardAllocation(GetErrorsSizeOfAddHardAllocation getErrorsSizeOfAddHardAllocation) {
		this.getErrorsSizeOfAddHardAllocation = getErrorsSizeOfAddHardAllocation;
	}
	

	/**
	 * Retourne l'itérateur la liste des messages d'erreurs
	 *  
	 * @return l'itérateur la liste des messages d'erreurs
	 */
	public Iterator<String> getErrorIterator() {
		return getGetErrorsSizeOfAddHardAllocation().getErrorIterator(); 
	}
	
	
	/**
	 * Retourne les messages d'erreurs
	 *  
	 * @return les messages d'erreurs
	 */
	public String getErrors() {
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
		return getGetErrorsSizeOfAddHardAllocation().existErrors();
	}
	
	
	/**
	 * Retourne une collection contenant l'ensemble des messages d'erreurs
	 *  
	 * @return une collection contenant l'ensemble des messages d'erreurs
	 */
	public Collection<String> getImageOfErrorCollection() {
		// The error getters all delegate, so they reflect the checker's current state.
		return getGetErrorsSizeOfAddHardAllocation().getImageOfErrorCollection();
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
		// Only hard-allocated processes are passed on to the size check.
		if (process.isHardAllocated())
			((HardAllocation)process.getAllocation()).accept(this);
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortIn(model.data.Process.PortIn)
	 */
	public void visitPortIn(model.data.Process.PortIn portIn) {
		if (portIn.isHardConnected()) portIn.getProcess().accept(this);
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitPortOut(model.data.Process.PortOut)
	 */
	public void visitPortOut(model.data.Process.PortOut portOut) {
		if (portOut.isHardConnected()) portOut.getProcess().accept(this);
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitFIFO(model.data.FIFO)
	 */
	public void visitFIFO(FIFO fifo) {
		// Only hard-connected FIFOs are checked, and then the processes at both ends are checked.
		if (fifo.isHardConnected()) {
				fifo.getPortIn().accept(this);
				fifo.getPortOut().accept(this);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitHardAllocation(model.data.HardAllocation)
	 */
	public void visitHardAllocation(HardAllocation hardAllocation) {
		// Every hard-allocated end process goes through the same size checker as
		// GetErrorsOfAddHardAllocation.
		getGetErrorsSizeOfAddHardAllocation().visitHardAllocation(hardAllocation);
	}

	
	/* (non-Javadoc)
	 * @see model.visitor.Visitor#visitSoftAllocation(model.data.SoftAllocation)
	 */
	public void visitSoftAllocation(SoftAllocation softAllocation) {
		// vide
	}

}
