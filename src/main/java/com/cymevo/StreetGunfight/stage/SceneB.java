/*
 * Street backdrop with seven scrolling layers writing into one shared sprite list. Update moves
 * and culls the sprites already present, has each layer spawn new ones, then sorts the list so
 * draw can paint the sky and then every sprite by ascending depth. Layer speeds grow from -0.02 to
 * -0.30 per millisecond while their sprites' depths grow, so nearer layers scroll faster.
 */
package com.cymevo.StreetGunfight.stage;

import com.engine.graphics.Globals;
import com.engine.scene.NumberDrawer;

public class SceneB extends Scene {
	com.engine.graphics.Sprite skyImage = Globals.assetLoader.findImage("site_sky");
	com.engine.graphics.Sprite roadImage = Globals.assetLoader.findImage("site_road");
	com.engine.graphics.Sprite siteB1Image = Globals.assetLoader.findImage("siteB_1");
	com.engine.graphics.Sprite siteB2Image = Globals.assetLoader.findImage("siteB_2");
	com.engine.graphics.Sprite siteB31Image = Globals.assetLoader.findImage("siteB_31");
	com.engine.graphics.Sprite siteB32Image = Globals.assetLoader.findImage("siteB_32");
	com.engine.graphics.Sprite siteB4Image = Globals.assetLoader.findImage("siteB_4");
	/**
	 * Each layer gets the same scene twice: typed as SceneB so spawn can reach the images and
	 * list, and as Scene for the base class.
	 */
	Layer layer1 = new SceneBLayer1(this, this, -0.02f, new Tiler(this, 400, 700));
	/**
	 * Bounds 150 and 695 make the gap between these buildings vary widely from one spawn to the
	 * next.
	 */
	Layer layer2 = new SceneBLayer2(this, this, -0.12f, new Tiler(this, 150, 695));
	Layer layer3 = new SceneBLayer3(this, this, -0.17f, new Tiler(this, 150, 695));
	Layer layer4 = new SceneBLayer4(this, this, -0.22f, new Tiler(this, 350, 595));
	Layer layer5 = new SceneBLayer5(this, this, -0.25f, new Tiler(this, 650, 795));
	Layer layer6 = new SceneBLayer6(this, this, -0.28f, new Tiler(this, 795, 795));
	/**
	 * On the first update the road spawns at 0 and 799, then stops because the next offset, 1598,
	 * is past 800.
	 */
	Layer layer7 = new SceneBLayer7(this, this, -0.30f, new Tiler(this, 799, 799));
	SpriteList objects = new SpriteList().setCapacity(50);

	@Override
	public void update(int delta_ms) {
		objects.updateAll(delta_ms);
		layer1.update(delta_ms);
		layer2.update(delta_ms);
		layer3.update(delta_ms);
		layer4.update(delta_ms);
		layer5.update(delta_ms);
		layer6.update(delta_ms);
		layer7.update(delta_ms);
		// Sorting last covers sprites just added by the layers in arbitrary free slots.
		objects.sortByDepth();
	}

	@Override
	public void draw(NumberDrawer gl) {
		gl.drawScaled(skyImage, -0.5f, -0.5f, 0, 0, 1, 1, 0.0f, -1);
		objects.drawAll(gl);

	}

}
