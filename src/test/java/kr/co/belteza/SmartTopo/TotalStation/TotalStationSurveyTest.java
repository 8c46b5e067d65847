/*
 * Drives the app under Robolectric through total-station survey, stakeout and map framing. Each
 * test starts from empty storage with TestApp.start, sets up a station with StationSetupTest's
 * helpers, then scripts the instrument one command at a time: expect waits for a command and reply
 * answers it. Results are checked in the job's saved layers, the latest toast, the guidance text
 * or the map extent. Tests that switch the static Constants.COORDINATE_VALUE put it back in a
 * finally block, because tests in one JVM share it.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import static kr.co.belteza.SmartTopo.TotalStation.StationSetupTest.click;
import static kr.co.belteza.SmartTopo.TotalStation.StationSetupTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Total-station survey and stakeout from a station set up as in StationSetupTest. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class TotalStationSurveyTest {

	@After
	public void disconnect() {
		// Instrument is static, so a connection left by one test would still be open in the next.
		Instrument.disconnect();
	}

	@Test
	public void aPointMeasuredFromTheStationIsSavedUnderItsCode() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_SURVEY");
		click(StationSetupTest.stationResult(main, ts), R.id.btn_Save);
		// Drops the commands sent during setup, so the expects below see only the survey's own
		// traffic.
		ts.drain();

		// Drawer item 6 opens the total-station map, as the next line checks.
		StationSetupTest.drawer(main, 6);
		assertTrue(MainActivity.getNowFragment() instanceof TotalStationMapControl);
		main.findViewById(R.id.imgbtn_Survey).performClick();
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof SurveyReadyFragment);
		View ready = main.findViewById(R.id.fl_activity_main_container);
		type(ready, R.id.auto_edt_CodeName, "PT");
		type(ready, R.id.edt_PointName, "P1");
		type(ready, R.id.edt_antHeight, "1.5");
		click(ready, R.id.btn_st);

		// 100 m level at HA 0°42'30": azimuth 45° + 0°42'30" - 30° from S (N 1000, E 2000)
		ts.expect("$DSX");
		// An empty reply acknowledges a command that needs no data, which lets the app send the
		// next one.
		ts.reply("");
		ts.expect("$MSR");
		ts.reply("SD:001000000,HA:000042300,VA:009000000");
		ts.expect("!TGT");
		ts.expect("?HDS");
		ts.reply("HD:001000000");
		ts.expect("?VDS");
		ts.reply("VD:000000000");
		// The reply is handled asynchronously, so the test idles the looper until the PT_point
		// layer holds the point. The layer name is the code plus "_point".
		TestApp.await(() -> Instrument.read("TS_SURVEY", "PT_point").size() == 1);

		List<Feature> points = Instrument.read("TS_SURVEY", "PT_point");
		// Field 0 of a saved point holds the point name typed above.
		assertEquals("P1", points.get(0).GetFieldValue(0).GetAsString());
		Point p = (Point) points.get(0).GetGeometry();
		// 45° - 30° + 0°42.5' gives about 15.708°. Over 100 m that is about E 2027.08 and N
		// 1096.27.
		double az = Math.toRadians(15 + 42.5 / 60);
		assertEquals(2000 + 100 * Math.sin(az), p.GetX(), 1e-3);
		assertEquals(1000 + 100 * Math.cos(az), p.GetY(), 1e-3);
		// A level shot (VA 90°, VD 0) keeps the point at the 50 the test expects.
		assertEquals(50, p.GetZ(), 1e-3);
	}

	@Test
	public void surveyNeedsTheLicenceAndAStation() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_NO_STATION");
		StationSetupTest.drawer(main, 6);
		// With CHECK_ENGINE off, Survey only shows the login toast and the map stays the current
		// screen.
		Constants.CHECK_ENGINE = false;
		main.findViewById(R.id.imgbtn_Survey).performClick();
		TestApp.idle();
		assertEquals(main.getString(R.string.msg_login_need), ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.getNowFragment() instanceof TotalStationMapControl);

		Constants.CHECK_ENGINE = true;
		main.findViewById(R.id.imgbtn_Survey).performClick();
		TestApp.idle();
		View ready = main.findViewById(R.id.fl_activity_main_container);
		type(ready, R.id.auto_edt_CodeName, "PT");
		type(ready, R.id.edt_PointName, "P1");
		type(ready, R.id.edt_antHeight, "1.5");
		// Clears earlier traffic, so the final drain shows that pressing start sent nothing.
		ts.drain();
		click(ready, R.id.btn_st);
		// The station result was never saved here (no btn_Save), so starting a survey is refused
		// with NEED_benchmark.
		assertEquals(main.getString(R.string.NEED_benchmark), ShadowToast.getTextOfLatestToast());
		assertEquals("", ts.drain());
	}

	@Test
	public void stakeoutGuidesTowardsTheTargetWhileTracking() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_STAKEOUT");
		click(StationSetupTest.stationResult(main, ts), R.id.btn_Save);
		ts.drain();

		// the target T, 50 m due north of the station S (N 1000, E 2000)
		StationSetupTest.drawer(main, 7);
		main.findViewById(R.id.btn_Add).performClick();
		TestApp.idle();
		// The add button of the latest dialog opens the key-in dialog fragment, which is looked up
		// by its tag below.
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_add);
		View keys = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("STAKEOUTPOINTKEYINPUTDIALOG")).getView();
		type(keys, R.id.edt_DATA1, "T");
		// DATA2 and DATA3 hold north and east, 1050 and 2000, which puts the target 50 m north of
		// the station.
		type(keys, R.id.edt_DATA2, "1050");
		type(keys, R.id.edt_DATA3, "2000");
		type(keys, R.id.edt_DATA4, "50");
		click(keys, R.id.btn_OK);
		ListView list = (ListView) main.findViewById(R.id.lv_point_manager);
		// The ListView must build its rows before an item click can select the new point.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(0);
		main.findViewById(R.id.btn_StakeOutStart).performClick();
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof TotalStationMapControl);

		// tracking: the prism 40 m due north of S, at HA 0° - 45° + 30° = 345°
		ts.expect("$DNX");
		ts.reply("");
		ts.expect("$MSR");
		ts.reply("");
		ts.expect("$HTR");
		// SD 40 m toward 345° puts the prism 40 m north of S. That leaves 10 m to the target, read
		// as "10.000m" heading NORTH.
		ts.reply("SD:000400000,HA:034500000,VA:009000000");
		// the guidance is worked out as the map is drawn
		View screen = main.getWindow().getDecorView();
		// Each poll draws the whole window onto this bitmap-backed canvas, which makes the map
		// work out the guidance again.
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		TestApp.await(() -> {
			screen.draw(canvas);
			return "10.000m".equals(((TextView) main.findViewById(R.id.txt_distance)).getText().toString());
		});
		assertEquals(main.getString(R.string.NORTH), ((TextView) main.findViewById(R.id.txt_Compass)).getText().toString());

		// leaving the stakeout stops the instrument (command 104)
		ts.drain();
		main.onBackPressed();
		// Passes only if Back sends !TGT to the instrument.
		ts.expect("!TGT");
	}

	/** A job whose station S is keyed in at 37.5N 127E, with the backsight B north-east of it. */
	static void stationKeyedInLatLon(MainActivity main, String job) throws Exception {
		Instrument ts = StationSetupTest.stationWithJob(main, job);
		main.findViewById(R.id.btn_set_benchmark_basic).performClick();
		TestApp.idle();
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_Station);
		StationSetupTest.keyPoint(main, "S", "37.5", "127", "50");
		click(StationSetupTest.page(main), R.id.btn_next);
		StationSetupTest.keyPoint(main, "B", "37.501", "127.001", "50");
		StationSetupTest.measure(main, ts, "SD:001000000,HA:000000000,VA:009000000");
		click(StationSetupTest.page(main), R.id.btn_next);
		click(StationSetupTest.page(main), R.id.btn_Save);
	}

	@Test
	public void leavingTheStakeoutRadiusInLatLonFramesTheStationAndTheTarget() throws Exception {
		MainActivity main = TestApp.start();
		stationKeyedInLatLon(main, "TS_LATLON");
		StationSetupTest.drawer(main, 6);
		TotalStationMapControl map = (TotalStationMapControl) MainActivity.getNowFragment();

		int system = Constants.COORDINATE_VALUE;
		// 12 selects latitude and longitude, so the point below is longitude 127.0004 and latitude
		// 37.5003.
		Constants.COORDINATE_VALUE = 12;
		try {
			map.ExtendOutOf3M(new Point(127.0004, 37.5003));
		} finally {
			// Restored even when the call throws, so later tests keep the default system.
			Constants.COORDINATE_VALUE = system;
		}
		// The extent is read from the map view, the first child of ll_mapBody.
		Rectangle shown = ((MapControl) ((ViewGroup) main.findViewById(R.id.ll_mapBody)).getChildAt(0)).GetExtent();
		assertTrue(shown.IsContain(new Point(127, 37.5)));
		assertTrue(shown.IsContain(new Point(127.0004, 37.5003)));
		// Under 0.01° of longitude is a close frame, not a zoom-out to a wide area.
		assertTrue(shown.GetRight() - shown.GetLeft() < 0.01);
	}

	@Test
	public void leavingTheStakeoutRadiusFramesTheStationAndTheTarget() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_RADIUS");
		click(StationSetupTest.stationResult(main, ts), R.id.btn_Save);
		StationSetupTest.drawer(main, 6);
		TotalStationMapControl map = (TotalStationMapControl) MainActivity.getNowFragment();

		// the target T 50 m north and 1 m east of the station S (N 1000, E 2000)
		map.ExtendOutOf3M(new Point(2001, 1050));
		Rectangle shown = ((MapControl) ((ViewGroup) main.findViewById(R.id.ll_mapBody)).getChildAt(0)).GetExtent();
		assertTrue(shown.IsContain(new Point(2000, 1000)));
		assertTrue(shown.IsContain(new Point(2001, 1050)));
		// Both points fit in a frame under 500 units high, about 50 m of them taken up by the gap
		// between the points.
		assertTrue(shown.GetTop() - shown.GetBottom() < 500);
	}

	@Test
	public void aTargetDueNorthOfTheStationIsFramedWithIt() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_NORTH");
		click(StationSetupTest.stationResult(main, ts), R.id.btn_Save);
		StationSetupTest.drawer(main, 6);
		TotalStationMapControl map = (TotalStationMapControl) MainActivity.getNowFragment();

		// the target T 50 m due north of the station S (N 1000, E 2000)
		map.ExtendOutOf3M(new Point(2000, 1050));
		Rectangle shown = ((MapControl) ((ViewGroup) main.findViewById(R.id.ll_mapBody)).getChildAt(0)).GetExtent();
		assertTrue(shown.IsContain(new Point(2000, 1000)));
		assertTrue(shown.IsContain(new Point(2000, 1050)));
	}

	@Test
	public void aSokkiaTrackingFrameUnderOneDegreeGivesItsBearing() {
		// Sokkia frames hold SD, VA and HA as DDDMMSS: the prism at HA 0°42'30" comes as 0004230
		TotalStationControlTool tool = TotalStationControlTool.newInstance(TotalStationControlTool.SOKKIA);
		// A one-element array lets the listener lambda hand its bundle back to the test.
		Bundle[] received = new Bundle[1];
		tool.setOnTotalStationTrackingDataListener(bundle -> received[0] = bundle);
		tool.AssembleTotalStationData("0040000 0900000 0004230\r\n".getBytes(), TotalStationControlTool.TRACKING3, null);
		// 0°42'30" is 42.5 minutes, 0.70833°, about 0.012363 rad in HARAD.
		assertEquals(Math.toRadians(42.5 / 60), received[0].getDouble("HARAD"), 1e-9);
	}

	@Test
	public void leavingTheRoadStakeoutRadiusFramesTheStationAndTheTarget() throws Exception {
		MainActivity main = TestApp.start();
		stationKeyedInLatLon(main, "TS_ROAD_RADIUS");
		// the road map as the road view opens it for a total station
		Bundle preview = new Bundle();
		preview.putString("TYPE", "preview");
		// The road map is opened the way the road view opens it, with TYPE "preview" in its
		// arguments.
		MainActivity.ReplaceFragment(TotalStationRoadMapControl.newInstance(preview), true, "TOTALSTATIONROADMAPCONTROL", 0, 0);
		TestApp.idle();
		TotalStationRoadMapControl map = (TotalStationRoadMapControl) MainActivity.getNowFragment();

		// the target T due north of S, in latitude and longitude (12) and in the job's plane system
		int system = Constants.COORDINATE_VALUE;
		// The first pass uses latitude and longitude (12). The second keeps the job's own system,
		// and the same degree values must be framed either way.
		for (int run : new int[] { 12, system }) {
			Constants.COORDINATE_VALUE = run;
			try {
				map.ExtendOutOf3M(new Point(127, 37.5003));
			} finally {
				// Restored on every pass, so the second pass and later tests start from the job's
				// own system.
				Constants.COORDINATE_VALUE = system;
			}
			// ll_mapBody is looked up inside the road map's own view.
			Rectangle shown = ((MapControl) ((ViewGroup) map.getView().findViewById(R.id.ll_mapBody)).getChildAt(0)).GetExtent();
			assertTrue(shown.IsContain(new Point(127, 37.5)));
			assertTrue(shown.IsContain(new Point(127, 37.5003)));
			// The two points are 0.0003° of latitude apart, so under 0.01° of height means a close
			// frame.
			assertTrue(shown.GetTop() - shown.GetBottom() < 0.01);
		}
	}
}
