package kr.co.belteza.SmartTopo.TotalStation;

import static kr.co.belteza.SmartTopo.TotalStation.StationSetupTest.click;
import static kr.co.belteza.SmartTopo.TotalStation.StationSetupTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 21: total-station survey and stakeout from a station set up as in job 20. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Instrument.ShadowSppDevice.class)
public class TotalStationSurveyTest {

	@After
	public void closeGate() {
		Constants.CHECK_ENGINE = false;
	}

	@Test
	public void aPointMeasuredFromTheStationIsSavedUnderItsCode() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = StationSetupTest.stationWithJob(main, "TS_SURVEY");
		click(StationSetupTest.stationResult(main, ts), R.id.btn_Save);
		ts.drain();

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

		// 100 m level at HA 120°: azimuth 45° + 120° - 30° = 135° from S (N 1000, E 2000)
		ts.expect("$DSX");
		ts.reply("");
		ts.expect("$MSR");
		ts.reply("SD:001000000,HA:012000000,VA:009000000");
		ts.expect("!TGT");
		ts.expect("?HDS");
		ts.reply("HD:001000000");
		ts.expect("?VDS");
		ts.reply("VD:000000000");
		Instrument.await(() -> Instrument.exists("TS_SURVEY", "PT_point") && Instrument.read("TS_SURVEY", "PT_point").size() == 1);

		List<Feature> points = Instrument.read("TS_SURVEY", "PT_point");
		assertEquals("P1", points.get(0).GetFieldValue(0).GetAsString());
		Point p = (Point) points.get(0).GetGeometry();
		assertEquals(2000 + 100 * Math.sin(Math.toRadians(135)), p.GetX(), 1e-3);
		assertEquals(1000 + 100 * Math.cos(Math.toRadians(135)), p.GetY(), 1e-3);
		assertEquals(50, p.GetZ(), 1e-3);
	}
}
