package model.data;

import common.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import model.utils.CheckEntry;
import model.visitor.Visitor;

/**
 * Definir un processus
 * 
 */
public class Process extends AbstractEntity implements Element, Comparable<Process>{

	private Collection<PortIn> portInCollection;
	private Collection<PortOut> portOutCollection;
	private Allocation allocation;
	
	/**
	 * Constructeur d'un processus avec une position uniquement
	 * @param position
	 */
	public Process(Position position){
		// The name stays null; both port collections start as empty ArrayLists, as with the
		// other constructors.
		super(position);
		setPortInCollection(new ArrayList<PortIn>());
		setPortOutCollection(new ArrayList<PortOut>());
	}
	
	/**
	 * Constructeur d'un processus avec son nom et une position
	 * @param name
	 * @param position
	 */
	public Process(String name, Position position){
		// Both port collections start as empty ArrayLists, so sortPortIns and sortPortOuts return
		// true for a process built this way.
		super(name, position);
		setPortInCollection(new ArrayList<PortIn>());
		setPortOutCollection(new ArrayList<PortOut>());
	}

	/**
	 * Constructeur d'un processus avec son nom, une position, une taille de pile
	 * et une ou des entrees et sorties
	 * @param name
	 * @param position
	 * @param stackSize
	 * @param portInCollection
	 * @param portOutCollection
	 */
	public Process(String name, Position position, int stackSize, Collection<PortIn> portInCollection, Collection<PortOut> portOutCollection){
		// The caller's collections are stored as given, not copied, so later changes through
		// either reference are seen by both.
		super(name, position);
		setPortInCollection(portInCollection);
		setPortOutCollection(portOutCollection);
	}
	
	/**
	 * Indique les ports entrants du processus
	 * @return portInCollection
	 */
	private Collection<PortIn> getPortInCollection(){
		return this.portInCollection;
	}
	
	/**
	 * Definir la collection de PortIn
	 * @param portInCollection
	 */
	private void setPortInCollection(Collection<PortIn> portInCollection){
		this.portInCollection = portInCollection;
	}
	
	/**
	 * Indique les ports sortants du processus
	 * @return portOutCollection
	 */
	private Collection<PortOut> getPortOutCollection(){
		return this.portOutCollection;
	}
	
	/**
	 * Definir la collection de PortOut
	 * @param portOutCollection
	 */
	private void setPortOutCollection(Collection<PortOut> portOutCollection){
		this.portOutCollection = portOutCollection;
	}
	
	/**
	 * Retourne l'allocation du processus
	 * @return
	 */
	public Allocation getAllocation(){
		return this.allocation;
	}
	
	/**
	 * Definir l'allocation du processus
	 * @param allocation
	 */
	public void setAllocation(Allocation allocation){
		this.allocation = allocation;
	}
	
	/**
	 * Retourne un iterateur sur la collection de PortIn
	 * @return
	 */
	public Iterator<PortIn> getPortInIterator(){
		// This iterates the live collection: adding or removing ports while walking it makes the
		// next step of an ArrayList iterator throw ConcurrentModificationException.
		return getPortInCollection().iterator();
	}
	
	/**
	 * Retourne un iterateur sur une image de la collection de PortIn
	 * @return
	 */
	public Iterator<PortIn> getPortInImageIterator(){
		// The copy is shallow: the same PortIn objects are shared, and only the list holding them
		// is new.
		Collection<PortIn> portInImageCollection = new ArrayList<PortIn>();
		portInImageCollection.addAll(getPortInCollection());
		return portInImageCollection.iterator();
	}
	
	/**
	 * Retourne un iterateur sur la collection de PortOut
	 * @return
	 */
	public Iterator<PortOut> getPortOutIterator(){
		return getPortOutCollection().iterator();
	}
	
	/**
	 * Retourne un iterateur sur une image de la collection de PortOut
	 * @return
	 */
	public Iterator<PortOut> getPortOutImageIterator(){
		Collection<PortOut> portOutImageCollection = new ArrayList<PortOut>();
		portOutImageCollection.addAll(getPortOutCollection());
		return portOutImageCollection.iterator();
	} 
	
	/**
	 * Trie la collection de portIn selon l'ordre naturel
	 * @return true or false
	 */
	public boolean sortPortIns(){
		// Only a List can be sorted in place; for a Set or another collection nothing changes and
		// false is returned.
		if(getPortInCollection() instanceof List){
			// Sorting uses PortIn.compareTo, so ports end up in the order defined by the parent
			// entity's comparison.
			Collections.sort((List<PortIn>)getPortInCollection());
			return true;
		}
		else	
			return false;
	}
	
