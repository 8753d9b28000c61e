package model.data;

import common.Position;

import java.util.Locale;

import model.utils.CheckEntry;

/**
 * 
 * An entity of the graph
 * 
*/
public abstract class AbstractEntity implements Entity {
	// Name of the entity
	private String name;

	// Position of the entity
	private Position position;
	
	// Base address (value in 32 bits)
	private int baseAddress;

	// Constructors
	public AbstractEntity(String name) {
		// If checkName rejects the name it stays null, and equals, compareTo and hashCode then
		// fail with a NullPointerException.
		setName(name);
		setBaseAddress(0);
	}

	/**
	 * The name stays null with this constructor; the entity must be named before it is compared,
	 * hashed or stored in a collection.
	 */
	public AbstractEntity(Position position) {
		setPosition(position);
		setBaseAddress(0);
	}

	public AbstractEntity(String name, Position position) {
		setName(name);
		setPosition(position);
		setBaseAddress(0);
	}	

	// Getters and Setters
	public String getName(){
		return name;
	}

	public Position getPosition(){
		return position;
	}

	public void setPosition(Position position){
		this.position = position;
	}
	
	/**
	 * Returns false and keeps the old name when checkName rejects the new one.
	 */
	public boolean setName(String name){
		if(CheckEntry.checkName(name)){
			this.name = name;
			return true;
		}
		else{
			return false;
		}
	}

	public int getBaseAddress() {
		return baseAddress;
	}

	public void setBaseAddress(int baseAddress) {
		this.baseAddress = baseAddress;
	}

	/**
	 * Compared without regard to case, so "CPU1" and "cpu1" sort as equal.
	 */
	public int compareTo(Entity pEntity){
		return this.getName().compareToIgnoreCase(pEntity.getName());
	}

	/**
	 * Entities are equal if they have the same name, ignoring case.
	 * @param pEntity
	 * @return boolean
	 */
	public boolean equals(Entity pEntity){
		// An overload, not an override; it takes over when the static type is Entity.
		return (pEntity.getName().equalsIgnoreCase(this.getName()));
	}
	
	/**
	 * Overrides the standard equals method
	 */
	@Override
	public boolean equals(Object obj){
		if(obj instanceof Entity)
			return this.equals((Entity) obj);
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the lower-cased name, so names that differ only in case, which equals takes as
		// equal, also hash alike.
		return getName().toLowerCase(Locale.ROOT).hashCode();
	}
	
	@Override
	public String toString() {
		return new StringBuilder("Name : ")
		.append(getName())
		.append(" ")
		.append("Position : ")
		.append(getPosition()).toString();
	}
}
