/*
 * Keeps one Paint that callers change in place to style every feature of the layer.
 */
package mapwork.swift.system;

import mapwork.swift.draw2d.Paint;

/**
 * Draws every feature of a layer with one Paint.
 */
public class FeatureRenderSimple extends FeatureRender
{
	private Paint mPaint = new Paint();

	public Paint GetPaint()
	{
		return mPaint;
	}
}
