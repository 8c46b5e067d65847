package kr.co.belteza.SmartTopo.MapControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Points, lines and polygons surveyed with GNSS into the job's shapefiles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class SurveyStakeOutMapControlTest {

	/**
	 * "Survey", then on the ready screen the code, the point name and the auto line choices
	 * (checked or not, as the ids are listed or not; the screen starts from the last ones).
	 */
	private static void ready(MainActivity main, String code, String name, int... checked) {
		main.findViewById(R.id.imgbtn_Survey).performClick();
		TestApp.idle();
		((EditText) main.findViewById(R.id.auto_edt_CodeName)).setText(code);
		((EditText) main.findViewById(R.id.edt_PointName)).setText(name);
		for (int choice : new int[] { R.id.chk_auto_line, R.id.rdb_line, R.id.rdb_polygon, R.id.rdb_polyline_before,
				R.id.rdb_polyline_before_before, R.id.chk_line_mix }) {
			boolean check = false;
			for (int id : checked)
				check |= id == choice;
			((CompoundButton) main.findViewById(choice)).setChecked(check);
		}
		main.findViewById(R.id.btn_st).performClick();
		TestApp.idle();
	}

	/** A point measured from the ready screen; the survey screen then waits for the next. */
	private static void survey(MainActivity main, OutputStream receiver, String code, String name, String lat, String lon) throws Exception {
		ready(main, code, name);
		TestSurvey.measure(receiver, lat, lon);
		main.findViewById(R.id.btn_NextPoint_Cancel).performClick();
		TestApp.idle();
	}

	/** "Next point": measured under the same code, joined as the ready screen chose. */
	private static void next(MainActivity main, OutputStream receiver, String lat, String lon) throws Exception {
		main.findViewById(R.id.btn_NextPoint_OK).performClick();
		TestApp.idle();
		TestSurvey.measure(receiver, lat, lon);
	}

	private static Feature feature(FeatureDataSet layer, String name) {
		FeatureCursor cursor = layer.Search(QueryFilter.CreateQueryFilter("Pointname = '" + name + "'"), null);
		cursor.MoveFirst();
		return cursor.MoveNext();
	}

	private static String field(Feature feature, int index) {
		return feature.GetFieldValue(index).GetAsString();
	}

	@Test
	public void pointIsSavedAsTheAverageOfTheVirtualReceiversEpochs() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "gnss12");
		TestSurvey.surveyScreen();
		TestSurvey.startVirtualReceiver(main);
		try {
			ready(main, "tree", "P1");
			// no licence, no survey
			assertEquals(main.getString(R.string.msg_login_need), ShadowToast.getTextOfLatestToast());
			assertTrue(MainActivity.getNowFragment() instanceof SurveyReadyFragment);

			Constants.CHECK_ENGINE = true;
			main.findViewById(R.id.btn_st).performClick();
			TestApp.idle();
			View finished = main.findViewById(R.id.ll_Survey_is_Finished);
			TestApp.await(() -> finished.isShown());
		} finally {
			main.findViewById(R.id.img_gpsStatus).performLongClick();
		}

		FeatureDataSet layer = TestApp.layer("tree_point");
		assertEquals(1, layer.GetFeatureCount());
		Feature p1 = layer.GetFeature(0);
		assertEquals("P1", field(p1, 0));
		assertEquals("tree", field(p1, 1));
		assertEquals("3", field(p1, 14));
		// the log's 37°33.99'N 126°58.68'E, 30 m above the geoid plus 25 m separation
		assertEquals(37.5665, Double.parseDouble(field(p1, 9)), 1e-6);
		assertEquals(126.978, Double.parseDouble(field(p1, 10)), 1e-6);
		assertEquals("55.000", field(p1, 16));
		// TM of the job's west zone (GRS80, origin 38°N 125°E, false E 200000, N 600000), and the
		// height above the geoid: the stand-in geoid grids' 25 m separation
		Point at = (Point) p1.GetGeometry();
		assertEquals(374759.29, at.GetX(), 0.05);
		assertEquals(553724.37, at.GetY(), 0.05);
		assertEquals(30.0, at.GetZ(), 1e-9);
	}

	@Test
	public void onlyRtkFixedEpochsCountAndTheReadyScreenRefusesTakenNamesAndReservedCodes() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss12rules");
		TestSurvey.surveyScreen();

		// the allowed deviation setting (on by default) takes RTK fixed epochs (GGA quality 4) only
		ready(main, "fence", "A1");
		for (int i = 0; i < 4; i++)
			TestSurvey.epoch(receiver, "3733.9000", "12658.6000", 5);
		assertTrue(main.findViewById(R.id.ll_isSurveying).isShown());
		TestSurvey.measure(receiver, "3733.9900", "12658.6800");
		assertTrue(main.findViewById(R.id.ll_Survey_is_Finished).isShown());
		Feature a1 = feature(TestApp.layer("fence_point"), "A1");
		assertEquals(37.5665, Double.parseDouble(field(a1, 9)), 1e-9);
		assertEquals(126.978, Double.parseDouble(field(a1, 10)), 1e-9);
		main.findViewById(R.id.btn_NextPoint_Cancel).performClick();
		TestApp.idle();

		ready(main, "wall", "A1");
		assertEquals(main.getString(R.string.DUPLICATED_POINT), ShadowToast.getTextOfLatestToast());
		for (String reserved : new String[] { "RefMP", "refbp", "a.b", "a,b" }) {
			((EditText) main.findViewById(R.id.auto_edt_CodeName)).setText(reserved);
			((EditText) main.findViewById(R.id.edt_PointName)).setText("A2");
			main.findViewById(R.id.btn_st).performClick();
			TestApp.idle();
			assertTrue(reserved, MainActivity.getNowFragment() instanceof SurveyReadyFragment);
		}
	}

	@Test
	public void autoLineAndPolygonJoinEachNewPointToTheLast() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss13auto");
		TestSurvey.surveyScreen();

		ready(main, "fence", "A1", R.id.chk_auto_line, R.id.rdb_line, R.id.rdb_polyline_before, R.id.chk_line_mix);
		TestSurvey.measure(receiver, "3733.9900", "12658.6800");
		next(main, receiver, "3733.9950", "12658.6800");
		next(main, receiver, "3733.9950", "12658.6900");
		main.findViewById(R.id.btn_NextPoint_Cancel).performClick();
		TestApp.idle();
		ready(main, "fence", "G1", R.id.chk_auto_line, R.id.rdb_polygon, R.id.chk_line_mix);
		TestSurvey.measure(receiver, "3733.9000", "12658.6800");
		next(main, receiver, "3733.9050", "12658.6800");
		next(main, receiver, "3733.9050", "12658.6900");
		main.findViewById(R.id.btn_NextPoint_Cancel).performClick();
		TestApp.idle();
		// two lines surveyed in turn (each point joins the one before the last), both on the
		// mixed layer: the box left unchecked
		ready(main, "edge", "E1", R.id.chk_auto_line, R.id.rdb_line, R.id.rdb_polyline_before_before);
		TestSurvey.measure(receiver, "3733.8000", "12658.6800");
		next(main, receiver, "3733.8000", "12658.6900");
		next(main, receiver, "3733.8100", "12658.6800");
		next(main, receiver, "3733.8100", "12658.6900");

		FeatureDataSet points = TestApp.layer("fence_point");
		assertEquals(6, points.GetFeatureCount());
		FeatureDataSet lines = TestApp.layer("fence_polyline");
		assertEquals(2, lines.GetFeatureCount());
		assertJoins(lines, points, "A1", "A2");
		assertJoins(lines, points, "A2", "A3");
		FeatureDataSet mixed = TestApp.layer("mix_polyline");
		assertEquals(2, mixed.GetFeatureCount());
		assertJoins(mixed, TestApp.layer("edge_point"), "E1", "E3");
		assertJoins(mixed, TestApp.layer("edge_point"), "E2", "E4");
		FeatureDataSet polygons = TestApp.layer("fence_polygon");
		assertEquals(1, polygons.GetFeatureCount());
		Polygon gon = (Polygon) feature(polygons, "G3_gon").GetGeometry();
		// three corners and the closing one
		assertEquals(4, gon.GetPointCount(0));
		for (int i = 0; i < 3; i++) {
			Point corner = (Point) feature(points, "G" + (i + 1)).GetGeometry();
			assertEquals(corner.GetX(), gon.GetX(0, i), 1e-6);
			assertEquals(corner.GetY(), gon.GetY(0, i), 1e-6);
		}
	}

	/** The layer's line named after its last point goes from one point to the other. */
	private static void assertJoins(FeatureDataSet lines, FeatureDataSet points, String from, String to) {
		Polyline line = (Polyline) feature(lines, to + "_line").GetGeometry();
		assertEquals(2, line.GetPointCount(0));
		String[] ends = { from, to };
		for (int i = 0; i < 2; i++) {
			Point end = (Point) feature(points, ends[i]).GetGeometry();
			assertEquals(end.GetX(), line.GetX(0, i), 1e-6);
			assertEquals(end.GetY(), line.GetY(0, i), 1e-6);
		}
	}

	/** A press on one of the survey screen's connect buttons. */
	private static void press(MainActivity main, int button) {
		long now = SystemClock.uptimeMillis();
		main.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		TestApp.idle();
	}

	/** A tap on the map where the point of that layer and name is. */
	private static void tap(MapControl map, String layer, String name) throws Exception {
		Point point = (Point) feature(TestApp.layer(layer), name).GetGeometry();
		android.graphics.Point pixel = map.ToPixel(point.GetX(), point.GetY());
		TestApp.tap(map, pixel.x, pixel.y);
	}

	@Test
	public void connectButtonsJoinTappedPointsIntoLinesAndPolygonsAndDeleteOne() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss13tools");
		TestSurvey.surveyScreen();
		survey(main, receiver, "fence", "A1", "3733.9000", "12658.6800");
		survey(main, receiver, "fence", "A2", "3733.9500", "12658.6800");
		survey(main, receiver, "fence", "A3", "3733.9500", "12658.7400");
		survey(main, receiver, "fence", "A4", "3733.9800", "12658.7400");
		survey(main, receiver, "wall", "W1", "3733.9000", "12658.7400");
		survey(main, receiver, "pond", "P1", "3733.9200", "12658.7000");
		survey(main, receiver, "pond", "P2", "3733.9350", "12658.7000");
		survey(main, receiver, "pond", "P3", "3733.9350", "12658.7200");
		survey(main, receiver, "fence", "D1", "3733.9800", "12658.6800");
		main.findViewById(R.id.img_FullExtend).performClick();
		TestApp.idle();
		MapControl map = MainActivity.mainActivity.getMapControl();

		// A1-A2 on the code's own line layer, A2-W1 (two codes) on the mixed one; a new line
		// then starts at A3 instead of going on from W1
		press(main, R.id.imgbtn_ConnectLine);
		tap(map, "fence_point", "A1");
		tap(map, "fence_point", "A2");
		tap(map, "wall_point", "W1");
		press(main, R.id.imgbtn_NewConnect);
		tap(map, "fence_point", "A3");
		tap(map, "fence_point", "A4");
		press(main, R.id.imgbtn_ConnectLine);
		FeatureDataSet lines = TestApp.layer("fence_polyline");
		assertEquals(2, lines.GetFeatureCount());
		assertEquals(2, ((Polyline) feature(lines, "A1_line").GetGeometry()).GetPointCount(0));
		assertEquals(2, ((Polyline) feature(lines, "A3_line").GetGeometry()).GetPointCount(0));
		FeatureDataSet mixed = TestApp.layer("mix_polyline");
		assertEquals(1, mixed.GetFeatureCount());
		Polyline a2w1 = (Polyline) feature(mixed, "A2_line").GetGeometry();
		Point w1 = (Point) feature(TestApp.layer("wall_point"), "W1").GetGeometry();
		assertEquals(w1.GetX(), a2w1.GetX(0, 1), 1e-6);

		press(main, R.id.imgbtn_ConnectPolygon);
		tap(map, "pond_point", "P1");
		tap(map, "pond_point", "P2");
		tap(map, "pond_point", "P3");
		press(main, R.id.imgbtn_ConnectPolygon);
		FeatureDataSet polygons = TestApp.layer("pond_polygon");
		assertEquals(1, polygons.GetFeatureCount());
		assertEquals(4, ((Polygon) feature(polygons, "P1_gon").GetGeometry()).GetPointCount(0));

		// the tool asks when the map is next drawn
		press(main, R.id.imgbtn_DeletePoint);
		tap(map, "fence_point", "D1");
		map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(4, TestApp.layer("fence_point").GetFeatureCount());
		assertEquals("D1", field(TestApp.layer("fence_point_deleted").GetFeature(0), 0));
	}

	/**
	 * On a device the lines are saved on a worker thread. A line from a point of a background map
	 * (an earlier job's trees, a code this job has no layer of) cannot mark its points final: that
	 * is told, and the line and the one after it are saved all the same.
	 */
	@Test
	public void aLineFromABackgroundMapPointIsSavedWithTheLineAfterIt() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss13trees");
		TestSurvey.surveyScreen();
		survey(main, receiver, "tree", "T1", "3733.9000", "12658.6800");
		new File(Constants.MAP_DIRECTORY).mkdirs();
		for (String ext : new String[] { "shp", "shx", "dbf" })
			Files.copy(new File(Constants.CurrentSettings.getOpenedJobPath(), "tree_point." + ext).toPath(), new File(Constants.MAP_DIRECTORY, "trees_point." + ext).toPath());
		main.onBackPressed();
		TestApp.idle();
		TestApp.newJob(main, "gnss13bg");
		FunctionClass.AddLayerByMapName("trees_point.shp", true, false);
		TestSurvey.surveyScreen();
		survey(main, receiver, "fence", "A1", "3733.9500", "12658.6600");
		survey(main, receiver, "fence", "A2", "3733.8500", "12658.7400");
		main.findViewById(R.id.img_FullExtend).performClick();
		TestApp.idle();
		MapControl map = MainActivity.mainActivity.getMapControl();

		press(main, R.id.imgbtn_ConnectLine);
		Point t1 = (Point) feature(TestApp.layer(new File(Constants.MAP_DIRECTORY), "trees_point"), "T1").GetGeometry();
		android.graphics.Point pixel = map.ToPixel(t1.GetX(), t1.GetY());
		TestApp.tap(map, pixel.x, pixel.y);
		tap(map, "fence_point", "A1");
		tap(map, "fence_point", "A2");
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread worker = new Thread(task);
			worker.start();
			try {
				worker.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		press(main, R.id.imgbtn_ConnectLine);
		assertTrue(ShadowToast.showedToast(main.getString(R.string.change_attributeinfo_err_msg)));
		assertEquals(main.getString(R.string.complete_wiring), ShadowToast.getTextOfLatestToast());
		assertEquals(1, TestApp.layer("mix_polyline").GetFeatureCount());
		assertEquals(1, TestApp.layer("fence_polyline").GetFeatureCount());
	}

	/**
	 * In latitude and longitude (system 12), leaving the 3 m ring frames the position and a
	 * target due north of it, both in degrees.
	 */
	@Test
	public void leavingTheStakeoutRingInLatLonFramesThePositionAndTheTarget() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss12ring");
		SurveyStakeOutMapControl screen = TestSurvey.surveyScreen();
		int system = Constants.COORDINATE_VALUE;
		Constants.COORDINATE_VALUE = 12;
		try {
			// the receiver at 37.5N 127E, the target 0.0003 degrees (about 33 m) north of it
			TestSurvey.epoch(receiver, "3730.0000", "12700.0000");
			screen.ExtendOutOf3M(new Point(127, 37.5003));
		} finally {
			Constants.COORDINATE_VALUE = system;
		}
		Rectangle shown = MainActivity.mainActivity.getMapControl().GetExtent();
		assertTrue(shown.IsContain(new Point(127, 37.5)));
		assertTrue(shown.IsContain(new Point(127, 37.5003)));
		assertTrue(shown.GetTop() - shown.GetBottom() < 0.01);
	}
}
