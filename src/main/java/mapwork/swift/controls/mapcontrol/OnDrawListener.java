/*
 * Listeners share MapControl's own canvas, so whatever they draw covers the layers beneath.
 */
package mapwork.swift.controls.mapcontrol;

import android.graphics.Canvas;

/**
 * Draws over the map: MapControl calls every listener after the layers and before the tool.
 */
public abstract class OnDrawListener
{
	public abstract void onMapDraw(Canvas canvas);
}