	/**
	 * Trie la collection de portOut selon l'ordre naturel
	 * @return true or false
	 */
	public boolean sortPortOuts(){
		// Same rule as sortPortIns: false, with no change, when the stored collection is not a
		// List.
		if(getPortOutCollection() instanceof List){
			Collections.sort((List<PortOut>)getPortOutCollection());
			return true;
		}
		else	
			return false;
	}
	
	/**
	 * Indique si le processus contient le portIn
	 * @param portIn
	 * @return true or false
	 */
	public boolean containsPortIn(PortIn portIn){
		// Matching uses the ports' equals method, so duplicate detection in addPortIn follows
		// whatever equality Port inherits.
		return getPortInCollection().contains(portIn);
	}
	
	/**
	 * Indique si le processus contient le portOut
	 * @param portOut
	 * @return true or false
	 */
	public boolean containsPortOut(PortOut portOut){
		return getPortOutCollection().contains(portOut);
	}
	
	/**
	 * Ajoute un portIn dans la collection
	 * Indique si l'ajout est reussie
	 * @param portIn
	 * @return true or false
	 */
	public boolean addPortIn(PortIn portIn){
		// The contains check keeps a port from being listed twice even when the collection is a
		// List; a second add of the same port returns false.
		if(!containsPortIn(portIn))
			return getPortInCollection().add(portIn);
		else
			return false;
	}
	
	/**
	 * Ajoute un portOut dans la collection
	 * Indique si l'ajout est reussie
	 * @param portOut
	 * @return true or false
	 */
	public boolean addPortOut(PortOut portOut){
		// Same duplicate guard as addPortIn, for outgoing ports.
		if(!containsPortOut(portOut))
			return getPortOutCollection().add(portOut);
		else
			return false;
	}
	
	/**
	 * Retire un portIn de la collection
	 * Indique si le retrait est reussie
	 * @param portIn
	 * @return true or false
	 */
	public boolean removePortIn(PortIn portIn){
		// Returns false when the port was not present; removing a port does not touch its FIFO
		// link or its owning process.
		return getPortInCollection().remove(portIn);
	}
	
	/**
	 * Retire un portOut de la collection
	 * Indique si le retrait est reussie
	 * @param portOut
	 * @return true or false
	 */
	public boolean removePortOut(PortOut portOut){
		return getPortOutCollection().remove(portOut);
	}
	
	/**
	 * Supprimer l'allocation
	 */
	public void removeAllocation(){
		// After this call, isAllocated, isHardAllocated and isSoftAllocated all return false.
		setAllocation(null);
	}
	
	/**
	 * Indique si le processus est alloué
	 * @return true or false
	 */
	public boolean isAllocated(){
		if(allocation == null)	
			return false;
		else 
			return true;
	}
	
	/**
	 * Indique si l'allocation du processus est une HardAllocation
	 * @return true or false
	 */
	public boolean isHardAllocated(){
		// A null allocation is not an instance of any type, so the outer isAllocated test gives
		// the same result as the instanceof check alone.
		if(isAllocated()){
			if(getAllocation() instanceof HardAllocation)
				return true;
			else
				return false;
		}else
			return false;
	}
	
	/**
	 * Indique si l'allocation du processus est une SoftAllocation
	 * @return true or false
	 */
	public boolean isSoftAllocated(){
		if(isAllocated()){
			if(getAllocation() instanceof SoftAllocation)
				return true;
			else
				return false;
		}else
			return false;
	}
	
	/**
	 * Indique si le processus ne recoit pas de donnees
	 * @return true or false
	 */
	public boolean hasNoPortIn(){
		return getPortInCollection().isEmpty();
	}
	
	/**
	 * Indique le nombre de PortIn
	 * @return number of PortIn
	 */
	public int numberOfPortIn(){
		return getPortInCollection().size();
	}
	
	/**
	 * Indique si le processus ne sort pas de donnees
	 * @return true or false
	 */
	public boolean hasNoPortOut(){
		return getPortOutCollection().isEmpty();
	}
	
	/**
	 * Indique le nombre de PortOut
	 * @return number of PortOut
	 */
	public int numberOfPortOut(){
		return getPortOutCollection().size();
	}
	
	/**
	 * Indique si le processus n'a pas de ports
	 * @return true or false
	 */
	public boolean hasNoPort() {
		if( hasNoPortIn() && hasNoPortOut() )
			return true;
		else
			return false;
	}
	
	/**
	 * Indique le nombre total de ports
	 * @return number of Port
	 */
	public int numberOfPort() {
		// Counts ports, not connections: a port with no FIFO is still included.
		return numberOfPortIn() + numberOfPortOut();
	}
	
