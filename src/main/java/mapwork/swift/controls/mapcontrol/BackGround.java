/*
 * Only a holder for DrawRequest, which pairs the map bounds to draw with the scale. The bounds are
 * fixed when the request is built, while the public scale field can change later.
 */
package mapwork.swift.controls.mapcontrol;

import mapwork.swift.system.MapBounds;

/**
 * The background of a map: what a background layer is asked to draw.
 */
public class BackGround
{
	/**
	 * A request to draw the map range of bounds at scale (map units per pixel).
	 */
	public static class DrawRequest
	{
		public double scale;
		private MapBounds mBounds;

		public DrawRequest(MapBounds bounds, double scale)
		{
			mBounds = bounds;
			this.scale = scale;
		}

		public MapBounds getBounds()
		{
			return mBounds;
		}
	}
}
