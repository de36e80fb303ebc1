/*
 * Declares a Vector with initial capacity 20 and a LinkedList, and no methods.
 */
package com.engine.graphics;

import java.util.LinkedList;
import java.util.Vector;

public class Pool
{
	private static final int INITIAL_CAPACITY = 20;
	Vector items = new Vector(INITIAL_CAPACITY);
	LinkedList queue = new LinkedList();

}
