package com.engine.graphics;

public class Color
{
	/**
	 * 0x aa RR GG BB<br>
	 * aa - alpha in hex string ,example : aa =0xff , solid<br>
	 * RR - red ,GG - green ,BB - blue : in hex string<br>
	 * @see #getRed()
	 */
	public int argb = 0xffffffff;
	
	/** alpha */
	public float alpha = 1.0f ;
	/** red */
	public float red   = 1.0f ;
	/** green */
	public float green = 1.0f ;
	/** blue */
	public float blue = 1.0f ;
	
	/** Initialize the argb to 0xffffffff */
	public Color(){};
	
	/**construct from float where rgba: [0 , 1.0]*/
	public Color(float a , float r , float g , float b)
	{
		this.alpha	= a;
		this.red	= r;
		this.green	= g;
		this.blue	= b;
		
		// Each channel is scaled by 255 and truncated, e.g. 0.5f gives 127 (0x7f). Inputs must
		// stay in [0, 1.0], since a larger value carries into the next byte.
		argb = ((((((int)(255*alpha)<<8) | (int)(255*red) )<<8) | (int)(255*green) )<<8) | (int)(255*blue) ;
	}
	
	/**construct from int : 0x AARRGGBB ; AA : alpha , RR : red , GG : green , BB : blue  */
	public Color(int argb)
	{
		this.argb	= argb ;
		alpha	= (float)((argb >>> 24) )/255.0f;
		// Shifting left drops the higher bytes and >>> shifts in zeros, so each channel comes out
		// unsigned 0..255 even when alpha's top bit is set, e.g. 0x80ff0000 gives alpha 128/255.
		red		= (float)((argb << 8  >>> 24) )/255.0f;
		green	= (float)((argb << 16 >>> 24) )/255.0f;
		blue	= (float)((argb << 24 >>> 24) )/255.0f;
	}
	/**construct from int channels where argb: [0 , 255] */
	public Color(int a , int r , int g , int b)
	{
		this.alpha	= (float)(a)/255.0f;
		this.red	= (float)(r)/255.0f;
		this.green	= (float)(g)/255.0f;
		this.blue	= (float)(b)/255.0f;
		
		// Each value must fit in 8 bits; anything above 255 overlaps the channel to its left.
		argb = (((((a<<8) | r )<<8) | g )<<8) | b ;
	}
	
	/** get the alpha channel ,return value is [0 , 1.0] ;
	 *  1.0 -> opaque ; 0.0 -> transparent
	 */
	public float getAlpha()
	{
		return alpha;
	}
	/**set the alpha channel ,parameter must be [0 , 1.0]*/
	public void setAlpha(float alpha)
	{
		set(alpha,red,green,blue);
	}
	/** set the color from float channels [0 , 1.0] */
	public void set(float a , float r , float g , float b)
	{
		alpha	= a;
		red		= r;
		green	= g;
		blue	= b;
		
		// Same packing as the float constructor: the float fields keep the exact values while argb
		// holds the truncated bytes.
		argb = ((((((int)(255*alpha)<<8) | (int)(255*red) )<<8) | (int)(255*green) )<<8) | (int)(255*blue) ;
	}
	/** set the color 0xAARRGGBB */
	public void setArgb(int argb)
	{
		this.argb	= argb ;
		alpha	= (float)((argb >>> 24) )/255.0f;
		red		= (float)((argb << 8  >>> 24) )/255.0f;
		green	= (float)((argb << 16 >>> 24) )/255.0f;
		blue	= (float)((argb << 24 >>> 24) )/255.0f;
	}
	
	/**return value is [0 , 1.0] */
	public float getRed()
	{
		return red;
	}
	
	/**return value is [0 , 1.0] */
	public float getGreen()
	{
		return green;
	}
	/**return value is [0 , 1.0] */
	public float getBlue()
	{
		return blue;
	}
	
	public String toString()
	{
		return "alpha:"+alpha+"   red:" + red +"   green:"+green+"   blue:"+blue+"     argb:"+argb;
	}
	/** the color TRANSPARENT : 0x00000000 */
	public static Color TRANSPARENT 	= new Color(0.0f,0.0f,0.0f,0.0f); 
	/** the color WHITE : 0xff ffff ffff */
	public static Color WHITE 	= new Color(1.0f,1.0f,1.0f,1.0f); 

	
}
