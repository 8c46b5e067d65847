/*
 * Holds the view state as a centre point and a scale. Every conversion between map and screen
 * derives from those three numbers and the view size. SetScale, CenterAt, SetExtent and SetMap
 * only store values: nothing is redrawn until RefreshMap or RefreshMapWhenFree invalidates the
 * view and onDraw runs. Listener lists are copied before each pass, so callbacks may add or remove
 * listeners.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.draw2d.PointSymbolBitmap;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.tools.BaseTool;

/**
 * The view that shows a Map. It keeps the map point at its centre and the scale in map units per
 * pixel (x grows to the right, y upward), draws the visible layers from index 0 up, then the draw
 * listeners, then the current tool, and hands taps, long presses and touch events to the tool.
 */
public class MapControl extends View
{
	/**
	 * Null until SetMap and again after Destory; while null, onDraw draws only the listeners and
	 * the tool.
	 */
	private Map mMap = null;
	private double mCenterX = 0;
	private double mCenterY = 0;
	/**
	 * Stays positive because SetScale rejects other values, which keeps the divisions in toPixelF
	 * finite.
	 */
	private double mScale = 1;
	private BaseTool mCurTool = null;
	private List<OnDrawListener> mDrawListeners = new ArrayList<OnDrawListener>();
	private List<OnRefreshMapListener> mRefreshListeners = new ArrayList<OnRefreshMapListener>();
	private GestureDetector mGestureDetector;
	/**
	 * Bound to the main looper, so RefreshMapWhenFree may be called from any thread and the
	 * refresh still runs on the main thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * True while a refresh is posted but has not yet run.
	 */
	private boolean mRefreshPosted = false;
	private Runnable mRefreshRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// Cleared before refreshing, so a request made during RefreshMap posts a new pass
			// instead of being dropped.
			mRefreshPosted = false;
			RefreshMap();
		}
	};

	public MapControl(Context context)
	{
		this(context, null);
	}

	public MapControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Taps and long presses go to whichever tool is current when the gesture completes.
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				// Without a tool the tap is reported as unhandled.
				return mCurTool != null && mCurTool.onSingleTapUp(e, MapControl.this);
			}

			@Override
			public void onLongPress(MotionEvent e)
			{
				if (mCurTool != null)
					mCurTool.onLongPress(e, MapControl.this);
			}
		});
	}

	public void SetMap(Map map)
	{
		mMap = map;
	}

	public Map GetMap()
	{
		return mMap;
	}

	public void SetCurTool(BaseTool tool)
	{
		mCurTool = tool;
	}

	public double GetScale()
	{
		return mScale;
	}

	/**
	 * @param scale map units per pixel; a value that is not above 0, or is infinite, is ignored
	 */
	public void SetScale(double scale)
	{
		// Zero, negative, infinite and NaN scales fail this test (NaN compares false), leaving the
		// previous scale in place.
		if (scale > 0 && !Double.isInfinite(scale))
			mScale = scale;
	}

	public void CenterAt(Point point)
	{
		mCenterX = point.GetX();
		mCenterY = point.GetY();
	}

	/**
	 * Centres the rectangle and takes the largest scale that shows all of it. Before the view has
	 * its size, the size of the screen is used.
	 */
	public void SetExtent(Rectangle extent)
	{
		mCenterX = (extent.GetLeft() + extent.GetRight()) / 2;
		mCenterY = (extent.GetTop() + extent.GetBottom()) / 2;
		// For example, an extent 1000 wide and 500 high in a 500 by 500 view gives max(2, 1) = 2
		// units per pixel. A zero-size extent yields 0, which SetScale ignores.
		SetScale(Math.max(Math.abs(extent.GetRight() - extent.GetLeft()) / viewWidth(),
				Math.abs(extent.GetTop() - extent.GetBottom()) / viewHeight()));
	}

	public Rectangle GetExtent()
	{
		double halfWidth = viewWidth() * mScale / 2;
		double halfHeight = viewHeight() * mScale / 2;
		Rectangle extent = new Rectangle();
		// Set takes left, top, right, bottom; top is the larger y, because y grows upward on the
		// map.
		extent.Set(mCenterX - halfWidth, mCenterY + halfHeight, mCenterX + halfWidth, mCenterY - halfHeight);
		return extent;
	}

	public android.graphics.Point ToPixel(double x, double y)
	{
		android.graphics.PointF pixel = toPixelF(x, y);
		// Rounds each float coordinate to the nearest whole pixel.
		return new android.graphics.Point(Math.round(pixel.x), Math.round(pixel.y));
	}

	public Point FromPixel(int x, int y)
	{
		// Inverse of toPixelF. With centre (100, 200), scale 2 and a 400 by 300 view, pixel (0, 0)
		// maps to (-300, 500) and pixel (200, 150) maps to the centre.
		return new Point(mCenterX + (x - viewWidth() / 2.0) * mScale, mCenterY - (y - viewHeight() / 2.0) * mScale);
	}

	private int viewWidth()
	{
		// Before layout the width is 0, so the screen width is used instead; conversions done that
		// early assume a full-screen view.
		return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	private int viewHeight()
	{
		return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	public void addDrawListener(OnDrawListener listener)
	{
		// Null and duplicate listeners are ignored, so each one is called at most once per pass.
		if (listener != null && !mDrawListeners.contains(listener))
			mDrawListeners.add(listener);
	}

	public void removeDrawListener(OnDrawListener listener)
	{
		mDrawListeners.remove(listener);
	}

	public void addRefreshMapListener(OnRefreshMapListener listener)
	{
		if (listener != null && !mRefreshListeners.contains(listener))
			mRefreshListeners.add(listener);
	}

	public void removeRefreshMapListener(OnRefreshMapListener listener)
	{
		mRefreshListeners.remove(listener);
	}

	/**
	 * Tells the refresh listeners before and after asking for a new drawing; a listener may set
	 * the scale there, which is drawn.
	 */
	public void RefreshMap()
	{
		RefreshMapEvent event = new RefreshMapEvent();
		// Iterating over a copy lets a listener add or remove listeners during its callback
		// without a ConcurrentModificationException.
		for (OnRefreshMapListener listener : new ArrayList<OnRefreshMapListener>(mRefreshListeners))
			listener.onBeforeRefreshMap(event);
		// invalidate only schedules onDraw, which runs after both loops; scale changes made in
		// onAfterRefreshMap therefore still show.
		invalidate();
		for (OnRefreshMapListener listener : new ArrayList<OnRefreshMapListener>(mRefreshListeners))
			listener.onAfterRefreshMap(event);
	}

	/**
	 * Refreshes on the main thread once it is free; calls until then make one refresh.
	 */
	public void RefreshMapWhenFree()
	{
		// The check and the set happen together under the lock, so concurrent callers post at most
		// one runnable until it runs.
		synchronized (mRefreshRunnable)
		{
			if (mRefreshPosted)
				return;
			mRefreshPosted = true;
		}
		mHandler.post(mRefreshRunnable);
	}

	/**
	 * Lets go of what a screen set: the map, the tool, the listeners and a waiting refresh.
	 */
	public void Destory()
	{
		// Removing the posted runnable keeps a refresh from running on a released control.
		mHandler.removeCallbacks(mRefreshRunnable);
		mRefreshPosted = false;
		mMap = null;
		mCurTool = null;
		mDrawListeners.clear();
		mRefreshListeners.clear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The tool is read after the gesture, since a tap may change it.
		mGestureDetector.onTouchEvent(event);
		if (mCurTool != null)
			mCurTool.onTouchEvent(event, this);
		// Always claims the event, so the view keeps receiving the rest of the gesture even
		// without a tool.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (mMap != null)
		{
			// Layers are drawn in index order, so higher indices are painted over lower ones.
			for (int i = 0; i < mMap.GetLayerCount(); i++)
			{
				Layer layer = mMap.GetLayer(i);
				if (layer instanceof FeatureLayer && layer.GetVisible())
					drawLayer(canvas, (FeatureLayer) layer);
			}
		}
		// Listeners draw over every layer, and the tool draws last of all.
		for (OnDrawListener listener : new ArrayList<OnDrawListener>(mDrawListeners))
			listener.onMapDraw(canvas);
		if (mCurTool != null)
			mCurTool.onMapControlDraw(canvas);
	}

	/**
	 * Draws the features of a layer with its symbology, shifted by its data set's offset: polygons
	 * filled with the brush and outlined with the pen, lines with the pen, points as their symbols
	 * or else as a dot of the pen's colour, each with its label beside its first vertex.
	 */
	private void drawLayer(Canvas canvas, FeatureLayer layer)
	{
		// The cast expects a FeatureDataSet; a layer without a data set draws nothing.
		FeatureDataSet dataSet = (FeatureDataSet) layer.GetDataSet();
		if (dataSet == null)
			return;
		FeatureRenderSimple render = layer.GetSimpleRender();
		android.graphics.Paint pen = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		pen.setStyle(android.graphics.Paint.Style.STROKE);
		pen.setColor(render.GetPaint().GetPen().GetColor());
		pen.setStrokeWidth(render.GetPaint().GetPen().GetWidth());
		android.graphics.Paint brush = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		// The cast expects the layer's brush to be a SolidBrush.
		brush.setColor(((mapwork.swift.draw2d.SolidBrush) render.GetPaint().GetBrush()).GetColor());
		android.graphics.Paint dot = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		dot.setColor(pen.getColor());
		android.graphics.Paint text = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
		text.setColor(pen.getColor());
		text.setTextSize(render.GetPaint().GetFont().GetSize());
		// -1 means no label. The name match ignores case, and a later matching field replaces an
		// earlier one.
		int labelField = -1;
		for (int i = 0; i < dataSet.GetFieldCount(); i++)
			if (dataSet.GetFieldName(i).equalsIgnoreCase(layer.GetLabelExpression()))
				labelField = i;
		// The offset is added to every coordinate before pixel conversion, shifting the whole data
		// set.
		double dx = dataSet.GetOffsetX();
		double dy = dataSet.GetOffsetY();

		FeatureCursor cursor = dataSet.Search(null, null);
		// A null cursor makes feature start as null, so the loop body never runs.
		for (Feature feature = cursor == null ? null : cursor.MoveNext(); feature != null; feature = cursor.MoveNext())
		{
			Geometry geometry = feature.GetGeometry();
			// Gathers the vertices of Point and MultiPoint geometries; for lines and polygons the
			// list stays empty.
			List<double[]> points = new ArrayList<double[]>();
			if (geometry instanceof Point)
				points.add(new double[] {((Point) geometry).GetX(), ((Point) geometry).GetY()});
			else if (geometry instanceof MultiPoint)
				for (int i = 0; i < ((MultiPoint) geometry).GetPointCount(); i++)
					points.add(new double[] {((MultiPoint) geometry).GetX(i), ((MultiPoint) geometry).GetY(i)});
			for (double[] p : points)
				drawPoint(canvas, render, toPixelF(p[0] + dx, p[1] + dy), dot);

			// The label anchor: the first point for point geometries; otherwise addVertex sets it
			// from the first vertex it is given.
			android.graphics.PointF first = points.isEmpty() ? null : toPixelF(points.get(0)[0] + dx, points.get(0)[1] + dy);
			Path path = new Path();
			// Even-odd filling turns interior rings lying inside the outer ring into holes.
			path.setFillType(Path.FillType.EVEN_ODD);
			if (geometry instanceof Polyline)
			{
				Polyline line = (Polyline) geometry;
				for (int part = 0; part < line.GetSegmentCount(); part++)
					for (int i = 0; i < line.GetPointCount(part); i++)
						first = addVertex(path, i, line.GetX(part, i) + dx, line.GetY(part, i) + dy, first);
				// A polyline is only stroked, never filled.
				canvas.drawPath(path, pen);
			}
			else if (geometry instanceof Polygon)
			{
				Polygon polygon = (Polygon) geometry;
				for (int part = 0; part < polygon.GetSegmentCount(); part++)
				{
					for (int i = 0; i < polygon.GetPointCount(part); i++)
						first = addVertex(path, i, polygon.GetX(part, i) + dx, polygon.GetY(part, i) + dy, first);
					// close adds the edge back to the ring's first vertex, so each ring's outline
					// is complete.
					path.close();
					for (int ring = 0; ring < polygon.GetInteriorCount(part); ring++)
					{
						// The result of addVertex is discarded here, because first is already set
						// from the outer ring.
						for (int i = 0; i < polygon.GetInteriorPointCount(part, ring); i++)
							addVertex(path, i, polygon.GetInteriorX(part, ring, i) + dx, polygon.GetInteriorY(part, ring, i) + dy, first);
						path.close();
					}
				}
				// The fill is drawn before the outline, so the outline stays visible on top.
				canvas.drawPath(path, brush);
				canvas.drawPath(path, pen);
			}
			// The label sits 8 pixels right of the anchor and 8 pixels above it; on screen, y
			// decreases upward.
			if (labelField >= 0 && first != null)
				canvas.drawText(feature.GetFieldValue(labelField).GetAsString(), first.x + 8, first.y - 8, text);
		}
	}

	private void drawPoint(Canvas canvas, FeatureRenderSimple render, android.graphics.PointF p, android.graphics.Paint dot)
	{
		boolean drawn = false;
		// Every symbol that has a bitmap is drawn centred on the point, later symbols over earlier
		// ones.
		for (PointSymbolBitmap symbol : render.GetPaint().GetPointStyle().GetPointSymbols())
		{
			Bitmap bitmap = symbol.GetBitmap();
			if (bitmap != null)
			{
				canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, null);
				drawn = true;
			}
		}
		// The 4-pixel-radius dot is used only when no symbol supplied a bitmap.
		if (!drawn)
			canvas.drawCircle(p.x, p.y, 4, dot);
	}

	/**
	 * Adds a vertex to the path, starting a new figure at index 0.
	 * @return the pixel of the feature's first vertex
	 */
	private android.graphics.PointF addVertex(Path path, int index, double x, double y, android.graphics.PointF first)
	{
		android.graphics.PointF p = toPixelF(x, y);
		if (index == 0)
			path.moveTo(p.x, p.y);
		else
			path.lineTo(p.x, p.y);
		// Keeps the first non-null anchor, so only the first vertex of the whole feature is
		// returned.
		return first != null ? first : p;
	}

	private android.graphics.PointF toPixelF(double x, double y)
	{
		// Screen y grows downward, so map y is subtracted. With centre (0, 0), scale 2 and a 400
		// by 300 view, map (100, 50) lands at pixel (250, 125).
		return new android.graphics.PointF((float) ((x - mCenterX) / mScale + viewWidth() / 2.0),
				(float) (viewHeight() / 2.0 - (y - mCenterY) / mScale));
	}
}