	/**
	 * Comparer le processus avec un autre via leur nom
	 * @return une valeur
	 */
	public int compareTo(Process process){
		// Ordering is delegated to the parent entity, so sortProcess in ProcessNetwork orders
		// processes the same way.
		return super.compareTo(process);
	}
	
	/**
	 * Visiter un processus
	 * @param visitor
	 */
	public void accept(Visitor visitor) {
		visitor.visitProcess(this);
	}
	
	/**
	 * Representation d'un processus
	 * @return un String
	 */
	public String toString(){
		// The layout is the entity text, then the incoming ports and the outgoing ports, each
		// followed by a space, then the allocation line.
		String result = super.toString() + "\n";
		
		//PortInCollection
		result = result.concat("PortInCollection : \n");
		// This walks the live collection, so the output reflects the current port order, which is
		// sorted only after sortPortIns.
		Iterator<PortIn> itPortIn = getPortInIterator();
		while(itPortIn.hasNext())
			result = result.concat(itPortIn.next().toString() + " ");
		
		//PortOutCollection
		result = result.concat("\nPortOutCollection : \n");
		Iterator<PortOut> itPortOut = getPortOutIterator();
		while(itPortOut.hasNext())
			result = result.concat(itPortOut.next().toString() + " ");
				
		//Allocation
		if(isAllocated())
			result = result.concat("\nAllocation : " + getAllocation().toString());
		else
			result = result.concat("\nAllocation : Not allocated");
		
		return result;
	}
	
	/**
	 * PortIn represente un port entrant
	 *
	 */
	public class PortIn extends Port implements Element, Comparable<PortIn>{

		/**
		 * Constructeur d'un PortIn avec son nom, sa largeur et son processus
		 * @param name
		 * @param width
		 * @param process
		 */
		public PortIn(String name, int width, Process process){
			// A PortIn is an inner class instance, so it also holds a hidden reference to the
			// Process that created it, which can differ from the process argument.
			super(name, width, process);
		}
		
		/**
		 * Constructeur d'un PortIn avec son nom, sa position et son processus
		 * @param name
		 * @param position
		 * @param process
		 */
		public PortIn(String name, Position position, Process process){
			super(name, position, process);
		}
		
		/**
		 * Constructeur d'un PortIn avec son nom, sa position, sa largeur et son processus
		 * @param name
		 * @param position
		 * @param width
		 * @param process
		 */
		public PortIn(String name, Position position, int width, Process process){
			super(name, position, width, process);
		}
		
		/**
		 * Constructeur d'un PortIn avec son nom, sa position, sa fifo, sa taille et son processus
		 * @param name
		 * @param position
		 * @param fifo
		 * @param width
		 * @param process
		 */
		public PortIn(String name, Position position, FIFO fifo, int width, Process process){
			super(name, position, fifo, width, process);
		}
		
		
		/**
		 * Visiter un PortIn
		 * @param visitor
		 */
		public void accept(Visitor visitor) {
			visitor.visitPortIn(this);
		}

		/**
		 * Comparer le portIn avec un autre via leur nom
		 * @return une valeur
		 */
		public int compareTo(PortIn portIn){
			return super.compareTo(portIn);
		}
		/**
		 * Representation du portIn
		 * @return un String
		 */
		public String toString(){
			// The type suffix is the only thing in the text that tells an incoming port from an
			// outgoing one.
			return super.toString() + " Type : In";
		}
	}
	
	/**
	 * PortOut represente un port sortant
	 *
	 */
	public class PortOut extends Port implements Element, Comparable<PortOut>{
		
		/**
		 * Constructeur d'un PortOut avec son nom, sa largeur et son processus
		 * @param name
		 * @param width
		 * @param process
		 */
		public PortOut(String name, int width, Process process){
			// As with PortIn, the enclosing instance and the process argument are separate
			// references.
			super(name, width, process);
		}
		
		/**
		 * Constructeur d'un PortOut avec son nom, sa position et son processus
		 * @param name
		 * @param position
		 * @param process
		 */
		public PortOut(String name, Position position, Process process){
			super(name, position, process);
		}
		
		/**
		 * Constructeur d'un PortOut avec son nom, sa position, sa largeur et son processus
		 * @param name
		 * @param position
		 * @param width
		 * @param process
		 */
		public PortOut(String name, Position position, int width, Process process){
			super(name, position, width, process);
		}
		
		/**
		 * Constructeur d'un PortOut avec son nom, sa position, sa fifo, sa taille et son processus
		 * @param name
		 * @param position
		 * @param fifo
		 * @param width
		 * @param process
		 */
		public PortOut(String name, Position position, FIFO fifo, int width, Process process){
			super(name, position, fifo, width, process);
		}
		
