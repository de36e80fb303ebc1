/*
 * Fixed-size slot array of sprites shared by a scene and its layers. add stores a sprite in the
 * first empty slot and records owner and index, remove nulls that slot, and sortByDepth reorders
 * slots while rewriting each index so later removes still find the right slot. updateAll and
 * drawAll skip empty slots.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameUtil;

public class SpriteList {
	Sprite[] slots = new Sprite[0];

	public SpriteList setCapacity(int capacity) {
		slots = new Sprite[capacity];
		return this;
	}
	/**
	 * Exchange sort that also packs sprites toward slot 0: ascending depth, and larger x first on
	 * equal depth, so depth-20 sprites at x 100 and 300 end as 300, 100.
	 */
	public void sortByDepth(){
		for (int i = 0; i < slots.length-1; i++) {
			for (int i1 = i+1; i1 < slots.length; i1++) {
				if(slots[i] == null && slots[i1] != null){
					slots[i] = slots[i1];
					slots[i1] = null;
					slots[i].index = i;
				}
				else if(slots[i] != null && slots[i1] != null && (slots[i].depth > slots[i1].depth || (slots[i].depth == slots[i1].depth && slots[i].x < slots[i1].x))){
					Sprite tmp = slots[i];
					slots[i] = slots[i1];
					slots[i1] = tmp;
					slots[i].index = i;
					slots[i1].index = i1;
				}
			}
		}

	}

	public void drawAll(NumberDrawer gl) {
		for (int i = 0; i < slots.length; i++) {
			if(slots[i] != null)
				slots[i].draw(gl);
		}
	}

	public void add(Sprite sprite){
		if(sprite != null){
			for (int i = 0; i < slots.length; i++) {
				if(slots[i] == null){
					slots[i] =  sprite;
					sprite.owner = this;
					sprite.index = i;
					return;
				}
			}

			// Reached when all slots are full; the sprite is not stored and its owner stays null.
			GameUtil.logWarning("ObjMgr.add(obj): capacity is not enough!");
		}
		else {
			GameUtil.logWarning("ObjMgr.add(obj): obj is invalid");
		}

	}

	public void updateAll(int delta_ms) {
		for (int i = 0; i < slots.length; i++) {
			// move may null this slot through remove; the loop only reads later slots, so
			// iteration continues.
			if(slots[i] != null)
				slots[i].move(delta_ms);
		}
	}

	public void remove(Sprite sprite){
		// Checking both owner and slot identity stops a stale or foreign sprite from clearing
		// another sprite's slot.
		if(sprite.owner == this && sprite == slots[sprite.index]){
			slots[sprite.index] = null;
		}
		else {
			GameUtil.logWarning("ObjMgr.destroy(obj): obj is invalid!");
		}
	}
}
