/*
 * Drives the point manager dialog as a user would, through helpers from TestPoints, and checks
 * both the rows it lists and the features in the job's layers. Each test starts the app, opens a
 * new job and keys in or writes points before acting. Most tests use the list's checkable mode,
 * where rows are chosen by clicking before the delete button is pressed. The tests cover listing,
 * filtering by name, editing, deleting single and checked points, refusing to delete calibration
 * points, and refusing to delete a line vertex.
 */
package kr.co.belteza.SmartTopo.PointManager;

import static kr.co.belteza.SmartTopo.TestPoints.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointManagerTest {

	/**
	 * The point manager lists the job's points, filters them by name, saves an edit into
	 * the point's layer and moves a deleted point into <code>_point_deleted.
	 */
	@Test
	public void listsSearchesEditsAndDeletesPoints() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "pm-job");
		PointManager pm = openPointManager(main);
		// The first number keyed in is stored as the geometry's Y and the second as its X, as the
		// asserts on P1 and P2 below show.
		keyIn(pm, "P1", "452000.5", "198000.25", "31.5", "BM");
		keyIn(pm, "P2", "452010", "198010", "32", "BM");
		keyIn(pm, "Q1", "452020", "198020", "33", "CP");

		// Rows appear in the order the points were keyed in: P1, P2, Q1.
		ListView lv = list(pm);
		assertEquals(3, lv.getAdapter().getCount());
		View row = lv.getChildAt(0);
		assertEquals("P1", text(row, R.id.txt_Point));
		// The row shows three decimals, so the keyed 452000.5 is listed as 452000.500.
		assertEquals("452000.500", text(row, R.id.txt_X));
		assertEquals("198000.250", text(row, R.id.txt_Y));
		assertEquals("BM", text(row, R.id.txt_Code));

		EditText search = (EditText) pm.getDialog().findViewById(R.id.edt_pointNameInTheTop);
		search.setText("P");
		// The filter "P" keeps P1 and P2 and drops Q1; clearing it brings all three back.
		assertEquals(2, list(pm).getAdapter().getCount());
		search.setText("");
		assertEquals(3, list(pm).getAdapter().getCount());

		// In these tests the second number 0 opens the info dialog, tagged POINTMANAGERINFO, for
		// that row; 1 puts the list into checking rows for delete.
		contextMenu(pm, 0, 0);
		View edit = ((DialogFragment) MainActivity.findFragmentByTAG("POINTMANAGERINFO")).getView();
		((EditText) edit.findViewById(R.id.edt_addZ)).setText("40.25");
		((EditText) edit.findViewById(R.id.edt_addNote)).setText("moved");
		edit.findViewById(R.id.btn_edit).performClick();
		TestApp.idle();
		Feature p1 = point("BM_point", "P1");
		assertEquals(40.25, ((Point) p1.GetGeometry()).GetZ(), 1e-9);
		assertEquals(198000.25, ((Point) p1.GetGeometry()).GetX(), 1e-9);
		// Field 4 of the point feature holds the note typed in the dialog.
		assertEquals("moved", p1.GetFieldValue(4).GetAsString());
		// The list row is refreshed after the edit and shows the new height with three decimals.
		assertEquals("40.250", text(list(pm).getChildAt(0), R.id.txt_Z));

		contextMenu(pm, 1, 1);
		shadowOf(list(pm)).performItemClick(1);
		pm.getDialog().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();
		assertEquals(2, list(pm).getAdapter().getCount());
		// A deleted point leaves its code's layer and is written to the same layer name ending in
		// _deleted.
		assertNull(point("BM_point", "P2"));
		Feature p2 = point("BM_point_deleted", "P2");
		assertEquals(452010, ((Point) p2.GetGeometry()).GetY(), 1e-9);
		// Field 2 of the deleted copy holds the delete_point_name text.
		assertEquals(main.getString(R.string.delete_point_name), p2.GetFieldValue(2).GetAsString());
	}

	/**
	 * Multi-delete refuses the whole choice while one point carries the calibration note; on a
	 * list filtered by name it deletes the checked rows and the filter stays.
	 */
	@Test
	public void deleteRefusesCalibrationPointsAndKeepsTheFilter() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "pm-del-job");
		PointManager pm = openPointManager(main);
		keyIn(pm, "P1", "452000", "198000", "30", "BM");
		keyIn(pm, "P2", "452010", "198010", "30", "BM");
		keyIn(pm, "P3", "452020", "198020", "30", "BM");
		keyIn(pm, "Q1", "452030", "198030", "30", "BM");
		// Row 2 is P3, so P3 is the point that gets the calibration note.
		contextMenu(pm, 2, 0);
		View edit = ((DialogFragment) MainActivity.findFragmentByTAG("POINTMANAGERINFO")).getView();
		((EditText) edit.findViewById(R.id.edt_addNote)).setText(main.getString(R.string.Calibration));
		edit.findViewById(R.id.btn_edit).performClick();
		TestApp.idle();

		((EditText) pm.getDialog().findViewById(R.id.edt_pointNameInTheTop)).setText("P");
		// With the filter "P", the list holds P1, P2 and P3, so rows 1 and 2 are P2 and P3.
		contextMenu(pm, 1, 1);
		shadowOf(list(pm)).performItemClick(1);
		shadowOf(list(pm)).performItemClick(2);
		pm.getDialog().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();
		// The whole choice is refused because P3 is among the checked rows, so all four points
		// stay.
		assertEquals(main.getString(R.string.msg_no_delete_calibration), ShadowToast.getTextOfLatestToast());
		assertEquals(4, TestApp.layer("BM_point").GetFeatureCount());

		// Clicking row 2 again unchecks P3, which leaves only P2 checked.
		shadowOf(list(pm)).performItemClick(2);
		pm.getDialog().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();
		assertNull(point("BM_point", "P2"));
		assertEquals(3, TestApp.layer("BM_point").GetFeatureCount());
		ListView lv = list(pm);
		assertEquals(2, lv.getAdapter().getCount());
		// Q1 is still hidden after the delete, so the filter stays: the list is P1 and P3.
		assertEquals("P3", ((BasicVO) lv.getAdapter().getItem(1)).getDATA_1());
	}

	/**
	 * On a list filtered by name, a second delete after a first one removes the row that is
	 * checked in the shortened list, not the one that stood there before.
	 */
	@Test
	public void aSecondDeleteOnAFilteredListRemovesTheCheckedRow() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "pm-del2-job");
		PointManager pm = openPointManager(main);
		keyIn(pm, "P1", "452000", "198000", "30", "BM");
		keyIn(pm, "P2", "452010", "198010", "30", "BM");
		keyIn(pm, "P3", "452020", "198020", "30", "BM");
		((EditText) pm.getDialog().findViewById(R.id.edt_pointNameInTheTop)).setText("P");
		// Checks P1 in the filtered list P1, P2, P3 and deletes it.
		contextMenu(pm, 0, 1);
		shadowOf(list(pm)).performItemClick(0);
		pm.getDialog().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();

		// The shortened list is now P2, P3, so row 1 is P3.
		contextMenu(pm, 1, 1);
		shadowOf(list(pm)).performItemClick(1);
		pm.getDialog().findViewById(R.id.btn_deletePoint).performClick();
		TestApp.idle();
		assertNull(point("BM_point", "P3"));
		assertEquals(452010, ((Point) point("BM_point", "P2").GetGeometry()).GetY(), 1e-9);
	}

	/**
	 * A listed point with four decimals that is a vertex of a line of its code stays when deleted
	 * from its info dialog.
	 */
	@Test
	public void aLineVertexWithFourDecimalsIsKeptOnDelete() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "pm-vertex-job");
		// Creates the BM_point and BM_polyline layers that are looked up by name below.
		FunctionClass.CreateLayer(16, "BM");
		FeatureDataSet points = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("BM_point")).GetDataSet();
		FeatureDataSet lines = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("BM_polyline")).GetDataSet();
		FeatureDataSource source = (FeatureDataSource) points.GetDataSource();
		// Points and the line are written straight to the layers in one edit session, so no row is
		// keyed in through the dialog.
		source.StartEdit();
		Feature p1 = points.NewFeature();
		p1.SetFieldValue(0, new DataString("P1"));
		p1.SetFieldValue(1, new DataString("BM"));
		p1.SetGeometry(new Point(198000.5678, 452000.1234, 30));
		p1.Save();
		Polyline line = new Polyline(false, true);
		// The line's first vertex matches P1 exactly to four decimals.
		line.AddPoint(0, 198000.5678, 452000.1234);
		line.AddPoint(0, 198010, 452010);
		Feature l1 = lines.NewFeature();
		l1.SetGeometry(line);
		l1.Save();
		source.StopEdit(true);

		PointManager pm = openPointManager(main);
		contextMenu(pm, 0, 0);
		((DialogFragment) MainActivity.findFragmentByTAG("POINTMANAGERINFO")).getView().findViewById(R.id.btn_delete).performClick();
		TestApp.idle();
		// The refusal toast is shown and P1 stays in its layer because it is a vertex of a BM
		// line.
		assertEquals(main.getString(R.string.notPointDelete), ShadowToast.getTextOfLatestToast());
		assertNotNull(point("BM_point", "P1"));
	}
}
