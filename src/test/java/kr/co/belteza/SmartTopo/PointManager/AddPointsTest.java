/*
 * Walks the point manager's add paths through MainActivity under Robolectric: key-in, CSV import
 * from the UserFile folder through the file picker, and a tap on the map. A point lands in the
 * layer named after its code plus "_point", read back with TestApp.layer and TestPoints.point. The
 * helpers keyIn, fillKeyIn, add, list and openPointManager come from the static TestPoints import.
 * Each test opens its own new job, so the layers start empty.
 */
package kr.co.belteza.SmartTopo.PointManager;

import static kr.co.belteza.SmartTopo.TestPoints.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPointsTest {

	/**
	 * Points reach the job by key-in (a layer made from the template), from a CSV file in
	 * UserFile and by a tap on the map.
	 */
	@Test
	public void pointsAreKeyedInImportedAndPickedOnTheMap() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "add-job");
		PointManager pm = openPointManager(main);

		keyIn(pm, "K1", "452000", "198000", "30", "BM");
		FeatureDataSet bm = TestApp.layer("BM_point");
		// A keyed-in layer is made from the template, so it has more than 32 fields, not just the
		// keyed ones.
		assertTrue(bm.GetFieldCount() > 32);
		Feature k1 = bm.GetFeature(0);
		assertEquals("K1", k1.GetFieldValue(0).GetAsString());
		assertEquals("BM", k1.GetFieldValue(1).GetAsString());
		assertEquals("1", k1.GetFieldValue(3).GetAsString());
		// The first typed value, 452000, lands on Y and the second, 198000, on X: key-in takes
		// north before east.
		assertEquals(198000, ((Point) k1.GetGeometry()).GetX(), 0);
		assertEquals(452000, ((Point) k1.GetGeometry()).GetY(), 0);
		assertEquals(30, ((Point) k1.GetGeometry()).GetZ(), 0);

		// Columns are name, N, E, height, code and note. A2 has no height or code. The two-field
		// row is skipped, which is why the list holds three points afterwards (K1, A1, A2).
		userFile("pts.csv", "A1,452100.5,198100.25,35.5,TR,first\nA2,452110,198110\nbad,line\n");
		importFile(pm, "pts.csv");
		// An imported name gets "_" plus the file's base name, so A1 from pts.csv becomes A1_pts.
		Feature a1 = point("TR_point", "A1_pts");
		assertEquals(198100.25, ((Point) a1.GetGeometry()).GetX(), 0);
		assertEquals(452100.5, ((Point) a1.GetGeometry()).GetY(), 0);
		assertEquals("first", a1.GetFieldValue(4).GetAsString());
		// Without a code the point goes to the layer named by R.string.non_point, and a missing
		// height becomes 0.
		Feature a2 = point(main.getString(R.string.non_point) + "_point", "A2_pts");
		assertEquals(0, ((Point) a2.GetGeometry()).GetZ(), 0);
		assertEquals(3, list(pm).getAdapter().getCount());

		add(pm, R.id.btn_mappointadd);
		((View) SearchPoint_Add.m_MapControl.getParent()).findViewById(R.id.rbt_Choice).performClick();
		// ToPixel takes X (east) and then Y (north), the same order as the stored geometry.
		android.graphics.Point pixel = SearchPoint_Add.m_MapControl.ToPixel(198050, 452050);
		TestApp.tap(SearchPoint_Add.m_MapControl, pixel.x, pixel.y);
		// Reads back the map coordinate of that pixel, since rounding to whole pixels moves it
		// slightly away from 198050, 452050.
		Point tapped = SearchPoint_Add.m_MapControl.FromPixel(pixel.x, pixel.y);
		// The tap leaves a popup window, and the first entry of its tracks group is clicked to
		// take the point.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ViewGroup) popup.findViewById(R.id.tracks)).getChildAt(0).performClick();
		TestApp.idle();
		// Only the name and the code are given here; the coordinates come from the tap.
		fillKeyIn("M1", null, null, null, "BM");
		Feature m1 = point("BM_point", "M1");
		// Stored coordinates keep three decimals, so the expected value goes through the same %.3f
		// rounding.
		assertEquals(Double.parseDouble(String.format("%.3f", tapped.GetX())), ((Point) m1.GetGeometry()).GetX(), 0);
		assertEquals(Double.parseDouble(String.format("%.3f", tapped.GetY())), ((Point) m1.GetGeometry()).GetY(), 0);
		assertEquals(4, list(pm).getAdapter().getCount());
	}

	/**
	 * A name already in the job is refused at key-in, and a reserved code too; an imported point
	 * whose name is taken gets the file name once more.
	 */
	@Test
	public void takenNamesAndReservedCodes() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "add-rules-job");
		PointManager pm = openPointManager(main);
		keyIn(pm, "K1", "452000", "198000", "30", "BM");
		// The same name again is refused with a toast, and the layer keeps one feature.
		keyIn(pm, "K1", "452001", "198001", "31", "BM");
		assertEquals(main.getString(R.string.SamePoint_Check), ShadowToast.getTextOfLatestToast());
		// RefMP is refused as a code before any RefMP_point file is written.
		fillKeyIn("K2", "452001", "198001", "31", "RefMP");
		assertEquals(main.getString(R.string.anotherCode), ShadowToast.getTextOfLatestToast());
		assertFalse(new File(Constants.CurrentSettings.getOpenedJobPath(), "RefMP_point.shp").exists());
		assertEquals(1, TestApp.layer("BM_point").GetFeatureCount());

		userFile("twice.csv", "T1,452100,198100,35,BM\n");
		importFile(pm, "twice.csv");
		// The first import already appends "_twice". The second finds T1_twice taken and appends
		// it once more, which gives T1_twice_twice.
		importFile(pm, "twice.csv");
		FeatureDataSet bm = TestApp.layer("BM_point");
		assertEquals(3, bm.GetFeatureCount());
		assertEquals("T1_twice", bm.GetFeature(1).GetFieldValue(0).GetAsString());
		assertEquals("T1_twice_twice", bm.GetFeature(2).GetFieldValue(0).GetAsString());
	}

	private static void userFile(String name, String text) throws Exception {
		File csv = new File(Constants.USERFILE_DIRECTORY, name);
		csv.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(csv);
		// EUC-KR bytes; for this ASCII-only text they are the same as ASCII.
		out.write(text.getBytes("EUC-KR"));
		out.close();
	}

	/** Point manager, add, from file: picks the file in UserFile and loads it. */
	private static void importFile(PointManager pm, String name) {
		add(pm, R.id.btn_pointfileadd);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The picker keeps its file list as the first child of the dialog's custom view.
		ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
		// The ListView is never laid out here, so populateItems creates its rows before they are
		// read and clicked.
		shadowOf(files).populateItems();
		for (int i = 0; i < files.getCount(); i++)
			if (name.equals(files.getItemAtPosition(i)))
				shadowOf(files).performItemClick(i);
		// In this dialog the negative button loads the chosen file; idle then lets the import's
		// posted work finish.
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
	}
}
