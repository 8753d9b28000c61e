package gui;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe simple permettant d'avoir une double association (source -> dest et
 * dest -> source). Peu couteux en mémoire, mais permet de gagner un temps
 * précieux lorsque l'on cherche un lien entre une source d'un côté et
 * une dest d'un autre.
 * 
 * @param <Source>
 * @param <Dest>
 */
public class Bimap<Source, Dest> {
	private Map<Source, Dest> association;
	private Map<Dest, Source> inverse;
	
	/**
	 * Constructeur
	 */
	public Bimap() {
		this.association = new HashMap<Source, Dest>();
		this.inverse = new HashMap<Dest, Source>();
	}
	
	/**
	 * Ajoute un lien d'association
	 * source -> dest
	 * 
	 * @param source
	 * @param dest
	 */
	public void add(Source source, Dest dest) {
		// Both maps are written together so each lookup direction stays consistent. Re-adding a
		// source with a new dest leaves the old dest in the inverse map.
		this.association.put(source, dest);
		this.inverse.put(dest, source);
	}
	
	/**
	 * Supprime le lien d'association découlant de la source donnée.
	 * 
	 * @param source
	 */
	public void removeBySource(Source source) {
		// The dest is looked up before the forward entry is removed; reversing these steps would
		// lose the key needed to clean up the inverse map.
		Dest dest = this.association.get(source);
		this.inverse.remove(dest);
		this.association.remove(source);
	}
	
	/**
	 * Supprimre le lien d'association aboutissant à la dest donnée.
	 * 
	 * @param dest
	 */
	public void removeByDest(Dest dest) {
		// When the dest is missing, source is null and association.remove(null) removes nothing,
		// unless a null key was added.
		Source source = this.inverse.get(dest);
		this.inverse.remove(dest);
		this.association.remove(source);
	}
	
	/**
	 * Donne la dest associée à la source donnée.
	 *
	 * @param source
	 * @return dest
	 */
	public Dest getDest(Source source) {
		// Returns null when the source has no link.
		return this.association.get(source);
	}
	
	/**
	 * Donne la source associée à la dest donnée.
	 * 
	 * @param dest
	 * @return source
	 */
	public Source getSource(Dest dest) {
		return this.inverse.get(dest);
	}
}
