/*
 * Drives FileList under Robolectric against a temporary folder. setPath lists one folder filtered
 * by a kind string. A click on a row opens a folder, goes back with "..", or reports a chosen file
 * to the listeners. The rows helper reads the adapter's labels in order and click finds a row by
 * its label, so every assertion compares visible labels. Folder rows carry a trailing slash and
 * come before the files.
 */
package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileListTest {

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards, so the two tests
	 * never see each other's files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects every adapter item in adapter order; the cast to String means FileList's items are
	 * the row labels themselves.
	 */
	private static List<String> rows(FileList list) {
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	private static void click(FileList list, String row) {
		// The label must be in the list: indexOf gives -1 for a missing label, and that -1 is
		// passed on unchanged.
		int position = rows(list).indexOf(row);
		// There is no real row view, so null is passed, and the position also serves as the row
		// id.
		list.performItemClick(null, position, position);
	}

	/**
	 * The import dialogs list one folder for their kind of file: calibration files for the
	 * calibration dialogs, CSV and shapefiles for the stake-out import, CSV for points and roads.
	 */
	@Test
	public void listsTheFolderFilteredByTheDialogsKind() throws Exception {
		File dir = folder.getRoot();
		for (String name : new String[] { "base.cal", "points.csv", "job_StakeOutList_point.shp", "notes.txt" }) {
			new File(dir, name).createNewFile();
		}
		// A subfolder appears in every kind's listing as "old/", ahead of the files.
		new File(dir, "old").mkdir();
		FileList list = new FileList(RuntimeEnvironment.getApplication());

		// The third call passes the path without a trailing slash, so setPath takes both forms.
		list.setPath(dir.getPath() + "/", "calibration");
		assertEquals(List.of("old/", "base.cal"), rows(list));
		list.setPath(dir.getPath() + "/", "StakeOut");
		// StakeOut takes the shapefile and the CSV. Within files the order follows the names
		// ("job_..." before "points.csv"). notes.txt matches no kind and never appears.
		assertEquals(List.of("old/", "job_StakeOutList_point.shp", "points.csv"), rows(list));
		list.setPath(dir.getPath(), "Add_Layer");
		assertEquals(List.of("old/", "points.csv"), rows(list));
	}

	/**
	 * A file row reports its folder and name, which the dialogs join into the path they load; a
	 * folder row opens it, and ".." goes back, but not above the first folder.
	 */
	@Test
	public void reportsTheChosenFileAndFolderChanges() throws Exception {
		File dir = folder.getRoot();
		new File(dir, "old").mkdir();
		new File(dir, "old/2019.csv").createNewFile();
		final List<String> events = new ArrayList<String>();
		FileList list = new FileList(RuntimeEnvironment.getApplication());
		// The starting listing has no ".." row, because the list never goes above the folder it
		// was set to.
		list.setPath(dir.getPath() + "/", "Add_Layer");
		list.setOnPathChangedListener(new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
				events.add("path " + path);
			}
		});
		list.setOnFileSelected(new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String name) {
				events.add("file " + path + name);
			}
		});

		// Opening old/ reports the root plus "old/" to the path listener, and ".." becomes the
		// first row.
		click(list, "old/");
		assertEquals(List.of("..", "2019.csv"), rows(list));
		// A file click reports the folder and the name separately. Joined, they equal the
		// java.io.File path of old/2019.csv.
		click(list, "2019.csv");
		click(list, "..");
		assertEquals(List.of("old/"), rows(list));

		String root = dir.getPath() + "/";
		// Exactly three events, in click order. The ".." click reports the root path again and
		// gives no file event.
		assertEquals(List.of("path " + root + "old/", "file " + new File(dir, "old/2019.csv").getPath(),
				"path " + root), events);
	}
}
