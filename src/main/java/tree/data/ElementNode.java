package tree.data;

import tree.visitor.VisitorTree;

/**
 * Interface Element Node
 */
public interface ElementNode
{
	/**
	 * Fonction permetant d'appeler la fonction visit d'un Visitor
	 * @param visitor 
	 */
	public void accept(VisitorTree visitor);
}
