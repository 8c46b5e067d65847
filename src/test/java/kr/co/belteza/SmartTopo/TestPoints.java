/*
 * Point-manager helpers built on TestApp. newJob makes a job in a chosen coordinate system, and
 * openPointManager opens the PointManager fragment from the job dialog. add, keyIn and fillKeyIn
 * enter points through its dialogs, list and contextMenu drive its list, and point reads a saved
 * point back through TestApp.layer. Each click is followed by idling the main looper, so the next
 * lookup sees the dialog or fragment it opened. Dialogs are taken as the latest one shown, so
 * steps must run in the order the screens open.
 */
package kr.co.belteza.SmartTopo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;

import kr.co.belteza.SmartTopo.PointManager.PointManager;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.QueryFilter;

import org.robolectric.shadows.ShadowDialog;

/**
 * A job filled the way a user does it: the point manager keys points in. Points are read back
 * from copies of their layers' files on disk.
 */
public class TestPoints {

	/** Main menu, general survey, job, new job in the coordinate system of that radio button. */
	public static void newJob(MainActivity main, String name, int coordinateSystem) {
		TestApp.jobDialog(main).findViewById(R.id.btn_job_new).performClick();
		TestApp.idle();
		((EditText) main.findViewById(R.id.edt_job_name)).setText(name);
		main.findViewById(R.id.btn_coord_system).performClick();
		// The dialog opened by the coordinate-system button is passed through its first button;
		// the next latest dialog holds the radio button given by coordinateSystem.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_first_button).performClick();
		TestApp.idle();
		ShadowDialog.getLatestDialog().findViewById(coordinateSystem).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();
	}

	public static PointManager openPointManager(MainActivity main) {
		TestApp.jobDialog(main).findViewById(R.id.btn_job_pointmanager).performClick();
		TestApp.idle();
		// The fragment is found by its tag after the idle let the transaction commit.
		return (PointManager) MainActivity.findFragmentByTAG(PointManager.TAG);
	}

	/** The point manager's add dialog, then one of its buttons (key-in, file, map). */
	public static void add(PointManager pm, int button) {
		pm.getDialog().findViewById(R.id.btn_Add).performClick();
		TestApp.idle();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		TestApp.idle();
	}

	/** Point manager, add, key-in: one point in X(N), Y(E), Z under a code. */
	public static void keyIn(PointManager pm, String name, String x, String y, String z, String code) {
		add(pm, R.id.btn_pointadd);
		fillKeyIn(name, x, y, z, code);
	}

	/** Fills the open key-in dialog and presses OK; null leaves a field as the dialog set it. */
	public static void fillKeyIn(String name, String x, String y, String z, String code) {
		View v = ((DialogFragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG")).getView();
		String[] values = { name, x, y, z, code };
		int[] ids = { R.id.edt_DATA1, R.id.edt_DATA2, R.id.edt_DATA3, R.id.edt_DATA4, R.id.edt_DATA5 };
		// The values array and the ids array are paired by index: name, X, Y, Z and code go to
		// DATA1 to DATA5 in that order.
		for (int i = 0; i < ids.length; i++)
			if (values[i] != null)
				((EditText) v.findViewById(ids[i])).setText(values[i]);
		v.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();
	}

	public static ListView list(PointManager pm) {
		TestApp.idle();
		return (ListView) pm.getDialog().findViewById(R.id.lv_point_manager);
	}

	/** Long-presses a row of the list and picks an entry of its context menu. */
	public static void contextMenu(PointManager pm, int row, int entry) {
		ListView lv = list(pm);
		// getChildAt counts only the rows on screen, so the list position is shifted by the first
		// visible one; row 5 with row 3 first shown is child 2.
		lv.getChildAt(row - lv.getFirstVisiblePosition()).performLongClick();
		TestApp.idle();
		ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The entry is the item's index in the context menu's list.
		shadowOf(menu).performItemClick(entry);
		TestApp.idle();
	}

	public static String text(View parent, int id) {
		return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
	}

	/** The point of that name in a layer read back from disk, or null. */
	public static Feature point(String layer, String name) throws IOException {
		FeatureDataSet set = TestApp.layer(layer);
		// The search filters on the Pointname field; when the layer files are missing, null is
		// returned before any search.
		FeatureCursor cursor = set == null ? null : set.Search(QueryFilter.CreateQueryFilter("Pointname = '" + name + "'"), null);
		if (cursor == null)
			return null;
		cursor.MoveFirst();
		return cursor.MoveNext();
	}
}
