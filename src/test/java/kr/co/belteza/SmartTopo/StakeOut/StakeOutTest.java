package kr.co.belteza.SmartTopo.StakeOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.Modules.InflaStakeOutPointSelect;
import kr.co.belteza.SmartTopo.Modules.LineStakeoutModules;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestPoints;
import kr.co.belteza.SmartTopo.TestSurvey;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Stakeout in a new job of the default system (GRS80 TM, origin 38N 125E, N 600000, E 200000),
 * so a receiver at 38N 125E stands at N 600000, E 200000.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StakeOutTest {

	/** Stake out points (GNSS): a keyed-in point, guidance from the receiver, the staked point saved. */
	@Test
	public void keyedInPointIsGuidedToAndSaved() throws Exception {
		MainActivity main = newJob("StakeA");
		StakeOutManager manager = openStakeOutManager(main);
		keyIn(manager, "S1", "600030", "200040", "50");
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		assertEquals("S1", ((BasicVO) list.getAdapter().getItem(0)).getDATA_1());
		FeatureDataSet stakeList = TestApp.layer(new File(Constants.USERFILE_DIRECTORY), "StakeA_StakeOutList_point");
		assertEquals("S1", stakeList.GetFeature(0).GetFieldValue(0).GetAsString());
		assertEquals(200040, ((Point) stakeList.GetFeature(0).GetGeometry()).GetX(), 1e-9);

		View screen = start(main, manager, 0);
		feed("3800.0000,N,12500.0000,E");
		draw(screen);
		assertEquals("50.000m", text(screen, R.id.txt_distance));
		assertEquals("53.13\u02da", text(screen, R.id.txt_azimuth));
		assertEquals(main.getString(R.string.NORTH), text(screen, R.id.txt_Direction_NS_name));
		assertEquals("30.000m", text(screen, R.id.txt_Direction_NS));
		assertEquals(main.getString(R.string.EAST), text(screen, R.id.txt_Direction_EW_name));
		assertEquals("40.000m", text(screen, R.id.txt_Direction_EW));
		assertEquals("5.000m", text(screen, R.id.txt_elevation));

		// measure: three epochs (the default observation count) are taken, the next one saves
		screen.findViewById(R.id.imgbtn_StakeOutSurvey).performClick();
		for (int i = 0; i < 4; i++)
			feed("3800.0000,N,12500.0000,E");
		FeatureDataSet staked = TestApp.layer(new File(Constants.JOB_DIRECTORY, "StakeA"), Constants.StakeoutCode + "_point");
		Feature f = staked.GetFeature(0);
		assertEquals("S1_" + main.getString(R.string.StakeOut) + "1", f.GetFieldValue(0).GetAsString());
		assertEquals(200000, ((Point) f.GetGeometry()).GetX(), 1e-6);
		assertEquals(600000, ((Point) f.GetGeometry()).GetY(), 1e-6);
		assertEquals(45, ((Point) f.GetGeometry()).GetZ(), 1e-6);
		assertTrue(screen.findViewById(R.id.ll_Survey_is_Finished).isShown());
	}

	/**
	 * Points from a CSV file, from the point list and all the job's points join the list, a repeated
	 * name numbered; during stakeout next, previous and nearest change the target, and the list
	 * marks the point being staked out.
	 */
	@Test
	public void pointsFromFileAndJobAreSteppedThrough() throws Exception {
		MainActivity main = newJob("StakeB");
		FunctionClass.CreateLayer(1, "Peg");
		save("Peg_point", "P9", "Peg", new Point(200000, 599990));
		File csv = new File(Constants.USERFILE_DIRECTORY, "Plan.csv");
		FileWriter w = new FileWriter(csv);
		w.write("A,600010,200000,45\r\nB,600000,200030,45\r\n");
		w.close();
		StakeOutManager manager = openStakeOutManager(main);

		manager.getView().findViewById(R.id.btn_Add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_fileadd).performClick();
		Dialog files = ShadowAlertDialog.getLatestDialog();
		ListView fileList = (ListView) shadowOf((AlertDialog) files).getView();
		for (int i = 0; i < fileList.getAdapter().getCount(); i++)
			if ("Plan.csv".equals(fileList.getAdapter().getItem(i)))
				fileList.performItemClick(null, i, i);
		((AlertDialog) files).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
		manager.getView().findViewById(R.id.btn_Add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_listadd).performClick();
		TestApp.idle();
		View points = ((Fragment) MainActivity.findFragmentByTAG("POINTMANAGER")).getView();
		ListView pointList = (ListView) points.findViewById(R.id.lv_point_manager);
		pointList.performItemClick(pointList.getAdapter().getView(0, null, pointList), 0, 0);
		points.findViewById(R.id.btn_GetPoint).performClick();
		TestApp.idle();
		manager.getView().findViewById(R.id.btn_Add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alladd).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		String[] names = {"A_Plan", "B_Plan", "P9", "P9 (1)"};
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], ((BasicVO) list.getAdapter().getItem(i)).getDATA_1());
		assertEquals(names.length, TestApp.layer(new File(Constants.USERFILE_DIRECTORY), "StakeB_StakeOutList_point").GetFeatureCount());

		View screen = start(main, manager, 0);
		feed("3800.0000,N,12500.0000,E");
		draw(screen);
		assertEquals("A_Plan", text(screen, R.id.txt_StakeOutPointName));
		assertEquals("10.000m", text(screen, R.id.txt_distance));
		screen.findViewById(R.id.imgbtn_NextPoint).performClick();
		draw(screen);
		assertEquals("B_Plan", text(screen, R.id.txt_StakeOutPointName));
		assertEquals("30.000m", text(screen, R.id.txt_distance));
		assertEquals("90.00\u02da", text(screen, R.id.txt_azimuth));
		screen.findViewById(R.id.imgbtn_PrevPoint).performClick();
		draw(screen);
		assertEquals("A_Plan", text(screen, R.id.txt_StakeOutPointName));
		// 4 m south of the origin the job point P9 (10 m south) is nearer than A (10 m north)
		feed("3759.9978,N,12500.0000,E");
		screen.findViewById(R.id.imgbtn_NearestPoint).performClick();
		TestApp.idle();
		draw(screen);
		assertEquals("P9", text(screen, R.id.txt_StakeOutPointName));
		screen.findViewById(R.id.imgbtn_PrevPoint).performClick();
		draw(screen);
		assertEquals("B_Plan", text(screen, R.id.txt_StakeOutPointName));

		main.onBackPressed();
		TestApp.idle();
		list = (ListView) ((Fragment) MainActivity.findFragmentByTAG("STAKEOUTMANAGER")).getView().findViewById(R.id.lv_point_manager);
		assertEquals(1, list.getCheckedItemPosition());
	}

	/**
	 * Stake out from the map: a line picked on the map is divided at the interval into points of
	 * one line group; each line gets the next free group number.
	 */
	@Test
	public void lineFromTheMapIsDividedIntoStakeOutPoints() throws Exception {
		MainActivity main = newJob("StakeC");
		FunctionClass.CreateLayer(16, "Fence");
		Polyline fence = new Polyline(false, true);
		fence.AddPoint(0, 200000, 600000);
		fence.AddPoint(0, 200025, 600000);
		save("Fence_polyline", "F1", "Fence", fence);
		StakeOutManager manager = openStakeOutManager(main);

		for (int n = 1; n <= 2; n++) {
			manager.getView().findViewById(R.id.btn_Add).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_mapadd).performClick();
			TestApp.idle();
			View screen = main.getWindow().getDecorView();
			screen.findViewById(R.id.rbt_linepoint).performClick();
			MapControl map = (MapControl) screen.findViewById(R.id.mapcontrol);
			android.graphics.Point onLine = map.ToPixel(200012.5, 600000);
			TestApp.tap(map, onLine.x, onLine.y);
			menuItem(0).performClick(); // enrollment
			Dialog interval = ShadowDialog.getLatestDialog();
			((EditText) interval.findViewById(R.id.edt_line_point_interval)).setText("10");
			interval.findViewById(R.id.btn_line_point_interval_ok).performClick();
			TestApp.idle();
		}

		assertTrue(MainActivity.getNowFragment() instanceof StakeOutManager);
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		String[] names = {"Line1_1", "Line1_2", "Line1_3", "Line1_4", "Line2_1", "Line2_2", "Line2_3", "Line2_4"};
		double[] east = {200000, 200010, 200020, 200025};
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			BasicVO point = (BasicVO) list.getAdapter().getItem(i);
			assertEquals(names[i], point.getDATA_1());
			assertEquals("L" + (i / 4 + 1), point.getDATA_5());
			assertEquals(600000, Double.parseDouble(point.getDATA_2()), 1e-9);
			assertEquals(east[i % 4], Double.parseDouble(point.getDATA_3()), 1e-9);
		}
	}

	/** Stake out from the map: a place picked on the map during a stakeout becomes its target. */
	@Test
	public void placePickedOnTheMapBecomesTheTarget() throws Exception {
		MainActivity main = newJob("StakeD");
		StakeOutManager manager = openStakeOutManager(main);
		keyIn(manager, "S1", "600030", "200040", "50");
		View screen = start(main, manager, 0);
		feed("3800.0000,N,12500.0000,E");
		screen.findViewById(R.id.imgbtn_StakeOutPointList).performClick();
		TestApp.idle();
		screen.findViewById(R.id.rbt_Choice).performClick();
		feed("3800.0000,N,12500.0000,E"); // the map follows the receiver
		MapControl map = (MapControl) screen.findViewById(R.id.mapcontrol);
		Point picked = map.FromPixel(map.getWidth() / 2 + 40, map.getHeight() / 2 - 30);
		TestApp.tap(map, map.getWidth() / 2 + 40, map.getHeight() / 2 - 30);
		menuItem(0).performClick(); // enrollment
		TestApp.idle();
		View v = ((Fragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG")).getView();
		String north = ((EditText) v.findViewById(R.id.edt_DATA2)).getText().toString();
		String east = ((EditText) v.findViewById(R.id.edt_DATA3)).getText().toString();
		assertEquals(String.format("%.3f", picked.GetY()), north);
		assertEquals(String.format("%.3f", picked.GetX()), east);
		((EditText) v.findViewById(R.id.edt_DATA1)).setText("M1");
		v.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();

		assertTrue(MainActivity.getNowFragment() instanceof SurveyStakeOutMapControl);
		draw(screen);
		assertEquals("M1", text(screen, R.id.txt_StakeOutPointName));
		double dn = Double.parseDouble(north) - 600000, de = Double.parseDouble(east) - 200000;
		assertTrue(Math.hypot(dn, de) > 1);
		assertEquals(String.format("%.3fm", Math.hypot(dn, de)), text(screen, R.id.txt_distance));
	}

	/**
	 * Line stakeout: the point of a level east-west segment nearest to a position beside it is
	 * the foot of the perpendicular, its height taken along the segment.
	 */
	@Test
	public void nearestPointOnALevelSegmentIsTheFoot() {
		java.util.ArrayList<Point3d> line = new java.util.ArrayList<Point3d>();
		line.add(new Point3d(200000, 600000, 10));
		line.add(new Point3d(200010, 600000, 20));
		Point3d p = new LineStakeoutModules().getShortestDistance(line, new Point3d(200004, 600003, 0));
		assertEquals(200004, p.x, 1e-9);
		assertEquals(600000, p.y, 1e-9);
		assertEquals(14, p.z, 1e-9);
	}

	/**
	 * Vertices staked out from a polygon take the next free series number, whatever order the
	 * used ones are listed in, so no earlier stake-out list is overwritten.
	 */
	@Test
	public void nextStakeSeriesSkipsEveryUsedNumber() throws Exception {
		MainActivity main = newJob("StakeS");
		StakeOutManager manager = openStakeOutManager(main);
		keyIn(manager, "A2_1", "600010", "200000", "50");
		keyIn(manager, "A1_1", "600000", "200000", "50");
		assertEquals(3, InflaStakeOutPointSelect.isStakenextName(1, "A", main));
	}

	/**
	 * Saving from the leave warning in latitude/longitude mode with a seconds field left empty
	 * asks for the coordinates instead of reading the empty field.
	 */
	@Test
	public void savingFromTheWarningWithEmptySecondsAsksForCoordinates() {
		MainActivity main = newJob("StakeE");
		View v = keyInDialog(openStakeOutManager(main)).getView();
		v.findViewById(R.id.rdb_lati).performClick();
		int[] ids = { R.id.edt_LAT_D, R.id.edt_LAT_M, R.id.edt_LON_D, R.id.edt_LON_M, R.id.edt_LON_S, R.id.edt_DATA4 };
		for (int id : ids)
			((EditText) v.findViewById(id)).setText("1");
		v.findViewById(R.id.btn_Cancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_ok).performClick();
		TestApp.idle();
		assertEquals(main.getString(R.string.CoordnateCheck), ShadowToast.getTextOfLatestToast());
	}

	/** Back on the key-in dialog asks whether to leave; staying keeps the dialog on screen. */
	@Test
	public void stayingAfterBackKeepsTheKeyInDialogOnScreen() {
		Dialog input = keyInDialog(openStakeOutManager(newJob("StakeF"))).getDialog();
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		TestApp.idle();
		ShadowDialog.getLatestDialog().cancel(); // a touch beside the warning: stay
		TestApp.idle();
		assertTrue(input.isShowing());
	}

	/**
	 * On a device the save runs on a worker thread: an X that is no number fails there, and the
	 * user is told the point could not be added.
	 */
	@Test
	public void aKeyedPointThatCannotBeSavedSaysSo() {
		MainActivity main = newJob("StakeG");
		TestPoints.add(TestPoints.openPointManager(main), R.id.btn_pointadd);
		onWorkerThreads();
		TestPoints.fillKeyIn("P1", ".", "200000", "50", null);
		assertEquals(main.getString(R.string.PointAdd_Error), ShadowToast.getTextOfLatestToast());
	}

	/** After a rotation the system rebuilds the edit dialog from its arguments, with the point in it. */
	@Test
	public void theEditDialogIsRebuiltFromItsArguments() {
		MainActivity main = newJob("StakeH");
		StakeOutManager manager = openStakeOutManager(main);
		keyIn(manager, "S1", "600030", "200040", "50");
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		list.getChildAt(0).performLongClick();
		TestApp.idle();
		shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0); // edit
		TestApp.idle();
		Fragment again = Fragment.instantiate(main, StakeOutPointKeyInputDialog.class.getName(), MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG").getArguments());
		MainActivity.ShowDialogPopup((DialogFragment) again, "STAKEOUTPOINTKEYINPUTDIALOG");
		TestApp.idle();
		assertEquals("600030", ((EditText) again.getView().findViewById(R.id.edt_DATA2)).getText().toString());
	}

	/** OK with a coordinate that is only a dot asks for the coordinates instead of saving. */
	@Test
	public void aCoordinateThatIsOnlyADotIsRefused() {
		MainActivity main = newJob("StakeI");
		keyIn(openStakeOutManager(main), "S1", ".", "200040", "50");
		assertEquals(main.getString(R.string.COMFIRM_COORDINATE_POINTNAME), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The list reloaded while on screen, a point having been added to the stakeout file: a layout
	 * pass while the points are read finds the rows the list was told of, and the load then shows
	 * the new point.
	 */
	@Test
	public void aListReloadedWhileLaidOutShowsTheNewPointWhenDone() {
		StakeOutManager manager = openStakeOutManager(newJob("StakeJ"));
		keyIn(manager, "S1", "600030", "200040", "50");
		BasicVO added = new BasicVO();
		added.setDATA_1("S2");
		added.setDATA_2("600010");
		added.setDATA_3("200000");
		added.setDATA_4("45");
		FunctionClass.WriteStakeoutShp(new java.util.ArrayList<BasicVO>(java.util.Collections.singletonList(added)));
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		// the points are read, then the list is laid out before the load's result reaches the UI
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			task.run();
			list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1);
		});
		manager.RefreshStakeOutList();
		TestApp.idle();
		assertEquals("S2", ((BasicVO) list.getAdapter().getItem(1)).getDATA_1());
	}

	/** In a Bessel latitude/longitude job a point picked on the map is saved at the height typed for it. */
	@Test
	public void aMapPointInABesselLatitudeLongitudeJobKeepsItsTypedHeight() throws Exception {
		MainActivity main = TestApp.start();
		TestPoints.newJob(main, "StakeK", R.id.radio_fourth);
		TestPoints.add(TestPoints.openPointManager(main), R.id.btn_mappointadd);
		((View) SearchPoint_Add.m_MapControl.getParent()).findViewById(R.id.rbt_Choice).performClick();
		TestApp.tap(SearchPoint_Add.m_MapControl, SearchPoint_Add.m_MapControl.getWidth() / 2, SearchPoint_Add.m_MapControl.getHeight() / 2);
		menuItem(0).performClick(); // enrollment
		TestApp.idle();
		TestPoints.fillKeyIn("M1", null, null, "30", "BM");
		assertEquals(30, ((Point) TestPoints.point("BM_point", "M1").GetGeometry()).GetZ(), 0);
	}

	/** Background tasks run on a thread of their own, as on a device; each is waited for. */
	static void onWorkerThreads() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread worker = new Thread(task);
			worker.start();
			try {
				worker.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	/** An item of the map tool's popup menu. */
	static View menuItem(int index) {
		return ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks)).getChildAt(index);
	}

	static MainActivity newJob(String name) {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, name);
		assertEquals(name, Constants.CurrentSettings.getOpenedJob());
		return main;
	}

	/** Main menu → general survey → stakeout, with the licence gate opened by the test. */
	static StakeOutManager openStakeOutManager(MainActivity main) {
		Constants.CHECK_ENGINE = true;
		main.findViewById(R.id.btn_GenSurvey).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Stakeout).performClick();
		TestApp.idle();
		return (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");
	}

	/** The stakeout list's add, key-in: the key-in dialog. */
	static DialogFragment keyInDialog(StakeOutManager manager) {
		manager.getView().findViewById(R.id.btn_Add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
		TestApp.idle();
		return (DialogFragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG");
	}

	static void keyIn(StakeOutManager manager, String name, String north, String east, String height) {
		View v = keyInDialog(manager).getView();
		((EditText) v.findViewById(R.id.edt_DATA1)).setText(name);
		((EditText) v.findViewById(R.id.edt_DATA2)).setText(north);
		((EditText) v.findViewById(R.id.edt_DATA3)).setText(east);
		((EditText) v.findViewById(R.id.edt_DATA4)).setText(height);
		v.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();
	}

	/** Picks the row and starts the stakeout; returns the screen. */
	static View start(MainActivity main, StakeOutManager manager, int row) {
		ListView list = (ListView) manager.getView().findViewById(R.id.lv_point_manager);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		manager.getView().findViewById(R.id.btn_StakeOutStart).performClick();
		TestApp.idle();
		return main.getWindow().getDecorView();
	}

	/** One epoch of a fixed RTK receiver at the position, 45 m above a geoid of 25 m. */
	static void feed(String latLon) {
		MainActivity.mCustomActionBar.NMEASendEvent("##" + TestSurvey.sentence("GPGGA,023042.00," + latLon + ",4,12,0.8,45.000,M,25.000,M,1.0,0001").trim());
		TestApp.idle();
	}

	/** The stakeout guidance is worked out as the map is drawn. */
	static void draw(View screen) {
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Saves one feature into a layer of the map, as the survey screens do. */
	static void save(String layer, String name, String code, Geometry geometry) {
		FeatureDataSet data = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(layer)).GetDataSet();
		FeatureDataSource source = (FeatureDataSource) data.GetDataSource();
		source.StartEdit();
		source.StartEditOperation();
		Feature f = data.NewFeature();
		f.SetFieldValue(0, new DataString(name));
		f.SetFieldValue(1, new DataString(code));
		f.SetFieldValue(6, new DataString(String.valueOf(Constants.COORDINATE_VALUE)));
		f.SetGeometry(geometry);
		f.Save();
		source.StopEditOperation();
		source.StopEdit(true);
	}

}
