package mapwork.swift.draw2d;

import android.graphics.Bitmap;

/**
 * A point symbol drawn as a bitmap centred on the point.
 */
public abstract class PointSymbolBitmap
{
	/**
	 * @return the bitmap, or null when there is none to draw
	 */
	public abstract Bitmap GetBitmap();
}
