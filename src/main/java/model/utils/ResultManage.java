/*
 * Pairs a result value of any type with a list of error messages. Callers test existErrors and
 * read the messages one per line with getErrors.
 */
package model.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ResultManage<E> {
	private E element;
	private Collection<String> errorCollection;
	
	public ResultManage() {
		setElement(null);
		setErrorCollection(new ArrayList<String>());
	}
	
	public ResultManage(E element) {
		setElement(element);
		setErrorCollection(new ArrayList<String>());
	}
	
	/**
	 * Copies the given errors into a new list, so later changes to the caller's collection are not
	 * seen; a null collection adds no errors.
	 */
	public ResultManage(E element, Collection<String> errors) {
		setElement(element);
		setErrorCollection(new ArrayList<String>());
		if (errors != null)
			addAllErrors(errors);
	}
	
	
	public E getElement() {
		return element;
	}
	public void setElement(E element) {
		this.element = element;
	}

	public Collection<String> getErrorCollection() {
		return errorCollection;
	}
	public void setErrorCollection(Collection<String> errorCollection) {
		this.errorCollection = errorCollection;
	}
	public boolean addError(String error) {
		return getErrorCollection().add(error);
	}
	public boolean addAllErrors(Collection<String> errors) {
		return getErrorCollection().addAll(errors);
	}
	
	public boolean existErrors() {
		return !getErrorCollection().isEmpty();
	}
	
	/**
	 * Each message ends in a newline, so errors "a" and "b" give "a\nb\n".
	 */
	public String getErrors() {
		String errors = "";
		Iterator<String> itError = getErrorIterator();
		while(itError.hasNext()) {
			errors+=itError.next() + "\n";
		}
		return errors;
	}
	
	public Iterator<String> getErrorIterator() {
		return getErrorCollection().iterator();
	}
}
