/*
 * Bullet fired by the player. Its hit effect is placed 4 px left of wherever the crosshair is when
 * getEffect is called, and its hit sound is hit_metal.
 */
package com.cymevo.StreetGunfight.player;

import com.cymevo.StreetGunfight.effect.BulletHitEffect;

class PlayerBullet extends com.cymevo.StreetGunfight.game.projectile.Projectile
{
	final PlayerScene scene;

	PlayerBullet(PlayerScene _scene, float x, float y, float z)
	{
		super(x, y, z);
		scene = _scene;
	}

	@Override
	public BulletHitEffect getEffect()
	{
		return new BulletHitEffect(scene.crosshair.posX - 4f, scene.crosshair.posY);
	}
	
	@Override
	public String getHitSound()
	{
		return "hit_metal";
	}
}
