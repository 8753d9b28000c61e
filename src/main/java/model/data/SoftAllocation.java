package model.data;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Definir une allocation soft d'un processus à un CPU
 * 
 */
public class SoftAllocation implements Element, Allocation, Comparable<SoftAllocation> {
	
	private int priority;
	private Process process;
	private CPU resource;
	private int stackSize;
	private String pathC;
	private String entryPoint;
	
	/**
	 * Constructeur d'une softAllocation
	 * @param priority
	 * @param process
	 * @param resource
	 * @param stackSize
	 * @param pathC
	 * @param entryPoint
	 */
	public SoftAllocation(int priority, Process process, CPU resource, int stackSize, String pathC, String entryPoint){
		// The setters run in this order, but each validating setter that rejects its value leaves
		// the field at 0; the object is still built.
		setPriority(priority);
		setProcess(process);
		setResource(resource);
		setStackSize(stackSize);
		setPathC(pathC); 
		setEntryPoint(entryPoint);
	}

	/**
	 * Retourne la priorite du processus pour le processeur
	 * @return int
	 */
	public int getPriority(){
		return priority;
	}
	
	/**
	 * Definir la priorite de l'allocation
	 * @param priority
	 */
	public boolean setPriority(int priority){
		// An out-of-range priority leaves the field unchanged; for a new object that means 0.
		if(CheckEntry.checkPriority(priority)){
			this.priority = priority;
			return true;
		}else
			return false;
		 
	}
	
	/**
	 * Retourne le processus à allouer
	 * @return processus
	 */
	public Process getProcess(){
		return process;
	}
	
	/**
	 * Definir le processus à allouer
	 * @param process
	 */
	public void setProcess(Process process){
		this.process = process;
	}
	
	/**
	 * Retourne la ressource utilisée
	 * @return resource
	 */
	public CPU getResource(){
		return resource;
	}
	
	/**
	 * Definir la ressource utilisee pour l'allocation
	 * @param resource
	 */
	public void setResource(CPU resource){
		this.resource = resource;
	}
	
	/**
	 * Retourne la taille de la pile
	 * @return int
	 */
	public int getStackSize(){
		return stackSize;
	}
	
	/**
	 * Definir la taille de la pile pour le processus
	 * @param stackSize
	 */
	public boolean setStackSize(int stackSize){
		// Same rule as setPriority: an invalid stack size is not stored and false is returned.
		if(CheckEntry.checkStackSize(stackSize)){
			this.stackSize = stackSize;
			return true;
		}else
			return false;
		 	
	}
	
	/**
	 * Retourne le pathC du fichier C à utiliser pour le processus
	 * @return pathC
	 */
	public String getPathC(){
		return pathC;
	}
	
	/**
	 * Definir le pathC du fichier C à utiliser pour le processus
	 * @param pathC
	 */
	public void setPathC(String pathC){
		this.pathC = pathC;
	}
	
	/**
	 * Retourne le point d'entree du script en C à executer
	 * @return String
	 */
	public String getEntryPoint(){
		return entryPoint;
	}
	
	/**
	 * Definir le point d'entree du script en C à executer
	 * @param entryPoint
	 */
	public void setEntryPoint(String entryPoint){
		this.entryPoint = entryPoint;
	}
	
	/**
	 * Visiter l'allocation
	 * @param visitor
	 */
	public void accept(Visitor visitor) {
		visitor.visitSoftAllocation(this);
		
	}
	
	/**
	 * Comparer l'allocation avec une autre via leur priorite, leur processus et leur ressource
	 * @return une valeur
	 */
	public int compareTo(SoftAllocation softAllocation){
		
		// This is a plain subtraction, so for priorities 5 and 3 the result is 2, and a higher
		// priority sorts after a lower one.
		int comparePriority = this.getPriority() - softAllocation.getPriority();
		int compareNameProcess = this.getProcess().getName().compareToIgnoreCase(softAllocation.getProcess().getName());
		int compareNameResource = this.getResource().getName().compareToIgnoreCase(softAllocation.getResource().getName());
		
		
		// Two allocations compare as 0 only when their priorities and their process and resource
		// names, ignoring case, are all the same, so the order stays transitive.
		if( comparePriority == 0 && compareNameProcess == 0 && compareNameResource == 0 )
			return 0;
		
		else if(comparePriority != 0)
			return comparePriority;
	
		else if(compareNameProcess != 0)
			return compareNameProcess;
			
		else
			return compareNameResource;
		
		
	}
	
	/**
	 * Indique si 2 allocations sont egales
	 * @return true or false
	 */
	public boolean equals(Object object){
		if(object instanceof SoftAllocation){
			// Equality ignores priority, stack size, path and entry point; only process and
			// resource count, and both must be non-null on this object.
			if( this.getProcess().equals(((SoftAllocation) object).getProcess()) && this.getResource().equals(((SoftAllocation) object).getResource()))
				return true;
			else
				return false;
		}else
			return false;
	}
	
	/**
	 * Code de hachage, calcule sur le processus et la ressource comme equals
	 * @return int
	 */
	public int hashCode(){
		return 31 * this.getProcess().hashCode() + this.getResource().hashCode();
	}
	
	/**
	 * Representation d'une allocation
	 * @return un String
	 */
	public String toString(){
		
		// Needs both process and resource to be set, because their names are read on every call.
		return "Process : " + this.getProcess().getName() + " " +
			   "Resource : " + this.getResource().getName() + " " +
			   "PathC : " + this.getPathC() + " " +
			   "EntryPoint : " + this.getEntryPoint() + " " + 
			   "Priority : " + this.getPriority() + " " +
			   "StackSize : " + this.getStackSize() + " ";
	}

}
