package com.cymevo.StreetGunfight.stage;

import com.engine.graphics.Globals;
import com.engine.graphics.Image;
import com.engine.scene.NumberDrawer;

public class SceneB extends Scene {
	Image skyImage = Globals.assetLoader.getImage("site_sky");
	Image roadImage = Globals.assetLoader.getImage("site_road");
	Image siteB1Image = Globals.assetLoader.getImage("siteB_1");
	Image siteB2Image = Globals.assetLoader.getImage("siteB_2");
	Image siteB31Image = Globals.assetLoader.getImage("siteB_31");
	Image siteB32Image = Globals.assetLoader.getImage("siteB_32");
	Image siteB4Image = Globals.assetLoader.getImage("siteB_4");
	Layer layer1 = new SceneBLayer1(this, this, -0.02f, new Tiler(this, 400, 700));
	Layer layer2 = new SceneBLayer2(this, this, -0.12f, new Tiler(this, 150, 695));
	Layer layer3 = new SceneBLayer3(this, this, -0.17f, new Tiler(this, 150, 695));
	Layer layer4 = new SceneBLayer4(this, this, -0.22f, new Tiler(this, 350, 595));
	Layer layer5 = new SceneBLayer5(this, this, -0.25f, new Tiler(this, 650, 795));
	Layer layer6 = new SceneBLayer6(this, this, -0.28f, new Tiler(this, 795, 795));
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
		objects.sortByDepth();
	}

	@Override
	public void draw(NumberDrawer gl) {
		gl.drawScaled(skyImage, -0.5f, -0.5f, 0, 0, 1, 1, 0.0f, -1);
		objects.drawAll(gl);

	}

}
