/*
 * Turns tile bounds in map units into a pixel rectangle on the wrapped canvas, whose top-left
 * corner is (minx, maxy).
 */
package mapwork.swift.draw2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import mapwork.swift.system.MapBounds;

/**
 * A canvas that shows the map range minx..maxx, miny..maxy at a scale in map units per pixel;
 * background layers draw their tiles into it by map bounds.
 */
public class MapImage
{
	public double minx;
	public double miny;
	public double maxx;
	public double maxy;
	private Canvas mCanvas;
	private double mScale;

	public MapImage(Canvas canvas, MapBounds bounds, double scale)
	{
		mCanvas = canvas;
		minx = bounds.minx;
		miny = bounds.miny;
		maxx = bounds.maxx;
		maxy = bounds.maxy;
		mScale = scale;
	}

	public double scale()
	{
		return mScale;
	}

	public void drawBitmap(Bitmap bitmap, MapBounds bounds)
	{
		// For example, with minx 0, maxy 1000 and scale 10, bounds x 100..200 and y 800..900 map
		// to the rectangle 10, 10, 20, 20. The null source rectangle stretches the whole bitmap
		// into it.
		RectF dst = new RectF((float) ((bounds.minx - minx) / mScale), (float) ((maxy - bounds.maxy) / mScale),
				(float) ((bounds.maxx - minx) / mScale), (float) ((maxy - bounds.miny) / mScale));
		mCanvas.drawBitmap(bitmap, null, dst, null);
	}
}
