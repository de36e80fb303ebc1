/*
 * Street backdrop of seven layers that spawn sprites into one shared list and scroll them at set
 * speeds. Each update advances and culls existing sprites, lets every layer fill in new ones until
 * its next spawn offset passes 800, and then sorts. Draw shows the sky before the sorted sprites,
 * so every sprite appears over it.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.graphics.Globals;
import com.engine.scene.NumberDrawer;

public class SceneD extends Scene {
	com.engine.graphics.Sprite skyImage = Globals.assetLoader.findImage("site_sky");
	com.engine.graphics.Sprite roadImage = Globals.assetLoader.findImage("site_road");
	com.engine.graphics.Sprite siteD1Image = Globals.assetLoader.findImage("siteD_1");
	com.engine.graphics.Sprite siteD2Image = Globals.assetLoader.findImage("siteD_2");
	com.engine.graphics.Sprite siteD3Image = Globals.assetLoader.findImage("siteD_3");
	com.engine.graphics.Sprite siteD4Image = Globals.assetLoader.findImage("siteD_4");
	Layer layer1 = new SceneDLayer1(this, this, -0.01f, new Tiler(this, 860, 860));
	/**
	 * Layers two to four space sprites randomly, from 200 up to 350, 400 and 500 respectively.
	 */
	Layer layer2 = new SceneDLayer2(this, this, -0.09f, new Tiler(this, 200, 350));
	Layer layer3 = new SceneDLayer3(this, this, -0.12f, new Tiler(this, 200, 400));
	Layer layer4 = new SceneDLayer4(this, this, -0.15f, new Tiler(this, 200, 500));
	Layer layer5 = new SceneDLayer5(this, this, -0.20f, new Tiler(this, 600, 764));
	/**
	 * Same speed as the road below, so these depth-41 sprites keep their place relative to it.
	 */
	Layer layer6 = new SceneDLayer6(this, this, -0.30f, new Tiler(this, 800, 800));
	Layer layer7 = new SceneDLayer7(this, this, -0.30f, new Tiler(this, 799, 799));
	/**
	 * Limited to 50 slots; any spawn past that is logged and not stored.
	 */
	SpriteList objects = new SpriteList().setCapacity(50);


	@Override
	public void update(int delta_ms) {
		// Existing sprites move before the layers spawn, so new ones start exactly at the layer
		// offset.
		objects.updateAll(delta_ms);
		layer1.update(delta_ms);
		layer2.update(delta_ms);
		layer3.update(delta_ms);
		layer4.update(delta_ms);
		layer5.update(delta_ms);
		layer6.update(delta_ms);
		layer7.update(delta_ms);
		// Required after spawning, since drawAll paints in slot order.
		objects.sortByDepth();
	}

	@Override
	public void draw(NumberDrawer gl) {
		gl.drawScaled(skyImage, -0.5f, -0.5f, 0, 0, 1, 1, 0.0f, -1);
		objects.drawAll(gl);

	}

}
