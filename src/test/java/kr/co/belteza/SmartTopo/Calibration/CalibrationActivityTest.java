/*
 * Drives site calibration through the real screens of MainActivity under Robolectric. Helpers open
 * the settings chooser, key in grid and GNSS pairs and press apply, and the tests then read the
 * static MainActivity fields, Constants.CurrentSettings and the files written. Every flow needs
 * TestApp.start and a job from TestApp.newJob first. Constants.CHECK_ENGINE has to be set before
 * the pair or load screens accept input; until then they answer with the login-needed toast. Each
 * GNSS row feeds addPair, which projects it and derives the grid point from the shift.
 */
package kr.co.belteza.SmartTopo.Calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import solleNor.OutDouble;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Menu.ConfigMenuView;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Site calibration as a surveyor makes it: pairs of a grid point and a GNSS point keyed in on the
 * pair screen, the fit, the result screen, apply, and loading a saved calibration into another
 * job. The GNSS points lie 50 m west, 100 m south and 1.5 m below their grid points, give or take
 * the DZ that tilts the grid heights.
 */
@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {
	/**
	 * Each row holds latitude degrees, minutes, seconds, longitude degrees, minutes, seconds and
	 * ellipsoidal height, in the order keyIn types its seven-value form; row i becomes pair
	 * G<i>/R<i>.
	 */
	private static final String[][] GNSS = { { "37", "30", "0", "127", "0", "0", "100" }, { "37", "30", "30", "127", "0", "40", "101" },
			{ "37", "31", "0", "127", "0", "10", "99" } };
	/**
	 * One height tilt per pair, added to grid heights in addPair, so at most three pairs can be
	 * built. Three tilted heights fit a plane exactly, which is why the three-pair fit shows zero
	 * vertical error.
	 */
	private static final double[] DZ = { -0.295, -0.114, 0.409 };

	/** Settings, Calibration: the chooser of "make new" and "load". */
	private static View openCalibrationChooser(MainActivity main) {
		// The chooser is shown in a dialog, so its content view is taken from the latest dialog
		// once the main looper is idle.
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_Calibration).performClick();
		TestApp.idle();
		return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
	}

	/**
	 * Throws ClassCastException if the id is not an EditText inside v.
	 */
	private static void type(View v, int id, String text) {
		((EditText) v.findViewById(id)).setText(text);
	}

	/** Picks "key in" on a point spinner of the pair screen and keys the point in. */
	private static void keyIn(MainActivity main, int spinner, String name, String[] values) {
		// the two-argument form: Robolectric's shadow of the other one reports the pick twice
		((Spinner) MainActivity.getNowFragment().getView().findViewById(spinner)).setSelection(2, false);
		// Item 2 is the key-in entry; idling lets the key-in fragment attach before it is looked
		// up by its TAG.
		TestApp.idle();
		View keyIn = main.getSupportFragmentManager().findFragmentByTag(CalibrationAddPointActivity.TAG).getView();
		type(keyIn, R.id.edt_DATA1, name);
		// Seven values mean geographic input: rdb_lati switches the form first, or the latitude
		// and longitude fields would not be the ones read. Three values are X(N), Y(E), Z.
		if (values.length == 7) {
			keyIn.findViewById(R.id.rdb_lati).performClick();
			int[] ids = { R.id.edt_LAT_D, R.id.edt_LAT_M, R.id.edt_LAT_S, R.id.edt_LON_D, R.id.edt_LON_M, R.id.edt_LON_S, R.id.edt_DATA4 };
			for (int i = 0; i < ids.length; i++)
				type(keyIn, ids[i], values[i]);
		} else {
			type(keyIn, R.id.edt_DATA2, values[0]);
			type(keyIn, R.id.edt_DATA3, values[1]);
			type(keyIn, R.id.edt_DATA4, values[2]);
		}
		// OK on the form raises a confirmation dialog, whose btn_ok must be pressed before the
		// point reaches the pair screen.
		keyIn.findViewById(R.id.btn_OK).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
		TestApp.idle();
	}

	/** Add pair: grid point G<i> keyed in as X(N), Y(E), Z, GNSS point R<i> as latitude, longitude and ellipsoidal height. */
	private static void addPair(MainActivity main, int i) {
		MainActivity.getNowFragment().getView().findViewById(R.id.btn_add_pnt).performClick();
		// The first button of the add dialog leads to the pair screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_first_button).performClick();
		// the pair screen is drawn, and its spinners report their first item, before the user picks
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		String[] g = GNSS[i];
		// Row 0 gives 37 + 30/60 + 0/3600 = 37.5 degrees of latitude.
		double lat = MainActivity.GL.DMSToDegree(Integer.valueOf(g[0]), Integer.valueOf(g[1]), Double.valueOf(g[2]));
		double lon = MainActivity.GL.DMSToDegree(Integer.valueOf(g[3]), Integer.valueOf(g[4]), Double.valueOf(g[5]));
		OutDouble geoid = new OutDouble(0), n = new OutDouble(0), e = new OutDouble(0), h = new OutDouble(0);
		// Geoid height at the point from the selected model; subtracting it from the ellipsoidal
		// height gives the height the grid point is built from.
		MainActivity.GL.GetWGS84GeoidFromFile(lat, lon, geoid, Constants.SelectedGeoidModel);
		double z = Double.valueOf(g[6]) - geoid.getValue();
		// n and e receive the projected north and east; h is filled but not used.
		MainActivity.GL.WGS84LLHToTM(lat, lon, z, n, e, h);
		// Grid = projected GNSS + 100 north, + 50 east, + 1.5 + DZ[i] up, which is why the fit
		// later reports deltay 100, deltax 50 and dH 1.5. Values are formatted to three decimals.
		keyIn(main, R.id.spn_grid, "G" + i, new String[] { String.format("%.3f", n.getValue() + 100), String.format("%.3f", e.getValue() + 50), String.format("%.3f", z + 1.5 + DZ[i]) });
		keyIn(main, R.id.spn_gnss, "R" + i, g);
		// Apply on the pair screen stores the pair and returns to the calibration screen that the
		// next addPair clicks on.
		MainActivity.getNowFragment().getView().findViewById(R.id.btn_apply).performClick();
		TestApp.idle();
	}

	/** Presses apply on the calibration screen and returns the confirmation it shows. */
	private static View apply() {
		// The confirmation comes up as a dialog; callers press its btn_ok or read its text.
		MainActivity.getNowFragment().getView().findViewById(R.id.btn_calibration_apply).performClick();
		return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
	}

	/** A new job calibrated with three pairs on its calibration screen, which apply leaves. */
	private static void calibrateNewJob(MainActivity main, String job) {
		TestApp.newJob(main, job);
		// The first chooser button makes a new calibration.
		openCalibrationChooser(main).findViewById(R.id.btn_first_button).performClick();
		TestApp.idle();
		for (int i = 0; i < 3; i++)
			addPair(main, i);
		// Three pairs make apply confirm rather than warn, and OK leaves the calibration screen.
		apply().findViewById(R.id.btn_ok).performClick();
		TestApp.idle();
	}

	/** The job's layer of points keyed in without a code, read from its files. */
	private static FeatureDataSet noCodeLayer() throws Exception {
		return TestApp.layer("없음_point");
	}

	private static Feature point(FeatureDataSet layer, String name) {
		// Builds a filter on the Pointname field; MoveFirst positions the cursor and MoveNext
		// returns the first match.
		FeatureCursor cursor = layer.Search(QueryFilter.CreateQueryFilter("Pointname = '" + name + "'"), null);
		cursor.MoveFirst();
		return cursor.MoveNext();
	}

	@Test
	public void threeKeyedInPairsGiveACalibrationThatMovesTheGnssPointsOntoTheGrid() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "CalJob");
		openCalibrationChooser(main).findViewById(R.id.btn_first_button).performClick();
		TestApp.idle();
		MainActivity.getNowFragment().getView().findViewById(R.id.btn_add_pnt).performClick();
		// CHECK_ENGINE is not yet set here, so adding a pair is refused with the login-needed
		// toast.
		assertEquals(main.getString(R.string.msg_login_need), ShadowToast.getTextOfLatestToast());

		Constants.CHECK_ENGINE = true;
		addPair(main, 0);
		addPair(main, 1);
		// two pairs: a notice without cancel, the parameters kept but not applied
		View notice = apply();
		// With two pairs apply shows only an OK button, and pressing it leaves the calibration
		// screen open and calibrationApply false.
		assertEquals(main.getString(R.string.msg_calibration_must_enter_3point), ((TextView) notice.findViewById(R.id.tv_text)).getText().toString());
		assertFalse(notice.findViewById(R.id.btn_cancel).isShown());
		notice.findViewById(R.id.btn_ok).performClick();
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof CalibrationActivity);
		assertFalse(MainActivity.calibrationApply);

		addPair(main, 2);
		ListView pairs = (ListView) MainActivity.getNowFragment().getView().findViewById(R.id.lv_calibration);
		assertEquals(3, pairs.getAdapter().getCount());
		View row = pairs.getAdapter().getView(2, null, pairs);
		assertEquals("G2", ((TextView) row.findViewById(R.id.point_name)).getText().toString());
		// The pair list shows horizontal and vertical residuals per pair; the vertical one is
		// parsed so that a signed zero text also passes.
		assertEquals("0.000", ((TextView) row.findViewById(R.id.horizontal_error)).getText().toString());
		assertEquals(0, Double.parseDouble(((TextView) row.findViewById(R.id.vertical_error)).getText().toString()), 0);

		MainActivity.getNowFragment().getView().findViewById(R.id.btn_show_result).performClick();
		// The result screen is started as an activity, with the fit passed as double extras;
		// deltax is the east shift and deltay the north shift.
		Intent result = shadowOf(main).getNextStartedActivity();
		assertEquals(CalibrationResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1, result.getDoubleExtra("scale", 0), 1e-9);
		assertEquals(50, result.getDoubleExtra("deltax", 0), 1e-3);
		assertEquals(100, result.getDoubleExtra("deltay", 0), 1e-3);
		assertEquals(1.5, result.getDoubleExtra("dH", 0), 1e-3);
		// the plane through the three tilted heights; the two-pair fit's 0.0905 is gone
		assertEquals(0, result.getDoubleExtra("maxVerticalError", 1), 1e-6);
		// Builds the result activity from that intent to read the slope texts it formats to eight
		// decimals.
		View screen = Robolectric.buildActivity(CalibrationResultActivity.class, result).setup().get().getWindow().getDecorView();
		assertEquals(main.getString(R.string.calibration_n) + "0.00040252", ((TextView) screen.findViewById(R.id.slope_n)).getText().toString());
		assertEquals(main.getString(R.string.calibration_e) + "-0.00020748", ((TextView) screen.findViewById(R.id.slope_e)).getText().toString());

		// Applying a three-pair fit returns to the settings menu and sets calibrationApply.
		apply().findViewById(R.id.btn_ok).performClick();
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof ConfigMenuView);
		assertTrue(MainActivity.calibrationApply);
		assertEquals("CalJob.cal", Constants.CurrentSettings.getCalibrationName());
		// The calibration file is EUC-KR text with tab-separated GRID and GNSS rows per point.
		String cal = new String(Files.readAllBytes(new File(Constants.CALIBRATION_DIRECTORY, "CalJob.cal").toPath()), "EUC-KR");
		assertTrue(cal, cal.contains("GRID\tG1\t") && cal.contains("GNSS\tR1\t"));
		String gmf = new String(Files.readAllBytes(new File(Constants.CurrentSettings.getOpenedJobGmfPath()).toPath()));
		assertTrue(gmf, gmf.contains("//calibrationname//\nCalJob.cal\n"));
		// The job file gets the calibration name under its marker, and a true flag just before the
		// map offset section.
		assertTrue(gmf, gmf.contains(",true\n//mapoffset//"));

		// the job's GNSS points now lie on their grid points, all marked as calibration points
		FeatureDataSet layer = noCodeLayer();
		for (int i = 0; i < 3; i++) {
			// Once the calibration is applied, each R point must sit within 2 mm of its G point in
			// all three axes; field 4 holds the Calibration label.
			Point grid = (Point) point(layer, "G" + i).GetGeometry(), gnss = (Point) point(layer, "R" + i).GetGeometry();
			assertEquals(grid.GetX(), gnss.GetX(), 2e-3);
			assertEquals(grid.GetY(), gnss.GetY(), 2e-3);
			assertEquals(grid.GetZ(), gnss.GetZ(), 2e-3);
			assertEquals(main.getString(R.string.Calibration), point(layer, "R" + i).GetFieldValue(4).GetAsString());
		}

		// and the point manager refuses to delete one of them
		MainActivity.ShowDialogPopup(PointManager.newInstance(false, false), "POINTMANAGER");
		TestApp.idle();
		PointManager manager = (PointManager) main.getSupportFragmentManager().findFragmentByTag("POINTMANAGER");
		// Context item 1 puts the manager into the mode where rows are checked for deletion.
		manager.onContextItemSelected(new RoboMenuItem(1));
		ListView points = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		for (int i = 0; i < points.getAdapter().getCount(); i++)
			if ("R1".equals(((BasicVO) points.getAdapter().getItem(i)).getDATA_1()))
				points.setItemChecked(i, true);
		manager.getView().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();
		assertEquals(main.getString(R.string.msg_no_delete_calibration), ShadowToast.getTextOfLatestToast());
		// The refused delete leaves R1 in the layer files.
		assertTrue(point(noCodeLayer(), "R1") != null);

		// the next start reads the calibration back from its file
		TestApp.restart();
		assertTrue(MainActivity.calibrationApply);
		assertEquals(50, MainActivity.calibElement.deltaE, 1e-3);
		assertEquals(100, MainActivity.calibElement.deltaN, 1e-3);
	}

	@Test
	public void aSavedCalibrationLoadedIntoAnotherJobBringsItsPairsAndParameters() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		// CalFrom is calibrated and saved as CalFrom.cal; back then leaves the calibration screen
		// before the second job is made.
		calibrateNewJob(main, "CalFrom");
		main.onBackPressed();
		TestApp.idle();
		TestApp.newJob(main, "CalTo");
		Constants.CHECK_ENGINE = false;
		View chooser = openCalibrationChooser(main);
		chooser.findViewById(R.id.btn_second_button).performClick();
		// With CHECK_ENGINE cleared, load is refused like make new.
		assertEquals(main.getString(R.string.msg_login_need), ShadowToast.getTextOfLatestToast());

		Constants.CHECK_ENGINE = true;
		chooser.findViewById(R.id.btn_second_button).performClick();
		TestApp.idle();
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		// The saved calibrations are listed in an AlertDialog; the click picks CalFrom.cal by its
		// text.
		ListView list = (ListView) shadowOf(files).getView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if ("CalFrom.cal".equals(list.getAdapter().getItem(i)))
				list.performItemClick(null, i, i);
		// The list dialog goes on through its negative button, then the positive button of the
		// dialog it opens confirms the load.
		files.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();

		assertEquals("CalFrom.cal", Constants.CurrentSettings.getCalibrationName());
		assertTrue(MainActivity.calibrationApply);
		assertEquals(50, MainActivity.calibElement.deltaE, 1e-3);
		assertEquals(100, MainActivity.calibElement.deltaN, 1e-3);
		assertEquals(1.5, MainActivity.calibElement.dH, 1e-3);
		FeatureDataSet layer = noCodeLayer();
		// Six points: the three G and three R points of CalFrom, brought into CalTo's no-code
		// layer.
		assertEquals(6, layer.GetFeatureCount());
		assertEquals(main.getString(R.string.Calibration), point(layer, "G0").GetFieldValue(4).GetAsString());
	}

	@Test
	public void aCalibrationSavedInALatitudeLongitudeSystemBringsThatSystemBack() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "CalLL");
		Constants.CurrentSettings.setCoordSystem(1, true);
		// An empty pair list written while system 1 is set stores that system in LL.cal.
		assertTrue(CalibrationActivity.WriteCalCSV(new ArrayList<CalibrationPointInfo>(), "LL.cal"));
		Constants.CurrentSettings.setCoordSystem(0, true);
		// Reading the file back with system 0 set switches the settings back to 1.
		assertTrue(CalibrationActivity.SettingCalCSVCoordinate(new File(Constants.CALIBRATION_DIRECTORY, "LL.cal").getPath()));
		assertEquals(1, Constants.CurrentSettings.getCoordSystem());
	}

	@Test
	public void aSaveWithAPointMissingFromTheMapKeepsThePreviousFile() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "CalKeep");
		Constants.CurrentSettings.setCoordSystem(1, true);
		File file = new File(Constants.CALIBRATION_DIRECTORY, "Keep.cal");
		file.getParentFile().mkdirs();
		// A previous file whose text the failed save must leave untouched.
		Files.write(file.toPath(), "GRID\tG0".getBytes());
		ArrayList<CalibrationPointInfo> pairs = new ArrayList<CalibrationPointInfo>();
		pairs.add(new CalibrationPointInfo("G0", "", "R0", "", "H,V"));
		// G0 and R0 are not in the map, so the write reports false.
		assertFalse(CalibrationActivity.WriteCalCSV(pairs, "Keep.cal"));
		assertEquals("GRID\tG0", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void pairsPassedInAParceledBundleKeepTheirPoints() {
		ArrayList<CalibrationPointInfo> pairs = new ArrayList<CalibrationPointInfo>();
		pairs.add(new CalibrationPointInfo("G0", "", new Point3d(1, 2, 3), "R0", "", new Point3d(4, 5, 6), "H,V"));
		Bundle args = new Bundle();
		args.putParcelableArrayList("calibrationpointinfo", pairs);
		// Writing the bundle to a parcel and reading it from position 0 runs
		// CalibrationPointInfo's Parcelable code, checked here by the z of the grid point and the
		// x of the GNSS point.
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(args);
		parcel.setDataPosition(0);
		ArrayList<CalibrationPointInfo> back = parcel.readBundle(CalibrationPointInfo.class.getClassLoader()).getParcelableArrayList("calibrationpointinfo");
		assertEquals(3, back.get(0).GRIDPoint.z, 0);
		assertEquals(4, back.get(0).GNSSPoint.x, 0);
	}
}
