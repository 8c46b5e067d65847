/*
 * Turns touch events into pans and pinch zooms of a MapControl, keeping the last touch point and
 * finger span between events. Each move sets a new scale and centre from the change since the last
 * event, and lifting the fingers asks for a full refresh. The tap, long-press and draw hooks do
 * nothing here.
 */
package mapwork.swift.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;

/**
 * The current tool of a MapControl gets its taps, long presses and touch events and draws last.
 * This one pans the map with one finger and zooms it with two; subclasses add their own work and
 * call these.
 */
public class BaseTool
{
	private float mLastX, mLastY;	// the touch point (between two fingers: their middle) of the last event
	private double mLastSpan = 0;	// the distance of two fingers at the last event, 0 with one

	public boolean onSingleTapUp(MotionEvent event, MapControl mapControl)
	{
		return false;
	}

	public void onLongPress(MotionEvent event, MapControl mapControl)
	{
	}

	public boolean onTouchEvent(MotionEvent event, MapControl mapControl)
	{
		int action = event.getActionMasked();
		// Pointer changes restart the gesture from the fingers that stay down.
		boolean lifting = action == MotionEvent.ACTION_POINTER_UP;
		// Averages the fingers still down. ACTION_POINTER_UP comes only with two or more fingers
		// down, so count is never 0.
		float x = 0, y = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++)
		{
			if (lifting && i == event.getActionIndex())
				continue;
			x += event.getX(i);
			y += event.getY(i);
			count++;
		}
		x /= count;
		y /= count;
		double span = 0;
		if (count > 1)
			span = Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));

		if (action == MotionEvent.ACTION_MOVE)
		{
			Rectangle extent = mapControl.GetExtent();
			double scale = mapControl.GetScale();
			// The scale shrinks as the fingers spread: going from 100 to 200 pixels apart turns a
			// scale of 2 into 1. With one finger, or just after a finger change, the scale stays.
			double newScale = (mLastSpan > 0 && span > 0) ? scale * mLastSpan / span : scale;
			// The map point under the last touch point comes under the new one, at the new scale.
			double cx = (extent.GetLeft() + extent.GetRight()) / 2
					+ (mLastX - mapControl.getWidth() / 2.0) * scale - (x - mapControl.getWidth() / 2.0) * newScale;
			// Screen y grows downwards while map y grows upwards, so the y terms have the opposite
			// signs of the x terms. A finger moved 10 pixels right at scale 2 moves the centre 20
			// units left.
			double cy = (extent.GetTop() + extent.GetBottom()) / 2
					- (mLastY - mapControl.getHeight() / 2.0) * scale + (y - mapControl.getHeight() / 2.0) * newScale;
			mapControl.SetScale(newScale);
			mapControl.CenterAt(new Point(cx, cy));
			// A quick redraw during the gesture; the full map refresh waits until the fingers
			// lift.
			mapControl.invalidate();
		}
		else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			mapControl.RefreshMapWhenFree();
		// Stored on every event, including ACTION_DOWN, so the first move has a point to compare
		// with.
		mLastX = x;
		mLastY = y;
		mLastSpan = span;
		return true;
	}

	public void onMapControlDraw(Canvas canvas)
	{
	}
}
