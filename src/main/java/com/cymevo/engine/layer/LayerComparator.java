/*
 * Ordering test for layers. It returns true when a is hidden and b is visible, or when both are
 * visible and a has the smaller depth. Any pair where b is hidden gives false.
 */
package com.cymevo.engine.layer;

import com.cymevo.collection.ElementComparator;
import com.cymevo.collection.NamedElement;

class LayerComparator implements ElementComparator {
	final LayerManager owner;

	LayerComparator(LayerManager pw) {
		this.owner = pw;
	}

	@Override
	public boolean compare(NamedElement a, NamedElement b) {
		Layer layer1 = (Layer) a;
		Layer layer2 = (Layer) b;
		return (layer1.isVisible() && layer2.isVisible() && layer1.getDepth() < layer2.getDepth())
				|| (!layer1.isVisible() && layer2.isVisible());
	}

}
