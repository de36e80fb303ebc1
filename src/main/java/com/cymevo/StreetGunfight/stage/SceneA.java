/*
 * Street backdrop built from six scrolling layers that all feed one shared sprite list. Each
 * update moves and culls the existing sprites, lets every layer spawn new ones at its own speed,
 * then sorts the list. Draw paints the sky first and then the list in ascending depth order.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.graphics.Globals;
import com.engine.scene.NumberDrawer;

public class SceneA extends Scene {
	com.engine.graphics.Sprite skyImage = Globals.assetLoader.findImage("site_sky");
	com.engine.graphics.Sprite roadImage = Globals.assetLoader.findImage("site_road");
	com.engine.graphics.Sprite siteA1Image = Globals.assetLoader.findImage("siteA_1");
	com.engine.graphics.Sprite siteA2Image = Globals.assetLoader.findImage("siteA_2");
	com.engine.graphics.Sprite siteA3Image = Globals.assetLoader.findImage("siteA_3");
	/**
	 * Int arguments select the int Tiler constructor, so each spacing comes from
	 * Utils.randomInt(400, 500). The equal float bounds below give fixed spacing; 1345.5 rounds to
	 * 1346.
	 */
	Layer layer1 = new SceneALayer1(this, this, -0.02f, new Tiler(this, 400, 500));
	Layer layer2 = new SceneALayer2(this, this, -0.05f, new Tiler(this, 819.0f, 819.0f));
	Layer layer3 = new SceneALayer3(this, this, -0.08f, new Tiler(this, 1053.0f, 1053.0f));
	Layer layer4 = new SceneALayer4(this, this, -0.13f, new Tiler(this, 1345.5f, 1345.5f));
	Layer layer5 = new SceneALayer5(this, this, -0.29f, new Tiler(this,730, 730));
	Layer layer6 = new SceneALayer6(this, this, -0.30f, new Tiler(this,799, 799));
	/**
	 * Declared after the layers, which is fine because they touch it only in spawn during update.
	 * It holds at most 50 live sprites.
	 */
	SpriteList objects = new SpriteList().setCapacity(50);

	@Override
	public void update(int delta_ms) {
		// Moving first leaves sprites spawned this frame at their exact spawn offset.
		objects.updateAll(delta_ms);
		layer1.update(delta_ms);
		layer2.update(delta_ms);
		layer3.update(delta_ms);
		layer4.update(delta_ms);
		layer5.update(delta_ms);
		layer6.update(delta_ms);
		// New sprites land in whatever slot is free, so order must be restored before drawing.
		objects.sortByDepth();
	}

	@Override
	public void draw(NumberDrawer gl) {
		gl.drawScaled(skyImage, -0.5f, -0.5f, 0, 0, 1, 1, 0.0f, -1);
		objects.drawAll(gl);

	}

}
