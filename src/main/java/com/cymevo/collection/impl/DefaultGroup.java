package com.cymevo.collection.impl;

import com.cymevo.collection.ResizableGroup;

/**
 * Its default constructor gives an empty name, capacity 16 and ratio 2.
 */
public class DefaultGroup extends ResizableGroup {
	/**
	 * <p>
	 * a plain group that adds nothing to ResizableGroup.
	 * </p> 
	 */
}
