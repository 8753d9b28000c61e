package model.data;

import model.visitor.Visitor;

/*
 * @Explicit est une implementation du pattern Visitor.
 */
public interface Element {
	/**
	 * Each element calls back the visitor method for its own type.
	 */
	void accept(Visitor visitor);
}
