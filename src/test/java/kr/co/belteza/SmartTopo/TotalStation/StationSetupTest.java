/*
 * Tests total-station station setup through the UI against an Instrument. stationWithJob connects
 * a station and makes a job, and stationResult keys the station and backsight, measures the
 * backsight and opens the result page. assertStation reads the saved RefMP_point and RefBP_point
 * layers back from disk. page finds the station dialog's visible child fragment, so each step
 * looks the page up again after a click. measure scripts the command and reply exchange in the
 * exact order the app sends it, and the @After resets the static link state for later tests.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.RightMenuFragment;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Station setup on a known backsight, resection, reuse of the last setup. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class StationSetupTest {

	@After
	public void disconnect() {
		// This runs even when a test fails, so the next test never inherits a connected station.
		Instrument.disconnect();
	}

	/** The page of the station dialog now on screen. */
	static View page(MainActivity main) {
		// The pages are child fragments of the station dialog; the one with a user-visible hint
		// and a view is on screen, and AssertionError is thrown if none is.
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TOTALSTATIONSETTINGDIALOG");
		for (Fragment f : dialog.getChildFragmentManager().getFragments())
			if (f != null && f.getUserVisibleHint() && f.getView() != null)
				return f.getView();
		throw new AssertionError("no page");
	}

	/**
	 * The idle after the click lets the next page or dialog open before the caller looks it up.
	 */
	static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		TestApp.idle();
	}

	static void type(View parent, int id, String text) {
		((EditText) parent.findViewById(id)).setText(text);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Taps the item at this position in the right drawer. */
	static void drawer(MainActivity main, int position) {
		ListView drawer = (ListView) main.findViewById(R.id.fragment2).findViewById(R.id.lv_section);
		// The click goes through the ListView with a null view and id 0, so only the position
		// chooses the item.
		drawer.performItemClick(null, position, 0);
		TestApp.idle();
	}

	/** Keys a known point into the page on screen: Add, key input, name and X (north), Y (east), Z. */
	static void keyPoint(MainActivity main, String name, String x, String y, String z) {
		click(page(main), R.id.btn_get_point);
		// android.R.id.content is the root of the dialog that Add opened, and its key-input button
		// opens the TOTALKEYINPUTDLG fragment filled below.
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_totalpointadd);
		View keys = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TOTALKEYINPUTDLG")).getView();
		type(keys, R.id.edt_DATA1, name);
		type(keys, R.id.edt_DATA2, x);
		type(keys, R.id.edt_DATA3, y);
		type(keys, R.id.edt_DATA4, z);
		click(keys, R.id.btn_OK);
	}

	/** A connected total station and a new job made from the basic menu. */
	static Instrument stationWithJob(MainActivity main, String job) throws Exception {
		Constants.CHECK_ENGINE = true;
		Instrument ts = Instrument.connect(main, "SPC-TS");
		// Once connected, the app shows BasicMenu_Fragment; await polls the current fragment until
		// then.
		TestApp.await(() -> MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		return stationWithJob(main, job, ts);
	}

	/** A new job made from the basic menu, which is then opened again from the right drawer. */
	static Instrument stationWithJob(MainActivity main, String job, Instrument ts) throws Exception {
		// drain throws away the commands sent while connecting, so measure's expects see only the
		// measurement's own.
		ts.drain();
		main.findViewById(R.id.btn_creat_job_basic).performClick();
		TestApp.idle();
		type(main.getWindow().getDecorView(), R.id.edt_job_name, job);
		main.findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();
		// A .gmf file named after the job, inside the job's own folder, shows the job was written.
		assertTrue(new File(Constants.JOB_DIRECTORY, job + "/" + job + ".gmf").isFile());
		// the app is back on the main menu: the right drawer's basic survey item
		drawer(main, RightMenuFragment.SURVEY_BASIC_IDX);
		return ts;
	}

	/** Measures the target of the page on screen: start, then the instrument's readings. */
	static void measure(MainActivity main, Instrument ts, String sdHaVa) throws Exception {
		click(page(main), R.id.btn_Survey);
		// The order is $DSX, answered with an empty frame, then $MSR, answered with the readings,
		// then !TGT, then ?HDS and ?VDS, both answered zero. Each expect waits up to 5 s, so a
		// changed order fails at the first mismatch.
		ts.expect("$DSX");
		ts.reply("");
		ts.expect("$MSR");
		ts.reply(sdHaVa);
		ts.expect("!TGT");
		ts.expect("?HDS");
		ts.reply("HD:000000000");
		ts.expect("?VDS");
		ts.reply("VD:000000000");
		// The HA text appears only once the readings reply has been parsed onto the page.
		TestApp.await(() -> text(page(main), R.id.txt_HA).length() > 0);
		// the page sets the target again after its reading
		ts.expect("!TGT");
	}

	/**
	 * Station setup from the basic menu up to its result page: the station S (N 1000, E 2000,
	 * Z 50, instrument 1.5 m up) and the backsight B (N 1100, E 2100, Z 50, prism 1.5 m up),
	 * azimuth 45°, 141.4214 m level, seen at HA 30°00'00", VA 90°.
	 */
	static View stationResult(MainActivity main, Instrument ts) throws Exception {
		main.findViewById(R.id.btn_set_benchmark_basic).performClick();
		TestApp.idle();
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_Station);
		keyPoint(main, "S", "1000", "2000", "50");
		type(page(main), R.id.edt_DATA6, "1.5");
		click(page(main), R.id.btn_next);
		keyPoint(main, "B", "1100", "2100", "50");
		type(page(main), R.id.edt_DATA6, "1.5");
		// Read as degrees, minutes, seconds and tenths, HA 0030 00 00 0 is 30° and VA 0090 00 00 0
		// is 90°; SD 001414214 is 141.4214 m, the level distance √(100² + 100²) from S to B.
		measure(main, ts, "SD:001414214,HA:003000000,VA:009000000");
		click(page(main), R.id.btn_next);
		return page(main);
	}

	/** The station saved in a job, with its orientation. */
	static void assertStation(String job) throws Exception {
		Feature station = Instrument.read(job, "RefMP_point").get(0);
		assertEquals("S", station.GetFieldValue(0).GetAsString());
		assertEquals(2000, ((Point) station.GetGeometry()).GetX(), 1e-9);
		// The geometry stores east as X and north as Y, so S, keyed as N 1000, E 2000, reads back
		// as X 2000, Y 1000.
		assertEquals(1000, ((Point) station.GetGeometry()).GetY(), 1e-9);
		// the instrument's 0° lies at the backsight's azimuth 45° less its reading 30°, kept as
		// 2π + 45° - 30° - 90°
		assertEquals(Math.toRadians(285), Double.parseDouble(station.GetFieldValue(24).GetAsString()), 1e-6);
		Feature backsight = Instrument.read(job, "RefBP_point").get(0);
		assertEquals("B", backsight.GetFieldValue(0).GetAsString());
		assertEquals(2100, ((Point) backsight.GetGeometry()).GetX(), 1e-9);
	}

	@Test
	public void aStationOnAKnownBacksightIsSavedWithItsOrientation() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = stationWithJob(main, "TS_STATION");
		View result = stationResult(main, ts);
		assertEquals("S", text(result, R.id.txt_MPName));
		// the backsight measured lands on its known place
		assertEquals("0.0000m", text(result, R.id.txt_d_HD));
		assertEquals("0.0000m", text(result, R.id.txt_d_ELE));
		click(result, R.id.btn_Save);
		assertStation("TS_STATION");
	}

	@Test
	public void theLastStationIsReusedInANewJob() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = stationWithJob(main, "TS_FIRST");
		click(stationResult(main, ts), R.id.btn_Save);
		stationWithJob(main, "TS_NEXT", ts);
		main.findViewById(R.id.btn_set_benchmark_basic).performClick();
		TestApp.idle();
		// btn_remember_value takes the setup saved in TS_FIRST, and assertStation on TS_NEXT
		// checks that it was written into the new job's layers.
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_remember_value);
		assertStation("TS_NEXT");
	}

	@Test
	public void aResectionOnTwoKnownPointsFindsTheStation() throws Exception {
		MainActivity main = TestApp.start();
		Instrument ts = stationWithJob(main, "TS_RESECTION");
		main.findViewById(R.id.btn_set_benchmark_basic).performClick();
		TestApp.idle();
		click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.btn_resection);

		// P is given only a name and height here; its coordinates come from the resection.
		type(page(main), R.id.edt_MachinePt, "P");
		type(page(main), R.id.edt_MachineHeight, "1.5");
		click(page(main), R.id.btn_OK);
		// from P (N 1000, E 2000, Z 50) A lies 100 m due north, B 100 m due east; the
		// instrument's 0° points 10°00'30" west of north (readings in tenths of a second)
		keyPoint(main, "A", "1100", "2000", "50");
		type(page(main), R.id.edt_DATA6, "1.5");
		measure(main, ts, "SD:001000000,HA:001000300,VA:009000000");
		click(page(main), R.id.btn_next);
		keyPoint(main, "B", "1000", "2100", "50");
		type(page(main), R.id.edt_DATA6, "1.5");
		// B's reading of 100°00'30" is 90° after A's 10°00'30", matching A due north and B due
		// east of P.
		measure(main, ts, "SD:001000000,HA:010000300,VA:009000000");
		click(page(main), R.id.btn_next);
		ListView list = (ListView) page(main).findViewById(R.id.lv_total_input);
		shadowOf(list).populateItems();
		// The first row shows A's horizontal angle, 10°00'30" with its tenth of a second.
		assertEquals("10˚0´30.0˝", text(list.getChildAt(0), R.id.txt_2));
		click(page(main), R.id.btn_Result);

		View result = page(main);
		// The resection recovers P at N 1000, E 2000, Z 50, the place both known points were laid
		// out from.
		assertEquals("1000.0000", text(result, R.id.txt_X));
		assertEquals("2000.0000", text(result, R.id.txt_Y));
		assertEquals("50.0000", text(result, R.id.txt_Z));
		click(result, R.id.btn_OK);

		Feature station = Instrument.read("TS_RESECTION", "RefMP_point").get(0);
		assertEquals("P", station.GetFieldValue(0).GetAsString());
		assertEquals(2000, ((Point) station.GetGeometry()).GetX(), 1e-6);
		assertEquals(1000, ((Point) station.GetGeometry()).GetY(), 1e-6);
		// 2π + 0° - 10°00'30" - 90°
		assertEquals(Math.toRadians(360 - 10 - 30 / 3600. - 90), Double.parseDouble(station.GetFieldValue(24).GetAsString()), 1e-9);
		// Both points sighted in the resection, A and B, are saved as backsights.
		assertEquals(2, Instrument.read("TS_RESECTION", "RefBP_point").size());
	}
}
