/*
 * Draws lines, circles and textured sprites through one lazily created shared instance holding a
 * GL10 handle, and sets blending, projection and scissor clipping. Each draw call unpacks its
 * packed ARGB int through the shared color field into the float channels glColor4f takes. The gl
 * field must be set before any drawing method runs, because only setViewport and initGL check it
 * for null. drawCircle builds its outline from one drawLine call per segment.
 */
package com.engine.graphics;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLRenderer
{
	private static GLRenderer instance = null;
	/**
	 * Scratch color overwritten by every drawLine and drawSprite call, so its values hold only for
	 * the call in progress.
	 */
	Color color = new Color();
	GL10 gl = null;
	
	public static GLRenderer getInstance()
	{
		if(instance == null)
		{
			instance = new GLRenderer();
		}
		return instance;
	}
	
	public void drawLine(float x1, float y1, float x2, float y2, float lineWidth, int argb )
	{
		color.setArgb(argb);
		
		float vertices[] = { 
				x1,y1,0.0f,
				x2,y2,0.0f,
				};
		// Texturing is turned off so the line is drawn in flat color instead of sampling the bound
		// texture, and it is turned back on at the end so later sprite draws still texture.
		gl.glDisable(GL10.GL_TEXTURE_2D);  
		// Clears any transform left by drawSprite so the endpoints are used as given.
		gl.glLoadIdentity();			
		FloatBuffer vertexBuffer = BufferUtil.toFloatBuffer(vertices);  
		gl.glColor4f(color.red, color.green, color.blue, color.alpha); 
		gl.glLineWidth(lineWidth);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);  
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);  
		gl.glEnable(GL10.GL_TEXTURE_2D); 
	}
	
	public void drawCircle(float x, float y, float r, int segments, float lineWidth, int argb)  
	{
	    float angle = 0;
	    // Degrees per segment: segments = 4 gives 90, so the points sit at 0, 90, 180 and 270, and
	    // the last segment ends at 360, closing the ring; zero segments draws nothing because the
	    // loop never runs.
	    float step = 360.0f / segments;
	    for (int i = 0; i < segments; i++) 
	    {
	    	float x1 = x + (float)Math.cos(AngleUtil.toRadians(angle))*r;
			float y1 = y + (float)-Math.sin(AngleUtil.toRadians(angle))*r;
			angle += step;
			float x2 = x + (float)Math.cos(AngleUtil.toRadians(angle))*r;
			float y2 = y + (float)-Math.sin(AngleUtil.toRadians(angle))*r;
	    	GLRenderer.getInstance().drawLine(x1, y1, x2, y2, lineWidth, argb);
	    }
	}
	/**
	 * Modes 0 to 3 select fixed blend factor pairs; mode 1 matches the premultiplied-alpha pair
	 * set in initGL; any other value only logs and leaves blending unchanged.
	 */
	public void setBlendMode(int mode)
	{
		   switch(mode)
		   {
		   case 0:
		      gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
		         break;
		   case 1:
		      gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		      break;
		   case 2:
		      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE );
		      break;
		   case 3:
		      gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO );
		      break;
		   default:
		      Logger.logError("SetBlendMode: mode is not supported! mode: " + mode);
			   }
	}
	
	
	public void setViewport(int width, int height, int designWidth, int designHeight)
	{
		if (gl != null) {    
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);    
			gl.glLoadIdentity();  
			GLU.gluLookAt(gl, 0, 0, -1, 0f, 0f, 0f, 0f, -1.0f, -1.0f);  
			// The viewport covers the surface in pixels while the ortho box spans design units, so
			// callers draw in design coordinates whatever the screen size.
			gl.glOrthof(0, designWidth, 0, designHeight, -2000, 2000);
			gl.glMatrixMode(GL10.GL_MODELVIEW);  
			gl.glLoadIdentity();  
		}		
	}
	
	public void drawSprite(Sprite image, float x, float y, float screenOriginX, float screenOriginY, float scaleX, float scaleY, float rotation, int argb)
	{		
		color.setArgb(argb);
		gl.glLoadIdentity();
		// Order matters: translate to (x,y), rotate about z, scale, then shift by the negated
		// origin, so the sprite's origin point lands on (x,y) and rotation and scaling pivot
		// around it.
		gl.glTranslatef(x, y, 0); 
		gl.glRotatef(rotation, 0, 0, 1); 
		gl.glScalef(scaleX,  scaleY, 0.0f); 
		gl.glTranslatef(-screenOriginX, -screenOriginY, 0); 
        // Channels are premultiplied by alpha to suit the ONE, ONE_MINUS_SRC_ALPHA blend; argb
        // 0x80FF0000 gives about (0.502, 0, 0, 0.502).
        gl.glColor4f(color.red * color.alpha, color.green * color.alpha, color.blue * color.alpha, color.alpha);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, image.vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, image.texCoords);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, image.getTexture().textureId);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	}
	
	public void initGL()
	{
		if (gl != null)
		{
			gl.glEnable(GL10.GL_TEXTURE_2D);			//Enable Texture Mapping
			gl.glShadeModel(GL10.GL_SMOOTH); 			//Enable Smooth Shading
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f); 	//Black Background
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);	
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); 
			gl.glEnable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_DEPTH_TEST);   
			gl.glDisable(GL10.GL_DITHER);		
			gl.glEnable(GL10.GL_ALPHA_TEST);   
			// Fragments with alpha at or below 0.004 are discarded, which includes alpha 1/255
			// (about 0.0039).
			gl.glAlphaFunc(GL10.GL_GREATER, 0.004f);     
		}
	}
	
	public void setClipRect(int x, int y, int w, int h)
	{
		// Converts a design-space rect measured from the top into surface pixels measured from the
		// bottom, as glScissor expects: surfaceHeight 800, scaleY 2, y 10, h 50 gives h 100 and y
		// 800 - 20 - 100 = 680.
		w = (int) (w * GameActivity.scaleX);
		h = (int) (h * GameActivity.scaleY);
		y = (int) (GameActivity.surfaceHeight - (y * GameActivity.scaleY) - h);
		gl.glEnable(GL10.GL_SCISSOR_TEST);  //clip rect
		gl.glScissor((int) (x * GameActivity.scaleX), y, w, h); 
	}
	
	public void clearClipRect()
	{
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}
}
