package tree.data;

import common.Position;

/**
 * Interface Node
 */
public interface Node
{	
	/**
	 * 
	 * @return Le Nom
	 */
	public String getName();

	/**
	 * Settter Nom
	 * @param name
	 */
	public void setName(String name);
	
	/**
	 * 
	 * @return La position dans l'espace
	 */
	public Position getPosition();
	
	/**
	 * Setter Position
	 */
	public void setPosition(Position position);
}
