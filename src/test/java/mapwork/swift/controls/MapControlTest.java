/*
 * Tests MapControl on its own, with no activity. setUp builds a three-point in-memory dataset,
 * makes it a layer of a Map, gives the control a 400 x 300 pixel size and fits the extent to the
 * layer's envelope. The tests then feed synthetic touches through touch(), run posted refreshes on
 * the main looper, and draw into a bitmap. FromPixel and ToPixel convert between map and screen
 * coordinates, so positions are checked both before and after each gesture.
 */
package mapwork.swift.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;
import mapwork.swift.system.MemoryDataSetBuilder;
import mapwork.swift.system.data.Data;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;

/**
 * A MapControl of 400 x 300 pixels showing a layer of three known points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapControlTest
{
	/**
	 * The points span x 200000 to 200300 and y 449800 to 450100, a 300 by 300 map-unit box.
	 */
	private static final double[][] POINTS = { { 200000, 450000 }, { 200300, 450100 }, { 200150, 449800 } };
	private FeatureLayer layer;
	private MapControl mapControl;

	@Before
	public void setUp()
	{
		MemoryDataSetBuilder builder = new MemoryDataSetBuilder();
		builder.AddField("Pointname", Data.DataType.DTString);
		FeatureDataSet points = (FeatureDataSet) builder.Create("points");
		FeatureDataSource source = (FeatureDataSource) points.GetDataSource();
		// Features are added inside an edit and an edit operation; StopEdit(true) keeps them.
		source.StartEdit();
		source.StartEditOperation();
		for (int i = 0; i < POINTS.length; i++)
		{
			Feature feature = points.NewFeature();
			feature.SetFieldValue(1, new DataString("P" + i));
			feature.SetGeometry(new Point(POINTS[i][0], POINTS[i][1]));
			feature.Save();
		}
		source.StopEditOperation();
		source.StopEdit(true);
		layer = (FeatureLayer) points.CreateLayer(null);
		Map map = new Map();
		map.AddLayer(layer);
		mapControl = new MapControl(RuntimeEnvironment.getApplication());
		// Laying out first gives the control the size that the extent and the pixel conversions in
		// the tests work against.
		mapControl.layout(0, 0, 400, 300);
		mapControl.SetMap(map);
		mapControl.SetExtent(layer.GetEnvelope());
	}

	@Test
	public void baseToolPansWithOneFingerAndZoomsWithTwo()
	{
		mapControl.SetCurTool(new BaseTool());
		// The map point under (200, 150) must follow the finger to (250, 170) once the pan ends.
		Point grabbed = mapControl.FromPixel(200, 150);
		touch(MotionEvent.ACTION_DOWN, 200, 150);
		touch(MotionEvent.ACTION_MOVE, 250, 170);
		touch(MotionEvent.ACTION_UP, 250, 170);
		assertEquals(new android.graphics.Point(250, 170), mapControl.ToPixel(grabbed.GetX(), grabbed.GetY()));

		Point focus = mapControl.FromPixel(200, 150);
		touch(MotionEvent.ACTION_DOWN, 150, 150);
		// The second finger's index is packed into the action bits. The fingers start 100 px apart
		// around (200, 150) and move to 200 px apart around the same centre, so the centre stays
		// put.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 150, 250, 150);
		touch(MotionEvent.ACTION_MOVE, 100, 150, 300, 150);
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 300, 150);
		touch(MotionEvent.ACTION_UP, 100, 150);
		// Doubling the finger distance leaves the scale at 0.5.
		assertEquals(0.5, mapControl.GetScale(), 1e-9);
		assertEquals(new android.graphics.Point(200, 150), mapControl.ToPixel(focus.GetX(), focus.GetY()));
	}

	@Test
	public void refreshWhenFreeTellsListenersOnceAndKeepsTheirScale()
	{
		final List<String> calls = new ArrayList<String>();
		mapControl.addRefreshMapListener(new OnRefreshMapListener()
		{
			@Override
			public void onBeforeRefreshMap(RefreshMapEvent event)
			{
				calls.add("before");
				// The listener raises the scale to at least 2 before every refresh, to check that
				// a value set there lasts.
				if (mapControl.GetScale() < 2)
					mapControl.SetScale(2);
			}

			@Override
			public void onAfterRefreshMap(RefreshMapEvent event)
			{
				calls.add("after");
			}
		});
		// Two requests before the looper runs produce no callbacks yet, and after idle they fold
		// into a single before and after pair.
		mapControl.RefreshMapWhenFree();
		mapControl.RefreshMapWhenFree();
		assertTrue(calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[before, after]", calls.toString());
		assertEquals(2, mapControl.GetScale(), 0);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void drawsVisibleLayersThenListenersThenTool()
	{
		layer.GetSimpleRender().GetPaint().GetPen().SetColor(Color.RED);
		final Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		// This is the pixel of the first point, sampled by the listener.
		final android.graphics.Point pixel = mapControl.ToPixel(POINTS[0][0], POINTS[0][1]);
		final List<String> drawn = new ArrayList<String>();
		mapControl.addDrawListener(new OnDrawListener()
		{
			@Override
			public void onMapDraw(Canvas canvas)
			{
				// Sampling here shows whether the layer was drawn before the listener ran: red
				// (ffff0000) while the layer is visible, 0 once it is hidden.
				drawn.add("listener over " + Integer.toHexString(bitmap.getPixel(pixel.x, pixel.y)));
			}
		});
		mapControl.SetCurTool(new BaseTool()
		{
			@Override
			public void onMapControlDraw(Canvas canvas)
			{
				drawn.add("tool");
			}
		});
		mapControl.draw(new Canvas(bitmap));
		layer.SetVisible(false);
		// The first pass's red is erased so the second pass's reading comes only from that pass.
		bitmap.eraseColor(Color.TRANSPARENT);
		mapControl.draw(new Canvas(bitmap));
		assertEquals("[listener over ffff0000, tool, listener over 0, tool]", drawn.toString());
	}

	/**
	 * Builds one MotionEvent from x, y pairs, one finger per pair, with ids 0, 1 and so on, and
	 * sends it through dispatchTouchEvent. Down time is 0 and event time 10.
	 */
	private void touch(int action, float... xy)
	{
		// An odd trailing value in xy is ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		mapControl.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
