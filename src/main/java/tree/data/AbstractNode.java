package tree.data;

import common.Position;

/**
 * Noeud abstrait: un nom et une position
 */
public abstract class AbstractNode implements Node
{
	//ATTRIBUTS
	
	/** Le Nom */
	private String name;
	/** La position dans l'espace */
	private Position position;
	
	//CONSTRUCTEURS
	
	/**
	 * Constructeur sans position.
	 * @param name
	 */
	public AbstractNode(String name)
	{
		// The position stays null with this constructor, so getPosition returns null until it is
		// set.
		setName(name);
	}
	
	/**
	 * Constructeur classique.
	 * @param name
	 * @param position
	 */
	public AbstractNode(String name, Position position)
	{
		setName(name);
		setPosition(position);
	}
	
	//ACCESSORS
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public Position getPosition()
	{
		return position;
	}
	/**
	 * These setters are public, so the name and position can change after construction.
	 */
	public void setPosition(Position position)
	{
		this.position = position;
	}
}