		/**
		 * Comparer le portOut avec un autre via leur nom
		 * @return une valeur
		 */
		public int compareTo(PortOut portOut){
			return super.compareTo(portOut);
		}
		
		/**
		 * Visiter un PortOut
		 * @param visitor
		 */
		public void accept(Visitor visitor) {
			visitor.visitPortOut(this);
		}
		
		/**
		 * Representation du portOut 
		 * @return un String
		 */
		public String toString(){
			return super.toString() + " Type : Out";
		}
	}
	
	/**
	 * Port represente un port d'entree ou de sortie
	 *
	 */
	public abstract class Port extends AbstractEntity implements Entity{

		/**
		 * The width stays 0 when it is not set or when CheckEntry.checkWidthPort rejects the given
		 * value.
		 */
		private int width;
		private Process process;
		private FIFO FIFO;
		
		/**
		 * Constructeur d'un Port avec son nom, sa largeur et son processus
		 * @param name
		 * @param width
		 * @param process
		 */
		public Port(String name, int width, Process process){
			// This constructor calls super without a position, so the port is created without one.
			super(name);
			setWidth(width);
			setProcess(process);
		}
		
		/**
		 * Constructeur d'un Port avec son nom, sa position et son processus
		 * @param name
		 * @param position
		 * @param process
		 */
		public Port(String name, Position position, Process process){
			// No width is given here, so it keeps the default of 0 until setWidth accepts a value.
			super(name, position);
			setProcess(process);
		}
		
		/**
		 * Constructeur d'un Port avec son nom, sa position, sa largeur et son processus
		 * @param name
		 * @param position
		 * @param width
		 * @param process
		 */
		public Port(String name, Position position, int width, Process process){
			super(name, position);
			setWidth(width);
			setProcess(process);
		}
		
		/**
		 * Constructeur d'un Port avec son nom, sa position, sa fifo, sa taille et son processus
		 * @param name
		 * @param position
		 * @param fifo
		 * @param width
		 * @param process
		 */
		public Port(String name, Position position, FIFO fifo, int width, Process process){
			super(name, position);
			// The FIFO is linked first; if CheckEntry rejects the width, the port is still built,
			// keeping width 0 and the FIFO link.
			setFIFO(fifo);
			setWidth(width);
			setProcess(process);
		}

		/**
		 * Indique la largeur du port
		 * @return entier
		 */
		public int getWidth(){
			return width;
		}
		
		/**
		 * Definir la largeur du port
		 * @param width
		 * @return true or false
		 */
		public boolean setWidth(int width){
			// An invalid width is ignored and the old value kept; callers learn of this only
			// through the false return.
			if(CheckEntry.checkWidthPort(width)){
				this.width = width;
				return true;
			}
			return false;
		}

		/**
		 * Indique le processus lié au port
		 * @return le processus
		 */
		public Process getProcess(){
			return process;
		}
		
		/**
		 * Definir le processus du port
		 * @param process
		 */
		private void setProcess(Process process){
			this.process = process;
		}
		
		/**
		 * Retourne la FIFO reliée au Port 
		 * @return
		 */
		public FIFO getFIFO(){
			return FIFO;
		}
		
		/**
		 * Definir une FIFO au Port
		 * @param fifo
		 */
		public void setFIFO(FIFO fifo){
			FIFO = fifo;
		}
		
		/**
		 * Supprimer la FIFO du Port
		 */
		public void removeFIFO(){
			setFIFO(null);
		}
		
		/**
		 * Indique si le Port est connecte
		 * @return true or false
		 */
		public boolean isConnected(){
			// Being connected means only that a FIFO is set; no check is made that the FIFO refers
			// back to this port.
			if(getFIFO() != null)
				return true;
			else
				return false;
		}
		
		/**
		 * Indique si le processus lié au port est alloué et hard
		 * @return true or false
		 */
		public boolean isHardConnected(){
			// This reflects the owning process's allocation kind, not the FIFO link, so a port can
			// be hard connected while isConnected is false.
			return getProcess().isHardAllocated();
		}
		
		/**
		 * Indique si le processus lié au port est alloué et soft
		 * @return true or false
		 */
		public boolean isSoftConnected(){
			return getProcess().isSoftAllocated();
		}
		
		/**
		 * Representation du port
		 * @return un String
		 */
		public String toString(){
			
			// This needs a process to be set: getProcess().getName() is called on every call to
			// toString.
			String result = super.toString() + " " + "Width : "+getWidth() + " " + "Process : "+getProcess().getName() + " ";
			
			//FIFO
			if(isConnected()){
				result = result.concat("FIFO : "+getFIFO().getName());
			}else
				result = result.concat("FIFO : Not connected");
			
			return result;
		}
		
	}
	
	
	

	
}
