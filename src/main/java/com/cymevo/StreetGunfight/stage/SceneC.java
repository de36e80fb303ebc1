/*
 * Street backdrop of seven layers sharing one sprite list, each scrolling at its own speed. Update
 * moves and culls existing sprites before the layers spawn fresh ones ahead of view, then sorts
 * the list. Draw renders the sky and afterwards each sprite from the lowest depth up, so the sky
 * sits under everything.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.graphics.Globals;
import com.engine.scene.NumberDrawer;

public class SceneC extends Scene {
	com.engine.graphics.Sprite skyImage = Globals.assetLoader.findImage("site_sky");
	com.engine.graphics.Sprite roadImage = Globals.assetLoader.findImage("site_road");
	com.engine.graphics.Sprite siteC1Image = Globals.assetLoader.findImage("siteC_1");
	com.engine.graphics.Sprite siteC2Image = Globals.assetLoader.findImage("siteC_2");
	com.engine.graphics.Sprite siteC3Image = Globals.assetLoader.findImage("siteC_3");
	com.engine.graphics.Sprite siteC4Image = Globals.assetLoader.findImage("siteC_4");
	/**
	 * Slowest layer: at -0.01 it moves 0.16 in a 16 ms frame, against 4.8 for the road at -0.30.
	 */
	Layer layer1 = new SceneCLayer1(this, this, -0.01f, new Tiler(this, 600, 600));
	Layer layer2 = new SceneCLayer2(this, this, -0.11f, new Tiler(this, 1118, 1118));
	Layer layer3 = new SceneCLayer3(this, this, -0.14f, new Tiler(this, 1267, 1267));
	Layer layer4 = new SceneCLayer4(this, this, -0.19f, new Tiler(this, 890, 890));
	/**
	 * Equal bounds 300 and 300 fix this layer's spacing; unequal pairs elsewhere make it random.
	 */
	Layer layer5 = new SceneCLayer5(this, this, -0.23f, new Tiler(this, 300, 300));
	Layer layer6 = new SceneCLayer6(this, this, -0.29f, new Tiler(this, 799, 799));
	Layer layer7 = new SceneCLayer7(this, this, -0.30f, new Tiler(this, 799, 799));
	/**
	 * Fifty slots total; a spawn that finds no free slot is dropped with a logged warning.
	 */
	SpriteList objects = new SpriteList().setCapacity(50);

	@Override
	public void update(int delta_ms) {
		// Culling here frees slots before the layers below try to add new sprites.
		objects.updateAll(delta_ms);
		layer1.update(delta_ms);
		layer2.update(delta_ms);
		layer3.update(delta_ms);
		layer4.update(delta_ms);
		layer5.update(delta_ms);
		layer6.update(delta_ms);
		layer7.update(delta_ms);
		// Keeps drawAll in depth order even though spawned sprites fill arbitrary free slots.
		objects.sortByDepth();
	}

	@Override
	public void draw(NumberDrawer gl) {
		gl.drawScaled(skyImage, -0.5f, -0.5f, 0, 0, 1, 1, 0, -1);
		objects.drawAll(gl);

	}

}
