package com.cymevo.collection;

/**
 * base class for elements that carry a name and an integer id
 */
public class NamedElement{
	/**
	 * object's name
	 */
	public String name;
	/**
	 * object's integer identify number
	 */
	public int id;
}
