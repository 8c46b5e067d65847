package kr.co.belteza.SmartTopo.Road;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;
import kr.co.belteza.SmartTopo.Tools.RoadFileList;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;

import solleNor.OutDouble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Roads as a user defines and surveys them, from the main menu's road button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadTest {

	MainActivity main;
	String job;

	View find(int id) {
		View v = main.getWindow().getDecorView().findViewById(id);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing() && d.findViewById(id) != null)
			v = d.findViewById(id);
		assertTrue("no view " + main.getResources().getResourceEntryName(id), v != null);
		return v;
	}

	void click(int id) {
		find(id).performClick();
		TestApp.idle();
	}

	void type(int id, String text) {
		((EditText) find(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) find(id)).getText().toString();
	}

	static <T> T child(View v, Class<T> type) {
		if (type.isInstance(v))
			return type.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = child(((ViewGroup) v).getChildAt(i), type);
			if (t != null)
				return t;
		}
		return null;
	}

	/** From the start to the road menu with a new job open: road menu, job dialog, new job, create. */
	void startWithNewJob() {
		main = TestApp.start();
		job = "road" + System.nanoTime();
		click(R.id.btn_RoadSurvey);
		click(R.id.btn_Road_Job);
		click(R.id.btn_job_new);
		type(R.id.edt_job_name, job);
		click(R.id.btn_generate_job);
		assertEquals(job, Constants.CurrentSettings.getOpenedJob());
		click(R.id.btn_RoadSurvey);
	}

	/** Imports a CSV file of UserFile into the table on screen, through the IP add button. */
	void importTable(String name, String rows) throws Exception {
		File csv = new File(Constants.USERFILE_DIRECTORY, name);
		csv.getParentFile().mkdirs();
		Files.write(csv.toPath(), rows.getBytes());
		click(R.id.btn_AddIP);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		AlertDialog files = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = child(files.getWindow().getDecorView(), RoadFileList.class);
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(list.getItemAtPosition(i)))
				list.performItemClick(null, i, i);
		files.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
	}

	/**
	 * From the road menu, defines road R1 of the general type (a licensed feature) with the given
	 * IP rows, vertical points 0+000 at 100, 0+100 at 110 (curve 40 m) and the road end 0+178.54 at
	 * 106.073 (curve 40 m, so 0+160 already reaches it), three superelevation rows with edges 3 m
	 * left and 4 m right; stations every 20 m from 0, width 5.
	 */
	void defineRoad(String ips) throws Exception {
		Constants.CHECK_ENGINE = true;
		click(R.id.btn_Road_Definition);
		click(R.id.btn_New);
		click(R.id.btn_roadnew_general);
		type(R.id.edt_roadname_name, "R1");
		click(R.id.btn_roadname_ok);
		importTable("ip.csv", ips);
		click(R.id.btn_Logitudinal);
		importTable("vip.csv", "0,100\n100,110,40\n178.54,106.073,40\n");
		click(R.id.btn_SuperElevation);
		importTable("se.csv", "0,-2,-2,3,4\n100,-2,-2,3,4\n200,-2,-2,3,4\n");
		type(R.id.etd_STA, "0");
		type(R.id.etd_STA2, "20");
		type(R.id.etd_Width, "5");
		click(R.id.btn_Create);
	}

	List<String> jobFile(String name, String charset) throws Exception {
		return Files.readAllLines(new File(Constants.JOB_DIRECTORY + "/" + job, name).toPath(), java.nio.charset.Charset.forName(charset));
	}

	/**
	 * IPs (X 1000, Y 1000), (1100, 1000) with R 50, (1100, 1100): north, a 90 degree right turn,
	 * east. Hand-worked: tangent T = R tan 45 = 50, so BC is at 0+050 (N 1050, E 1000); the arc is
	 * 50 pi/2 = 78.540 long, EC at 0+128.54 (N 1100, E 1050), the end at 0+178.54 (N 1100,
	 * E 1100). Station 60 is 10 m into the arc, 0.2 rad about the centre (N 1050, E 1050):
	 * N = 1050 + 50 sin 0.2 = 1059.9335, E = 1050 - 50 cos 0.2 = 1000.9967, height 100 + 6 on the
	 * +10 % grade. The grade out of 0+100 is -3.927 / 78.54 = -5 %; the curve there runs 0+080 to
	 * 0+120: -(10 + 5) / (200 40) 20^2 = -0.75 below 110 at 0+100; the end ends on the -5 % grade,
	 * 110 - 0.05 78.5398 = 106.0730.
	 */
	@Test
	public void defineRoadWritesItsFiles() throws Exception {
		startWithNewJob();
		defineRoad("1000,1000\n1100,1000,50\n1100,1100\n");

		FeatureDataSet points = TestApp.layer("R1_Road_point");
		assertEquals(12, points.GetFeatureCount());
		String[][] expected = { { "0+050", "1050", "1000", "BC" }, { "0+060", "1059.9335", "1000.9967", "Curve" },
				{ "0+128.54", "1100", "1050", "EC" }, { "0+178.54", "1100", "1100", "End" } };
		int[] rows = { 3, 4, 8, 11 };
		for (int i = 0; i < rows.length; i++) {
			Feature f = points.GetFeature(rows[i]);
			assertEquals(expected[i][0], f.GetFieldValueAsString(1));
			assertEquals(Double.parseDouble(expected[i][1]), Double.parseDouble(f.GetFieldValueAsString(2)), 1e-4);
			assertEquals(Double.parseDouble(expected[i][2]), Double.parseDouble(f.GetFieldValueAsString(3)), 1e-4);
			assertEquals(expected[i][3], f.GetFieldValueAsString(6));
		}
		Point p60 = (Point) points.GetFeature(4).GetGeometry();
		assertEquals(1000.9967, p60.GetX(), 1e-4);
		assertEquals(1059.9335, p60.GetY(), 1e-4);
		double[][] heights = { { 4, 106 }, { 6, 109.25 }, { 11, 106.0730 } };
		for (double[] h : heights)
			assertEquals(h[1], Double.parseDouble(points.GetFeature((int) h[0]).GetFieldValueAsString(4)), 1e-4);

		assertEquals(11, TestApp.layer("R1_Road_polyline").GetFeatureCount());
		// the cross line at station 20 spans the width on both sides: E 995 to 1005 at N 1020
		Feature cross = TestApp.layer("R1_Offset_polyline").GetFeature(1);
		assertEquals(1005, Double.parseDouble(cross.GetFieldValueAsString(0)), 1e-9);
		assertEquals(995, Double.parseDouble(cross.GetFieldValueAsString(3)), 1e-9);
		assertEquals(1020, Double.parseDouble(cross.GetFieldValueAsString(4)), 1e-9);
		// the edges from station 20 to 40: left at E 997, then (after 11 left segments) right at E 1004
		FeatureDataSet edges = TestApp.layer("R1_Elevation_polyline");
		assertEquals(1020, Double.parseDouble(edges.GetFeature(1).GetFieldValueAsString(0)), 1e-9);
		assertEquals(997, Double.parseDouble(edges.GetFeature(1).GetFieldValueAsString(1)), 1e-9);
		assertEquals(1004, Double.parseDouble(edges.GetFeature(12).GetFieldValueAsString(1)), 1e-9);
		// past the second row, from 0+160 heading east: left N 1103, right N 1096
		assertEquals(1103, Double.parseDouble(edges.GetFeature(10).GetFieldValueAsString(0)), 1e-6);
		assertEquals(1096, Double.parseDouble(edges.GetFeature(21).GetFieldValueAsString(0)), 1e-6);

		List<String> ips = jobFile("R1.ips", "EUC-KR");
		assertEquals(main.getString(R.string.Cross), ips.get(0));
		assertEquals("1,1100.0000,1000.0000,50.0000,0.0,0.0", ips.get(2));
		assertTrue(ips.contains(main.getString(R.string.ips_StationInterval) + ":20"));
		List<String> stations = jobFile("R1" + Constants.AddStationInfoFileName + ".txt", "EUC-KR");
		assertEquals(12, stations.size());
		assertTrue(stations.get(4), stations.get(4).startsWith("60.0,1059.93"));

		// the road list shows R1; View lists its stations
		((ListView) find(R.id.lv_station_list)).performItemClick(null, 0, 0);
		click(R.id.btn_View);
		assertEquals(12, ((ListView) find(R.id.lv_stationInfo)).getCount());
	}

	/** The road view lists a station's coordinates to three decimals: a start at N 1000.125, E 1000.375. */
	@Test
	public void roadViewKeepsThreeDecimalsOfAStation() throws Exception {
		startWithNewJob();
		defineRoad("1000.125,1000.375\n1100.125,1000.375,50\n1100.125,1100.375\n");
		((ListView) find(R.id.lv_station_list)).performItemClick(null, 0, 0);
		click(R.id.btn_View);
		BasicVO start = (BasicVO) ((ListView) find(R.id.lv_stationInfo)).getItemAtPosition(0);
		assertEquals("1000.125", start.getDATA_2());
		assertEquals("1000.375", start.getDATA_3());
	}

	/** Long press on the road's row in the road list, then the context menu item (0 edit, 1 delete). */
	void roadMenu(int item) {
		ListView roads = (ListView) find(R.id.lv_station_list);
		roads.getOnItemLongClickListener().onItemLongClick(roads, roads.getChildAt(0), 0, 0);
		main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(item));
		TestApp.idle();
	}

	/**
	 * Edit reads the road back from its .ips file into the tables and fields; created again with
	 * width 7, the road's layers are rewritten, not added to. Delete removes every file of the road.
	 */
	@Test
	public void editReadsTheRoadBackAndDeleteRemovesIt() throws Exception {
		startWithNewJob();
		defineRoad("1000,1000\n1100,1000,50\n1100,1100\n");
		roadMenu(0);
		ListView table = (ListView) find(R.id.lv_Road_List);
		assertEquals(3, table.getCount());
		BasicVO ip = (BasicVO) table.getItemAtPosition(1);
		assertEquals("1100.0000,1000.0000,50.0000", ip.getDATA_2() + "," + ip.getDATA_3() + "," + ip.getDATA_4());
		assertEquals("20", text(R.id.etd_STA2));
		assertEquals("5", text(R.id.etd_Width));
		type(R.id.etd_Width, "7");
		click(R.id.btn_Create);
		assertEquals(12, TestApp.layer("R1_Road_point").GetFeatureCount());
		Feature cross = TestApp.layer("R1_Offset_polyline").GetFeature(1);
		assertEquals(1007, Double.parseDouble(cross.GetFieldValueAsString(0)), 1e-9);
		assertEquals(993, Double.parseDouble(cross.GetFieldValueAsString(3)), 1e-9);

		roadMenu(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(Arrays.asList(job + ".gmf"), Arrays.asList(new File(Constants.JOB_DIRECTORY + "/" + job).list()));
		assertEquals(0, ((ListView) find(R.id.lv_station_list)).getCount());
	}

	/** Deleting road R1 leaves the files of road R10 in the same job. */
	@Test
	public void deleteKeepsTheFilesOfARoadWithALongerName() throws Exception {
		startWithNewJob();
		defineRoad("1000,1000\n1100,1000,50\n1100,1100\n");
		File other = new File(Constants.JOB_DIRECTORY + "/" + job, "R10.ips");
		Files.write(other.toPath(), "R10".getBytes());
		roadMenu(1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertFalse(new File(Constants.JOB_DIRECTORY + "/" + job, "R1.ips").exists());
		assertTrue(other.exists());
	}

	/**
	 * What road creation refuses: without a licence no road-type dialog; a name with '.'; fewer
	 * than two IPs; a station interval below 1; a name the job already has. Nothing is written
	 * for a refused road. The road made between them is a plain straight, X 1000 to 1100.
	 */
	@Test
	public void roadCreationRefusesWhatItsChecksRefuse() throws Exception {
		startWithNewJob();
		click(R.id.btn_Road_Definition);
		click(R.id.btn_New);
		assertEquals(main.getString(R.string.make_new), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

		Constants.CHECK_ENGINE = true;
		click(R.id.btn_New);
		click(R.id.btn_roadnew_general);
		type(R.id.edt_roadname_name, "R.2");
		click(R.id.btn_roadname_ok);
		assertEquals(main.getString(R.string.street_no_point), ShadowToast.getTextOfLatestToast());
		type(R.id.edt_roadname_name, "R2");
		click(R.id.btn_roadname_ok);

		importTable("one.csv", "1000,1000\n");
		click(R.id.btn_Create);
		assertEquals(main.getString(R.string.ROAD_Create_error_msg), ShadowToast.getTextOfLatestToast());
		importTable("ip.csv", "1000,1000\n1100,1000\n");
		type(R.id.etd_STA2, "0.5");
		click(R.id.btn_Create);
		assertEquals(main.getString(R.string.stn_interval_msg), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Constants.JOB_DIRECTORY + "/" + job, "R2.ips").exists());

		type(R.id.etd_STA2, "20");
		click(R.id.btn_Create);
		// a straight from station 0: its start is station 0+000 at the first IP
		FeatureDataSet straight = TestApp.layer("R2_Road_point");
		assertEquals(6, straight.GetFeatureCount());
		assertEquals("0+000", straight.GetFeature(0).GetFieldValueAsString(1));
		assertEquals("Start", straight.GetFeature(0).GetFieldValueAsString(6));
		assertEquals(1000, Double.parseDouble(straight.GetFeature(0).GetFieldValueAsString(2)), 1e-9);
		click(R.id.btn_New);
		click(R.id.btn_roadnew_general);
		type(R.id.edt_roadname_name, "R2");
		click(R.id.btn_roadname_ok);
		assertEquals(main.getString(R.string.same_streetname_msg), ShadowToast.getTextOfLatestToast());
	}

	/** One epoch of a receiver at 37.5 N 127 E. */
	static final String EPOCH = "$GPGGA,000000.00,3730.00000,N,12700.00000,E,4,12,0.8,50.000,M,0.000,M,,\n"
			+ "$GPGSA,A,3,02,05,06,09,12,14,17,19,24,25,29,31,1.5,0.8,1.3\n"
			+ "$GPGST,000000.00,0.010,0.008,0.006,45.0,0.008,0.007,0.015\n"
			+ "$GPVTG,0.0,T,,M,0.0,N,0.0,K,D\n"
			+ "$GPRMC,000000.00,A,3730.00000,N,12700.00000,E,0.0,0.0,010124,,,D\n";

	/**
	 * Road R1 laid out from the TM coordinates (N, E) of a receiver fix at 37.5 N 127 E, heading
	 * (0.8, 0.6) in (N, E) so that the fix lies 3 m right of station 0+020: the start is
	 * (N - 14.2, E - 14.4), the first IP 100 m on, a 90 degree right turn there. Opens road survey
	 * for R1 and picks the station in the given row of the station list.
	 */
	double[] surveyRoadAtStation(int row) throws Exception {
		startWithNewJob();
		OutDouble n = new OutDouble(0), e = new OutDouble(0), h = new OutDouble(0);
		MainActivity.GL.WGS84LLHToTM(37.5, 127.0, 50, n, e, h);
		double sn = n.getValue() - 14.2, se = e.getValue() - 14.4;
		defineRoad(String.format(Locale.US, "%.4f,%.4f\n%.4f,%.4f,50\n%.4f,%.4f\n", sn, se, sn + 80, se + 60, sn + 20, se + 140));
		click(R.id.btn_Out);
		click(R.id.btn_Road_Survey);
		((ListView) find(R.id.lv_station_and_offset)).performItemClick(null, 0, 0);
		click(R.id.btn_Confirm);
		click(R.id.btn_StationName);
		((ListView) find(R.id.lv_stationInfo)).performItemClick(null, row, row);
		click(R.id.btn_Map);
		return new double[] { n.getValue(), e.getValue() };
	}

	/** With the offset field cleared, the station button still opens the station list. */
	@Test
	public void stationListOpensWithTheOffsetCleared() throws Exception {
		startWithNewJob();
		defineRoad("1000,1000\n1100,1000,50\n1100,1100\n");
		click(R.id.btn_Out);
		click(R.id.btn_Road_Survey);
		((ListView) find(R.id.lv_station_and_offset)).performItemClick(null, 0, 0);
		click(R.id.btn_Confirm);
		type(R.id.edt_offset_value, "");
		click(R.id.btn_StationName);
		assertEquals(12, ((ListView) find(R.id.lv_stationInfo)).getCount());
	}

	/** The receiver's fix, as the action bar takes NMEA from a receiver, then a draw of the screen. */
	void fix() {
		MainActivity.mCustomActionBar.NMEASendEvent("##" + EPOCH.trim().replace("\n", "##"));
		TestApp.idle();
		View screen = main.getWindow().getDecorView();
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/**
	 * Stake out station 0+040, 2 m left: hand-worked, the target is 20 m ahead and 5 m left, in
	 * (N, E) 20 (0.8, 0.6) - 5 (-0.6, 0.8) = (19, 8) from the fix, sqrt(425) = 20.616 m away. Then
	 * the fix is measured and the target minus the measured point is shown.
	 */
	@Test
	public void surveyRoadByStationAndOffset() throws Exception {
		double[] ne = surveyRoadAtStation(2);
		assertEquals("0+040", text(R.id.btn_StationName));
		((Spinner) find(R.id.spn_Offset)).setSelection(1);
		TestApp.idle();
		type(R.id.edt_offset_value, "2");
		click(R.id.btn_st);
		fix();
		assertEquals("0+20.000m", text(R.id.txt_TMP2));
		assertEquals("3.000m(" + main.getString(R.string.RIGHT) + ")", text(R.id.txt_TMP3));
		assertEquals(20.616, Double.parseDouble(text(R.id.txt_distance).replace("m", "")), 0.002);
		assertEquals(main.getString(R.string.FRONT_A) + " 20.000m", text(R.id.txt_azimuth));
		assertEquals(main.getString(R.string.LEFT_A) + " 5.000m", text(R.id.txt_Compass));

		// measure: the virtual receiver (long press on the GPS icon) plays this fix
		Files.write(new File(Constants.SETTINGS_DIRECTORY, "NMEA_DATA2.txt").toPath(), EPOCH.getBytes());
		TestSurvey.startVirtualReceiver(main);
		try {
			click(R.id.imgbtn_StakeOutSurvey);
			click(R.id.btn_st);
			for (int i = 0; i <= Constants.CurrentSettings.getObservationCount(); i++)
				fix();
			assertEquals(19, Double.parseDouble(text(R.id.txt_lastPointresultX).replaceAll(".* ", "")), 0.001);
			assertEquals(8, Double.parseDouble(text(R.id.txt_lastPointresultY).replaceAll(".* ", "")), 0.001);
			Point measured = (Point) TestApp.layer(Constants.CurrentSettings.getLastCodeName() + "_point").GetFeature(0).GetGeometry();
			assertEquals(ne[1], measured.GetX(), 1e-3);
			assertEquals(ne[0], measured.GetY(), 1e-3);
		} finally {
			find(R.id.img_gpsStatus).performLongClick();
		}
	}

	/**
	 * An added station 5 m after 0+020, on the centre line: hand-worked, 5 m ahead and 3 m left of
	 * the fix, sqrt(34) = 5.831 m away. The next station is 0+040 again.
	 */
	@Test
	public void addedStationLiesBetweenStations() throws Exception {
		surveyRoadAtStation(1);
		type(R.id.edt_offset_value, "0");
		type(R.id.edt_add_station_value, "5");
		click(R.id.btn_st);
		fix();
		assertEquals("0+025", text(R.id.txt_StakeOutPointName));
		assertEquals(5.831, Double.parseDouble(text(R.id.txt_distance).replace("m", "")), 0.002);
		assertEquals(main.getString(R.string.FRONT_A) + " 5.000m", text(R.id.txt_azimuth));
		click(R.id.imgbtn_NextPoint);
		fix();
		assertEquals("0+040", text(R.id.txt_StakeOutPointName));
	}

	/**
	 * The road view started again (the app back from another one) reloads its stations on a
	 * worker thread, as on a device: the list laid out meanwhile holds, then shows the 12 again.
	 */
	@Test
	public void roadViewStartedAgainReloadsItsStations() throws Exception {
		startWithNewJob();
		defineRoad("1000,1000\n1100,1000,50\n1100,1100\n");
		((ListView) find(R.id.lv_station_list)).performItemClick(null, 0, 0);
		click(R.id.btn_View);
		ListView stations = (ListView) find(R.id.lv_stationInfo);
		List<Runnable> load = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(load::add);
		Instrumentation app = ShadowInstrumentation.getInstrumentation();
		app.callActivityOnStop(main);
		TestApp.idle();
		app.callActivityOnRestart(main);
		app.callActivityOnStart(main);
		// a layout pass while the stations load: the list's frame grows a pixel
		stations.layout(stations.getLeft(), stations.getTop(), stations.getRight(), stations.getBottom() + 1);
		Thread worker = new Thread(load.get(0));
		worker.start();
		worker.join();
		TestApp.idle();
		assertEquals(12, stations.getCount());
	}
}
