/*
 * Predicate used by ResizableGroup.sort; a true result swaps the two elements passed.
 */
package com.cymevo.collection;

public interface ElementComparator {
	boolean compare(NamedElement x, NamedElement y);
}
