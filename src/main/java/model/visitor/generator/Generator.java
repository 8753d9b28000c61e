/*
 * Contract for turning a whole Model into output with one generate call.
 */
package model.visitor.generator;

import model.data.Model;

public interface Generator {
	public void generate(Model model);
}
