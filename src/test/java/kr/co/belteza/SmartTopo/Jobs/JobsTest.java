/*
 * Walks the job screens as a user does: create, edit, open, repair, delete and send jobs,
 * background maps, web map offsets and point offsets in the preview. Each test starts the app with
 * TestApp.start and makes its jobs with TestApp.newJob, then goes through jobMenu, which taps a
 * button of the job dialog and returns the fragment on screen. addPoint writes a feature straight
 * into a code layer of the open job, and point reads the first feature of that layer back from
 * MainActivity.map. Results are checked through static state (Constants.CurrentSettings,
 * COORDINATE_VALUE, the map), the job's .gmf file, the common settings file and the database row
 * read by lastJob.
 */
package kr.co.belteza.SmartTopo.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipFile;

import UserObject.DatabaseHelper;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SettingsController;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The job screens, reached as a user does: General survey, Job, then a button of the job dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** Taps the job dialog's button and returns the fragment put on screen. */
	static <T> T jobMenu(MainActivity main, int button) {
		// The cast to T is unchecked, so a wrong expected type fails at the caller's assignment.
		TestApp.jobDialog(main).findViewById(button).performClick();
		TestApp.idle();
		return (T) MainActivity.getNowFragment();
	}

	static void tap(Dialog d, int id) {
		d.findViewById(id).performClick();
		TestApp.idle();
	}

	static String gmf(String job) throws Exception {
		// The job file is read as EUC-KR from JOB_DIRECTORY/<job>/<job>.gmf.
		return new String(Files.readAllBytes(new File(Constants.JOB_DIRECTORY, job + "/" + job + ".gmf").toPath()), "EUC-KR");
	}

	/**
	 * Puts a point into the open job's code layer as a GNSS survey leaves it: name, code and
	 * coordinate number in fields 0, 1, 6, WGS84 latitude, longitude and height in 9, 10, 16.
	 */
	static void addPoint(String code, String name, double x, double y, double lat, double lon) {
		// Creates the point layer <code>_point and adds it to the job's layer list, so the job
		// reopens with it.
		FunctionClass.CreateLayer(1, code);
		Constants.CurrentSettings.addLayers(new ArrayList<String>(Arrays.asList(code + "_point")));
		FeatureDataSet set = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(code + "_point")).GetDataSet();
		FeatureDataSource source = (FeatureDataSource) set.GetDataSource();
		// The feature is only written between StartEdit and StopEdit; true on StopEdit keeps the
		// edit.
		source.StartEdit();
		source.StartEditOperation();
		Feature f = set.NewFeature();
		f.SetFieldValue(0, new DataString(name));
		f.SetFieldValue(1, new DataString(code));
		// Field 6 records the coordinate system value current when the point is stored.
		f.SetFieldValue(6, new DataString(String.valueOf(Constants.COORDINATE_VALUE)));
		f.SetFieldValue(9, new DataString(String.valueOf(lat)));
		f.SetFieldValue(10, new DataString(String.valueOf(lon)));
		// Height 50.0 in field 16 and Z 25.0 in the geometry are what the exported CSV row
		// repeats. Geometry X is easting and Y northing, as the reprojection and offset tests
		// show.
		f.SetFieldValue(16, new DataString("50.0"));
		f.SetGeometry(new Point(x, y, 25.0));
		f.Save();
		source.StopEditOperation();
		source.StopEdit(true);
	}

	/** The first feature of the open job's code layer, as the map holds it. */
	static Point point(String code) {
		FeatureDataSet set = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(code + "_point")).GetDataSet();
		// Reads the map's copy, so reprojection and offsets are seen; it fails if the layer is
		// empty.
		return (Point) set.GetFeature(0).GetGeometry();
	}

	/** The last job that the database holds for this device. */
	static String lastJob() {
		HashMap<String, String> where = new HashMap<String, String>();
		where.put("device", Constants._Device);
		// The row for this device in SmartTopoDB; its lastjob column is read from the first row.
		Cursor row = DatabaseHelper.selectTable("SmartTopoDB", where);
		row.moveToFirst();
		return row.getString(row.getColumnIndex("lastjob"));
	}

	/** Taps the row of the job list that shows the job, long or short. */
	static View jobRow(Fragment f, String job, boolean longClick) {
		ListView list = (ListView) f.getView().findViewById(R.id.lv_OpenJobList);
		// A ListView has no child views until it is measured and laid out; 1000 by 1000 gives room
		// for the rows, and since the list is not scrolled, child i matches adapter position i.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 1000);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getChildAt(i);
			if (((TextView) row.findViewById(R.id.txt_JobName)).getText().toString().equals(job)) {
				// A long click goes through the list's listener; it is what reveals the row's
				// delete button.
				if (longClick)
					list.getOnItemLongClickListener().onItemLongClick(list, row, i, 0);
				else
					list.performItemClick(row, i, 0);
				// The click can change the row, so the list is laid out again and the fresh child
				// is returned.
				list.layout(0, 0, 1000, 1000);
				TestApp.idle();
				return list.getChildAt(i);
			}
		}
		// No listed row shows the job.
		throw new AssertionError(job + " not listed");
	}

	/** Opens the job's preview from Job info and its point offset panel. */
	static PreviewMapControl pointOffsetPanel(MainActivity main) {
		PreviewMapControl preview = preview(main);
		// Opens the point offset panel of the preview.
		preview.getView().findViewById(R.id.btn_PointOffset).performClick();
		TestApp.idle();
		return preview;
	}

	/** Moves the job's points by a keyed-in north and east, from the point at (x, y), and applies it. */
	static void keyInOffset(PreviewMapControl preview, double x, double y, String north, String east) {
		// Key-in mode: a tap on the map picks the point the offset is measured from.
		preview.getView().findViewById(R.id.rbt_inputpoint).performClick();
		TestApp.idle();
		MapControl map = MainActivity.mainActivity.getMapControl();
		// The map coordinates are turned into a screen pixel so the tap lands on the point at (x,
		// y).
		android.graphics.Point pixel = map.ToPixel(x, y);
		TestApp.tap(map, pixel.x, pixel.y);
		// The north value goes in edt_pointoffset_x and the east value in edt_pointoffset_y;
		// offset_set applies the pair to the job's points.
		Dialog offset = ShadowDialog.getLatestDialog();
		((EditText) offset.findViewById(R.id.edt_pointoffset_x)).setText(north);
		((EditText) offset.findViewById(R.id.edt_pointoffset_y)).setText(east);
		tap(offset, R.id.btn_pointoffset_OK);
		preview.getView().findViewById(R.id.btn_previewmapcontrol_offset_set).performClick();
		TestApp.idle();
	}

	/** Gives the open job the background map Parcels, saved with the offset (10, 20), and opens its preview. */
	static PreviewMapControl previewWithAnOffsetParcels(MainActivity main) throws Exception {
		new File(Constants.MAP_DIRECTORY).mkdirs();
		for (String ext : new String[] { "shp", "shx", "dbf" })
			Files.copy(new File(Constants.DEFAULT_SHP_DIRECTORY, "empty_polyline." + ext).toPath(), new File(Constants.MAP_DIRECTORY, "Parcels." + ext).toPath());
		Constants.CurrentSettings.setBgMapList(new ArrayList<String>(Arrays.asList("Parcels.shp")), false);
		// The offset (10, 20) for Parcels is set before the preview opens, so the preview starts
		// with it.
		Constants.CurrentSettings.setMapOffset(new ArrayList<MapOffset>(Arrays.asList(new MapOffset("Parcels", 10, 20, 0, 0))), false);
		return preview(main);
	}

	/** Opens the open job's preview from Job info. */
	static PreviewMapControl preview(MainActivity main) {
		JobConfigFragment config = jobMenu(main, R.id.btn_job_info);
		// Job info, then the background map manager, whose preview button puts PreviewMapControl
		// on screen.
		config.getView().findViewById(R.id.btn_bg_map).performClick();
		TestApp.idle();
		((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).getView().findViewById(R.id.btn_preview).performClick();
		TestApp.idle();
		return (PreviewMapControl) MainActivity.getNowFragment();
	}

	@Test
	public void createJob() throws Exception {
		MainActivity main = TestApp.start();
		JobConfigFragment f = jobMenu(main, R.id.btn_job_new);
		((EditText) f.getView().findViewById(R.id.edt_job_name)).setText("NewJob1");
		f.getView().findViewById(R.id.btn_coord_system).performClick();
		// The first button of the coordinate dialog leads to the radio list; radio_third sets the
		// system stored as 2,0,true.
		tap(ShadowDialog.getLatestDialog(), R.id.btn_first_button);
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_third)).setChecked(true);
		TestApp.idle();
		f.getView().findViewById(R.id.btn_geoid).performClick();
		TestApp.idle();
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radiobtn_geoidsecond)).setChecked(true);
		TestApp.idle();
		f.getView().findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();

		assertEquals(main.getString(R.string.JOB_CREATE_SUCCESS), ShadowToast.getTextOfLatestToast());
		String gmf = gmf("NewJob1");
		assertTrue(gmf, gmf.contains("//coordSystem//\n2,0,true") && gmf.contains("//GEOIDMODEL//\nEGM96"));
		assertEquals("NewJob1", Constants.CurrentSettings.getOpenedJob());
		// Creating a job switches COORDINATE_VALUE to the new job's system: 8 for 2,0. It also
		// records the job as lastjob and puts it first in the drawer list.
		assertEquals(8, Constants.COORDINATE_VALUE);
		assertEquals("NewJob1", lastJob());
		ListView drawerJobs = (ListView) main.findViewById(R.id.fragment1).findViewById(R.id.lv_OpenJobList);
		assertEquals("NewJob1", drawerJobs.getAdapter().getItem(0));
		assertTrue(main.findViewById(R.id.btn_GenSurvey).isShown());
	}

	@Test
	public void newJobNameMustBeFreeAndHoldNoDotOrComma() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "Rule1");
		JobConfigFragment f = jobMenu(main, R.id.btn_job_new);
		// The spaced " Rule1 " is refused as existing, so the name is taken without its spaces; a
		// dot or a comma is refused with job_notsentence.
		for (String name : new String[] { " Rule1 ", "Rule.2", "Rule,3" }) {
			((EditText) f.getView().findViewById(R.id.edt_job_name)).setText(name);
			f.getView().findViewById(R.id.btn_generate_job).performClick();
			TestApp.idle();
			assertEquals(main.getString(name.contains("Rule1") ? R.string.JOB_ALREADY : R.string.job_notsentence), ShadowToast.getTextOfLatestToast());
		}
		// None of the three tries made a job folder, and Rule1 stays open.
		assertEquals(1, new File(Constants.JOB_DIRECTORY).list().length);
		assertEquals("Rule1", Constants.CurrentSettings.getOpenedJob());
	}

	@Test
	public void editJobSettingsReprojectsThePoints() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "EditJob1");
		addPoint("A", "P1", 0, 0, 37.5, 127.0);
		JobConfigFragment f = jobMenu(main, R.id.btn_job_info);
		f.getView().findViewById(R.id.btn_zone).performClick();
		TestApp.idle();
		((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_second)).setChecked(true);
		TestApp.idle();
		f.getView().findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();

		assertEquals(main.getString(R.string.JOB_EDIT_SUCCESS), ShadowToast.getTextOfLatestToast());
		assertTrue(gmf("EditJob1").contains("//coordSystem//\n0,1,true"));
		assertEquals(3, Constants.COORDINATE_VALUE);
		// latitude 37.5 on the central zone's meridian, 127E: false easting, 600000 less the arc to 38N
		assertEquals(200000.0, point("A").GetX(), 0.001);
		// 600000 − 544504.12 = 55495.88 m of meridian arc from 37.5N to 38N.
		assertEquals(544504.12, point("A").GetY(), 0.01);
	}

	@Test
	public void theJobFileKeepsTheLayerBeforeThePreviousOne() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "LayerJob1");
		Constants.CurrentSettings.setBeforeLayer("B", false);
		// The second call passes true, and the job file read back by a new SettingsController
		// holds A.
		Constants.CurrentSettings.setBeforeBeforeLayer("A", true);
		assertEquals("A", new SettingsController().ReadSettings(Constants.CurrentSettings.getOpenedJobGmfPath()).getBeforeBeforeLayer());
	}

	@Test
	public void openJob() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "OpenJob1");
		addPoint("A", "P1", 1, 2, 37.5, 127.0);
		TestApp.newJob(main, "OpenJob2");
		// A new job drops the other job's layers from the map.
		assertEquals(-1, MainActivity.map.GetLayerIndex("A_point"));
		JobOpenFragment f = jobMenu(main, R.id.btn_job_open);
		jobRow(f, "OpenJob1", false);
		f.getView().findViewById(R.id.btn_JobOpen).performClick();
		TestApp.idle();
		// OPEN_SUCCESS follows the job name in the toast.
		assertEquals("OpenJob1" + main.getString(R.string.OPEN_SUCCESS), ShadowToast.getTextOfLatestToast());
		assertEquals("OpenJob1", Constants.CurrentSettings.getOpenedJob());
		assertEquals(1.0, point("A").GetX(), 0);
		assertEquals("OpenJob1", lastJob());
	}

	@Test
	public void openNeedsAChosenJobThatIsNotOpenYet() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "Again1");
		JobOpenFragment f = jobMenu(main, R.id.btn_job_open);
		f.getView().findViewById(R.id.btn_JobOpen).performClick();
		// With no row chosen, open is refused with SELECT_JOB.
		assertEquals(main.getString(R.string.SELECT_JOB), ShadowToast.getTextOfLatestToast());
		jobRow(f, "Again1", false);
		f.getView().findViewById(R.id.btn_JobOpen).performClick();
		// Opening the job already open is refused with ALREADY_OPEN, and the open screen stays.
		assertEquals(main.getString(R.string.ALREADY_OPEN), ShadowToast.getTextOfLatestToast());
		assertTrue(MainActivity.getNowFragment() instanceof JobOpenFragment);
	}

	@Test
	public void openDamagedJobBacksItUpAndDropsTheBrokenLayer() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "Damaged1");
		addPoint("A", "P1", 1, 2, 37.5, 127.0);
		TestApp.newJob(main, "Damaged2");
		// Without its .shx, A_point of Damaged1 can no longer be loaded.
		assertTrue(new File(Constants.JOB_DIRECTORY, "Damaged1/A_point.shx").delete());
		JobOpenFragment f = jobMenu(main, R.id.btn_job_open);
		jobRow(f, "Damaged1", false);
		f.getView().findViewById(R.id.btn_JobOpen).performClick();
		TestApp.idle();
		// The first positive button accepts the repair, which copies the job to Damaged1_backup
		// with the layer's .shp.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertTrue(new File(Constants.JOB_DIRECTORY, "Damaged1_backup/A_point.shp").isFile());
		// The second positive button opens the repaired job without the broken layer: its layer
		// list is empty, and the job file starts with an empty layer section.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals("Damaged1", Constants.CurrentSettings.getOpenedJob());
		assertTrue(Constants.CurrentSettings.getLayers().isEmpty());
		assertTrue(gmf("Damaged1").startsWith("//layer//\n\n//calibrationname//"));
		assertEquals(-1, MainActivity.map.GetLayerIndex("A_point"));
	}

	@Test
	public void deleteJobSparesTheOpenJob() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "Delete1");
		TestApp.newJob(main, "Delete2");
		JobOpenFragment f = jobMenu(main, R.id.btn_job_open);
		// Deleting the open job is refused and its folder is kept.
		jobRow(f, "Delete2", true).findViewById(R.id.btn_Job_Delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(main.getString(R.string.OPENED_JOB_DELETE_FAIL), ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Constants.JOB_DIRECTORY, "Delete2").isDirectory());

		// A job not open is removed from disk and from the drawer, which keeps only Delete2.
		jobRow(f, "Delete1", true).findViewById(R.id.btn_Job_Delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(main.getString(R.string.DELETE_COMPLETE), ShadowToast.getTextOfLatestToast());
		assertTrue(!new File(Constants.JOB_DIRECTORY, "Delete1").exists());
		ListView drawerJobs = (ListView) main.findViewById(R.id.fragment1).findViewById(R.id.lv_OpenJobList);
		assertEquals(1, drawerJobs.getAdapter().getCount());
	}

	@Test
	public void exportJob() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "SendJob1");
		addPoint("A", "P1", 1, 2, 37.5, 127.0);
		// SendJob1 in Bessel west (8) is sent with SendJob2 open in its own system
		TestApp.newJob(main, "SendJob2");
		File gmf1 = new File(Constants.JOB_DIRECTORY, "SendJob1/SendJob1.gmf");
		Files.write(gmf1.toPath(), gmf("SendJob1").replaceAll("//coordSystem//\n.*", "//coordSystem//\n2,0,true").getBytes("EUC-KR"));
		// Sending another job must leave the open job's COORDINATE_VALUE and the common file's
		// lastJob as they were.
		int value = Constants.COORDINATE_VALUE;
		JobTransFragment f = jobMenu(main, R.id.btn_job_trans);
		jobRow(f, "SendJob1", false);
		f.getView().findViewById(R.id.btn_JobTrans).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertEquals(value, Constants.COORDINATE_VALUE);
		String common = new String(Files.readAllBytes(new File(Constants.COMMON_SETTINGS_FILE).toPath()), "EUC-KR");
		assertTrue(common, common.startsWith("//lastJob//\nSendJob2\n"));

		File dir = new File(Constants.JOB_DIRECTORY, "SendJob1");
		String csv = new String(Files.readAllBytes(new File(dir, "SendJob1_Data.csv").toPath()), "EUC-KR");
		assertEquals("P1,2.0,1.0,25.000,37.5,127.0,50.0,A,", csv.split("\n")[1]);
		ZipFile zip = new ZipFile(new File(dir, "SendJob1.zip"));
		// The zip bundles the job file, the layer files and the CSV.
		assertTrue(zip.getEntry("SendJob1.gmf") != null && zip.getEntry("A_point.dbf") != null && zip.getEntry("SendJob1_Data.csv") != null);
		zip.close();
		// The started activity carries an ACTION_SEND_MULTIPLE intent in EXTRA_INTENT, with the
		// zip's file URI as its first stream.
		Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals(Uri.fromFile(new File(dir, "SendJob1.zip")), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0));
	}

	@Test
	public void pointOffsetByKeyInMovesTheJobPoints() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "OffsetJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		JobConfigFragment config = jobMenu(main, R.id.btn_job_info);
		config.getView().findViewById(R.id.btn_bg_map).performClick();
		TestApp.idle();
		MapManagerFragmentDialog manager = (MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG");
		manager.getView().findViewById(R.id.btn_preview).performClick();
		TestApp.idle();
		PreviewMapControl preview = (PreviewMapControl) MainActivity.getNowFragment();
		preview.getView().findViewById(R.id.btn_PointOffset).performClick();
		TestApp.idle();
		preview.getView().findViewById(R.id.rbt_inputpoint).performClick();
		TestApp.idle();
		// a tap on the point
		MapControl map = MainActivity.mainActivity.getMapControl();
		android.graphics.Point pixel = map.ToPixel(100, 200);
		TestApp.tap(map, pixel.x, pixel.y);
		Dialog offset = ShadowDialog.getLatestDialog();
		((EditText) offset.findViewById(R.id.edt_pointoffset_x)).setText("5");
		((EditText) offset.findViewById(R.id.edt_pointoffset_y)).setText("3");
		tap(offset, R.id.btn_pointoffset_OK);
		preview.getView().findViewById(R.id.btn_previewmapcontrol_offset_set).performClick();
		TestApp.idle();
		// North 5 and east 3 move (100, 200) to (103, 205): east adds to X and north to Y.
		assertEquals(103.0, point("A").GetX(), 1e-9);
		assertEquals(205.0, point("A").GetY(), 1e-9);
		String common = new String(Files.readAllBytes(new File(Constants.COMMON_SETTINGS_FILE).toPath()), "EUC-KR");
		// The common file stores the east part as POINTOFFSET_X and the north part as
		// POINTOFFSET_Y.
		assertTrue(common, common.contains("//POINTOFFSET_USE//\ny\n//POINTOFFSET_X//\n3.0\n//POINTOFFSET_Y//\n5.0\n"));
	}

	@Test
	public void thePreviewIsRebuiltFromItsArgumentsAfterARotation() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "RotateJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		preview(main);
		// the fragment manager rebuilds a fragment from its class name and saved arguments
		Fragment again = Fragment.instantiate(main, PreviewMapControl.class.getName(), MainActivity.getNowFragment().getArguments());
		MainActivity.ReplaceFragment(again, false, "PREVIEWMAP", 0, 0);
		TestApp.idle();
		assertEquals("A_point", ((TextView) again.getView().findViewById(R.id.btn_MainLayerName)).getText().toString());
	}

	@Test
	public void newJobWithABackgroundMapWhoseDotsAreRenamedAway() throws Exception {
		MainActivity main = TestApp.start();
		new File(Constants.MAP_DIRECTORY).mkdirs();
		for (String ext : new String[] { "shp", "shx", "dbf" })
			Files.copy(new File(Constants.DEFAULT_SHP_DIRECTORY, "empty_polyline." + ext).toPath(), new File(Constants.MAP_DIRECTORY, "Parcels.2020." + ext).toPath());
		JobConfigFragment f = jobMenu(main, R.id.btn_job_new);
		((EditText) f.getView().findViewById(R.id.edt_job_name)).setText("BgJob1");
		f.getView().findViewById(R.id.btn_bg_map).performClick();
		TestApp.idle();
		View manager = ((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).getView();
		ListView files = (ListView) manager.findViewById(R.id.lv_map_files);
		files.measure(0, 0);
		files.layout(0, 0, 1000, 1000);
		// The list shows the dotted name as it is.
		assertEquals("Parcels.2020.shp", ((TextView) files.getChildAt(0).findViewById(R.id.txt_MapName)).getText().toString());
		files.performItemClick(files.getChildAt(0), 0, 0);
		manager.findViewById(R.id.btn_Add).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		manager.findViewById(R.id.btn_apply).performClick();
		TestApp.idle();
		// The job screen's button counts one added map.
		assertEquals("1 " + main.getString(R.string.BGMAP_ADDED), ((TextView) f.getView().findViewById(R.id.btn_bg_map)).getText().toString());
		f.getView().findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();

		// Generating the job renames the map files without the dots and stores the new name in the
		// job file.
		assertTrue(new File(Constants.MAP_DIRECTORY, "Parcels2020.shx").isFile() && !new File(Constants.MAP_DIRECTORY, "Parcels.2020.shx").exists());
		assertTrue(gmf("BgJob1").contains("//bgMap//\nParcels2020.shp\n"));
		assertTrue(MainActivity.map.GetLayerIndex("Parcels2020") != -1);
	}

	@Test
	public void webMapOffsetSetInThePreviewIsKept() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "WebJob1");
		// The button sequence opens the offset arrows, moves right twice and up once, finishes and
		// exits; the save dialog's OK keeps the result.
		Constants.CHECK_ENGINE = true; // the web map is offered to licensed users only
		JobConfigFragment config = jobMenu(main, R.id.btn_job_info);
		config.getView().findViewById(R.id.btn_bg_map).performClick();
		TestApp.idle();
		View manager = ((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).getView();
		((CheckBox) manager.findViewById(R.id.chk_naver_map)).setChecked(true);
		manager.findViewById(R.id.btn_preview).performClick();
		TestApp.idle();
		View preview = MainActivity.getNowFragment().getView();
		for (int id : new int[] { R.id.btn_Offset, R.id.imgbtn_offset_right_2, R.id.imgbtn_offset_up_1, R.id.imgbtn_offset_finish, R.id.btn_Exit })
			preview.findViewById(id).performClick();
		TestApp.idle();
		tap(ShadowDialog.getLatestDialog(), R.id.btn_save_ok);
		manager.findViewById(R.id.btn_apply).performClick();
		TestApp.idle();
		config.getView().findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();

		// the GRS80 pair of the stored web map offset, (1, -21), moved right 10 and up 1
		String common = new String(Files.readAllBytes(new File(Constants.COMMON_SETTINGS_FILE).toPath()), "EUC-KR");
		// 1 + 10 = 11 and −21 + 1 = −20 make the second pair; the first pair is unchanged.
		assertTrue(common, common.contains("//NaverMapOffset//\nNaverMap##-71.0##-246.0##11.0##-20.0##"));
		assertTrue(gmf("WebJob1").contains("//naverMap//\ntrue"));
		// The web map is loaded at layer index 0.
		assertEquals(0, MainActivity.map.GetLayerIndex("NaverMap"));
	}

	@Test
	public void theRotatedPointOffsetIsShownWithThePosition() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "RotateShow1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		// East 1, north 0, turned 90 degrees about P1 of layer A.
		Constants.CurrentSettings.setmPointOffset_Use("y", false);
		Constants.CurrentSettings.setmPointOffset_X("1.0", false);
		Constants.CurrentSettings.setmPointOffset_Y("0.0", false);
		Constants.CurrentSettings.setPointAngle("90.0", false);
		Constants.CurrentSettings.setCenterPointInfo("P1", "A", false);
		preview(main);
		Bundle position = new Bundle();
		// DATA1 is northing and DATA2 easting, so the position equals P1 at map (100, 200).
		position.putString("DATA1", "200");
		position.putString("DATA2", "100");
		position.putString("DATA3", "25");
		main.sendNMEADatas(position);
		// shifted 1 east of P1, then turned 90 degrees about it: 1 south of P1
		View preview = MainActivity.getNowFragment().getView();
		assertEquals("X(N) 199.000", ((TextView) preview.findViewById(R.id.txt_TMX)).getText().toString());
		assertEquals("Y(E) 100.000", ((TextView) preview.findViewById(R.id.txt_TMY)).getText().toString());
	}

	@Test
	public void resetTakesBackAnOffsetWhoseEastingSumsToZero() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "ResetJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		PreviewMapControl preview = pointOffsetPanel(main);
		// North 5, east 3, then north 2, east −3 from where the point now lies: east sums to 0,
		// north to 7, so Y is 207 and X is back at 100.
		keyInOffset(preview, 100, 200, "5", "3");
		keyInOffset(preview, 103, 205, "2", "-3");
		assertEquals(207.0, point("A").GetY(), 1e-9);
		// Reset takes the whole offset back, even with the east sum at zero.
		preview.getView().findViewById(R.id.btn_previewmapcontrol_offset_reset).performClick();
		TestApp.idle();
		assertEquals(100.0, point("A").GetX(), 1e-9);
		assertEquals(200.0, point("A").GetY(), 1e-9);
	}

	@Test
	public void aLaterMoveKeepsAnOffsetWhoseEastingSumsToZero() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "MoveJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		PreviewMapControl preview = pointOffsetPanel(main);
		keyInOffset(preview, 100, 200, "5", "3");
		keyInOffset(preview, 103, 205, "2", "-3");
		// Exit keeps the offset; reopening the panel shows the stored values.
		preview.getView().findViewById(R.id.btn_previewmapcontrol_offset_exit).performClick();
		TestApp.idle();
		preview.getView().findViewById(R.id.btn_PointOffset).performClick();
		TestApp.idle();
		// North 1 more: 5 + 2 + 1 = 8, stored as "8.0" and moving Y to 208.
		keyInOffset(preview, 100, 207, "1", "1");
		assertEquals(208.0, point("A").GetY(), 1e-9);
		assertEquals("8.0", Constants.CurrentSettings.getmPointOffset_Y());
	}

	@Test
	public void releasingAnOffsetWhoseEastingSumsToZeroTakesItBack() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "ReleaseJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		PreviewMapControl preview = pointOffsetPanel(main);
		keyInOffset(preview, 100, 200, "5", "3");
		keyInOffset(preview, 103, 205, "2", "-3");
		((CheckBox) preview.getView().findViewById(R.id.check_previewmapcontrol_offset_use)).setChecked(false);
		preview.getView().findViewById(R.id.btn_previewmapcontrol_offset_exit).performClick();
		TestApp.idle();
		assertEquals(200.0, point("A").GetY(), 1e-9);
		// opening the panel again puts the stored offset back on the points
		preview.getView().findViewById(R.id.btn_PointOffset).performClick();
		TestApp.idle();
		assertEquals(207.0, point("A").GetY(), 1e-9);
	}

	@Test
	public void thePreviewOpensWithASavedBackgroundMapOffset() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "BgOffsetJob1");
		// The preview opens with Parcels as its main layer.
		assertEquals("Parcels", ((TextView) previewWithAnOffsetParcels(main).getView().findViewById(R.id.btn_MainLayerName)).getText().toString());
	}

	@Test
	public void thePreviewShowsTheSavedBackgroundMapOffsetInTheGrs80Zones() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "BgOffsetJob2");
		// A new job here starts in system value 1.
		assertEquals(1, Constants.COORDINATE_VALUE); // a GRS80 zone, like 3 and 5
		previewWithAnOffsetParcels(main);
		mapwork.swift.system.Map map = MainActivity.mainActivity.getMapControl().GetMap();
		// The saved offset lands on the layer's data set as (10, 20).
		assertEquals(10.0, map.GetLayer(map.GetLayerIndex("Parcels")).GetDataSet().GetOffsetX(), 0);
		assertEquals(20.0, map.GetLayer(map.GetLayerIndex("Parcels")).GetDataSet().GetOffsetY(), 0);
	}

	@Test
	public void theArrowsMoveTheLayerPickedInTheLayerList() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "PickJob1");
		addPoint("A", "P1", 100, 200, 37.5, 127.0);
		Constants.CHECK_ENGINE = true; // the web map is offered to licensed users only
		JobConfigFragment config = jobMenu(main, R.id.btn_job_info);
		config.getView().findViewById(R.id.btn_bg_map).performClick();
		TestApp.idle();
		View manager = ((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).getView();
		((CheckBox) manager.findViewById(R.id.chk_naver_map)).setChecked(true);
		manager.findViewById(R.id.btn_preview).performClick();
		TestApp.idle();
		View preview = MainActivity.getNowFragment().getView();
		// The main layer button opens the layer list; item 1 is the point layer A.
		preview.findViewById(R.id.btn_MainLayerName).performClick();
		TestApp.idle();
		ListView layers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layers);
		assertEquals("A_point", layers.getAdapter().getItem(1));
		layers.performItemClick(null, 1, 0);
		TestApp.idle();
		// Offset arrows with a point layer picked give offset_applied_err_msg and move nothing.
		preview.findViewById(R.id.btn_Offset).performClick();
		preview.findViewById(R.id.imgbtn_offset_right_2).performClick();
		// a point layer is not moved, and the web map stays where it was
		assertEquals(main.getString(R.string.offset_applied_err_msg), ShadowToast.getTextOfLatestToast());
		mapwork.swift.system.Map map = MainActivity.mainActivity.getMapControl().GetMap();
		// The web map keeps its X offset of 1.0.
		assertEquals(1.0, map.GetLayer(map.GetLayerIndex("NaverMap")).GetDataSet().GetOffsetX(), 0);
	}

	/** No to the repair of a damaged job opens the job that was open before once more. */
	@Test
	public void declinedRepairOpensTheJobThatWasOpen() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "Declined1");
		addPoint("A", "P1", 1, 2, 37.5, 127.0);
		TestApp.newJob(main, "Declined2");
		addPoint("B", "P2", 3, 4, 37.5, 127.0);
		// Breaks Declined1's A_point layer while Declined2 is open with point B.
		assertTrue(new File(Constants.JOB_DIRECTORY, "Declined1/A_point.shx").delete());
		JobOpenFragment f = jobMenu(main, R.id.btn_job_open);
		jobRow(f, "Declined1", false);
		f.getView().findViewById(R.id.btn_JobOpen).performClick();
		TestApp.idle();
		// Declining the repair reopens Declined2, with its point B at X 3.0 and Declined2 kept as
		// lastjob.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
		assertEquals("Declined2", Constants.CurrentSettings.getOpenedJob());
		assertEquals(3.0, point("B").GetX(), 0);
		assertEquals("Declined2", lastJob());
	}
}
