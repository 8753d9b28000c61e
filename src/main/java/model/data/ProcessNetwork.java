package model.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.visitor.Visitor;

/**
 * Definir un processNetwork
 * 
 */
public class ProcessNetwork implements Element {

	/**
	 * Processes and FIFOs are kept in separate collections; removing a process here does not
	 * remove FIFOs attached to its ports.
	 */
	private Collection<Process> processCollection;
	private Collection<FIFO> FIFOCollection;

	/**
	 * Constructeur de processNetwork
	 */
	public ProcessNetwork() {
		this.processCollection = new ArrayList<Process>();
		this.FIFOCollection = new ArrayList<FIFO>();
	}
	
	/**
	 * Constructeur d'un processNetwork avec une liste de processus et de fifo
	 * @param processCollection
	 * @param FIFOCollection
	 */
	public ProcessNetwork(Collection<Process> processCollection, Collection<FIFO> FIFOCollection){
		// The given collections are stored by reference, not copied.
		setProcessCollection(processCollection);
		setFIFOCollection(FIFOCollection);
	}

	/**
	 * Retourne la liste des processus
	 * @return processCollection
	 */
	private Collection<Process> getProcessCollection(){
		return this.processCollection;
	}
	
	/**
	 * Definir la collection des processus
	 * @param processCollection
	 */
	private void setProcessCollection(Collection<Process> processCollection){
		this.processCollection = processCollection;
	} 

	/**
	 * Retourne la liste des fifo
	 * @return FIFOCollection
	 */
	private Collection<FIFO> getFIFOCollection(){
		return this.FIFOCollection;
	}
	
	/**
	 * Definir la collection des fifo
	 * @param FIFOCollection
	 */
	private void setFIFOCollection(Collection<FIFO> FIFOCollection) {
		this.FIFOCollection = FIFOCollection;
	}
	
	/**
	 * Retourne un iterateur sur la collection de processus
	 * @return
	 */
	public Iterator<Process> getProcessIterator(){
		return getProcessCollection().iterator();
	}
	
	/**
	 * Trie la collection de processus selon l'ordre naturel
	 * @return true or false
	 */
	public boolean sortProcess() {
		// Only a List can be sorted in place; for any other collection type nothing changes and
		// false is returned.
		if(getProcessCollection() instanceof List){
			Collections.sort((List<Process>)getProcessCollection());
			return true;
		}
		else	
			return false;
	}

	/**
	 * Indique si le processNetwork contient un processus
	 * @param process
	 * @return true or false
	 */
	public boolean containsProcess(Process process){
		return getProcessCollection().contains(process);
	}
	
	/**
	 * Ajoute un processus dans processCollection
	 * Indique si l'ajout reussit
	 * @param process
	 * @return true or false
	 */
	public boolean addProcess(Process process){
		// The duplicate check relies on Process.equals, so adding the same process twice returns
		// false the second time.
		if(!containsProcess(process))
			return getProcessCollection().add(process);
		else
			return false;	
	}
	
	/**
	 * Supprimer un processus de processCollection
	 * Indique si la suppresion reussit
	 * @param process
	 * @return true or false
	 */
	public boolean removeProcess(Process process){
		// Removing a process leaves its ports' FIFOs in FIFOCollection, so the caller must remove
		// those separately.
		return getProcessCollection().remove(process);
	}
	
	/**
	 * Indique le nombre de processus
	 * @return number of Process
	 */
	public int numberOfProcess(){
		return getProcessCollection().size();
	}
	
	/**
	 * Retourne un iterateur sur la collection de FIFO
	 * @return
	 */
	public Iterator<FIFO> getFIFOIterator(){
		return getFIFOCollection().iterator();
	}
	
	/**
	 * Trie la collection de fifos selon l'ordre naturel
	 * @return true or false
	 */
	public boolean sortFIFOs() {
		// Sorting a non-List FIFO collection is skipped and reported as false, as in sortProcess.
		if(getFIFOCollection() instanceof List){
			Collections.sort((List<FIFO>)getFIFOCollection());
			return true;
		}
		else	
			return false;
	}

	
	/**
	 * Indique si le FIFOCollection contient un FIFO
	 * @param FIFO
	 * @return true or false
	 */
	public boolean containsFIFO(FIFO FIFO){
		return getFIFOCollection().contains(FIFO);
	}
	
	/**
	 * Ajoute un FIFO dans FIFOCollection
	 * Indique si l'ajout reussit
	 * @param FIFO
	 * @return true or false
	 */
	public boolean addFIFO(FIFO FIFO) {
		// Same duplicate guard as addProcess, using the FIFOs' equals method.
		if(!containsFIFO(FIFO))
			return getFIFOCollection().add(FIFO);
		else
			return false;
	}

	/**
	 * Supprimer un FIFO de FIFOCollection
	 * Indique si la suppresion reussit
	 * @param FIFO
	 * @return true or false
	 */
	public boolean removeFIFO(FIFO FIFO){
		return getFIFOCollection().remove(FIFO);
	}

	/**
	 * Indique le nombre de fifo
	 * @return number of FIFO
	 */
	public int numberOfFIFO(){
		return getFIFOCollection().size();
	}
	
	/**
	 * Indique le nombre total de ports des processus du processNetwork
	 * @return number of Port
	 */
	public int numberOfPort(){
		// The total is the sum of each process's incoming and outgoing port counts; for example,
		// processes with 2+1 and 0+3 ports give 6.
		int number = 0;
		
		Iterator<Process> itProcess = getProcessIterator();
		while(itProcess.hasNext()) 
			number += itProcess.next().numberOfPort();
		
		return number;
	}
	
	/**
	 * Visiter un processNetwork
	 * @param visitor
	 */
	public void accept(Visitor visitor) {
		visitor.visitProcessNetwork(this);
	}
	
	/**
	 * Representation d'un processNetwork
	 * @return un String
	 */
	public String toString(){
		// Each process's toString already spans several lines, so the extra newline separates one
		// process from the next.
		String result = "\n";
		
		//ProcessCollection
		result = result.concat("ProcessCollection : \n");
		Iterator<Process> itProcess = getProcessIterator();
		while(itProcess.hasNext()) 
			result = result.concat(itProcess.next().toString() + "\n");
		
		//FIFOCollection
		result = result.concat("\nFIFOCollection : \n");
		Iterator<FIFO> itFIFO = getFIFOIterator();
		while(itFIFO.hasNext())
			result = result.concat(itFIFO.next().toString() + "\n");
			
		return result;
	}

}
