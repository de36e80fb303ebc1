/*
 * Owns one GL texture name and loads an Android Bitmap into it. Both constructors call genTexture
 * at once through GameActivity.gl, so a Texture can only be made once the GL surface exists, and
 * upload recycles the bitmap it is given. Sizes that are not powers of two are padded: storage of
 * the next power-of-two size is allocated empty, the bitmap is copied into its top-left corner,
 * and uvScale becomes one over the padded size.
 */
package com.engine.graphics;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {

	/**
	 * contentSize is the bitmap's pixel size; textureSize is the padded power-of-two size GL
	 * stores.
	 */
	Vector2 contentSize;
	int textureId;
	Point2 uvScale;
	Vector2 textureSize;

	public Texture() {
		this.contentSize = new Vector2(0, 0);
		this.textureSize = new Vector2(0, 0);

		this.textureId = 0;

		this.uvScale = new Point2(1, 1);
		this.genTexture();
	}

	public Texture(Bitmap image) {
		this.contentSize = new Vector2(0, 0);
		this.textureSize = new Vector2(0, 0);

		this.textureId = 0;

		this.uvScale = new Point2(1, 1);
		this.genTexture();

		this.upload(image);
	}

	/**
	 * Smallest power of two not below i: 100 gives 128, 128 stays 128, and 0 or 1 give 1.
	 */
	int nextPowerOfTwo(int i) {
		int n = 1;
		while (n < i) {
			n <<= 1;
		}
		return n;

	}

	public void genTexture() {
		IntBuffer b = IntBuffer.allocate(1);
		
		GameActivity.gl.glGenTextures(1, b);
		
		int id = b.get();

		GameActivity.gl.glBindTexture(GL10.GL_TEXTURE_2D, id);

		// Linear filtering and edge clamping; the MODULATE mode below multiplies texel colors by
		// the current color.
		GameActivity.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		GameActivity.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		GameActivity.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		GameActivity.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		GameActivity.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		this.textureId = id;
	}

	public void upload(Bitmap image) {
		// A null bitmap only logs and leaves the texture without data.
		if (image == null) {
			Logger.logIfLevel(100, "ERROR im = NULL!!");
		} else {

			// 准备好我们的纹理大小
			contentSize.y = image.getHeight();
			contentSize.x = image.getWidth();

			textureSize.x = this.nextPowerOfTwo((int) contentSize.x);
			textureSize.y = this.nextPowerOfTwo((int) contentSize.y);

			// 上传纹理到GL
			GameActivity.gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);

			// 图片尺寸已是2的幂
			if (textureSize.x == contentSize.x && textureSize.y == contentSize.y) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, image, 0);
			} else {
				// 我们不得不先用空白数据准备纹理
				if (image.getConfig() == Bitmap.Config.RGB_565) {
					// Empty storage matches the bitmap's format: 16-bit RGB for RGB_565, 16-bit
					// RGBA for ARGB_4444, and 8-bit RGBA for any other config.
					GameActivity.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, (int) textureSize.x, (int) textureSize.y, 0,
							GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, null);
				} else if (image.getConfig() == Bitmap.Config.ARGB_4444) {
					GameActivity.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int) textureSize.x, (int) textureSize.y, 0,
							GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4, null);
				} else {
					GameActivity.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int) textureSize.x, (int) textureSize.y, 0,
							GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
				}

				// Copies the bitmap to offset (0, 0); the rest of the padded area keeps the empty
				// storage.
				GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, image);
			}
			// The bitmap is recycled here, so the caller must not draw or upload it again.
			image.recycle();

			this.updateUvScale();
		}
	}

	/**
	 * Multiplying a pixel coordinate by uvScale gives a texture coordinate: a 100x60 bitmap padded
	 * to 128x64 gets (1/128, 1/64), so its right edge sits at u = 100/128.
	 */
	public void updateUvScale() {

		float w = textureSize.x;
		float h = textureSize.y;

		uvScale.x = 1.0f / w;
		uvScale.y = 1.0f / h;

	}

}
