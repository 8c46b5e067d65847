package kr.co.belteza.SmartTopo.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.stream.Stream;

import UserObject.DatabaseHelper;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The job screens, reached as a user does: General survey, Job, then a button of the job dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** Taps the job dialog's button and returns the fragment put on screen. */
	static <T> T jobMenu(MainActivity main, int button) {
		main.findViewById(R.id.btn_GenSurvey).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Job).performClick();
		TestApp.idle();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		TestApp.idle();
		return (T) MainActivity.getNowFragment();
	}

	static void tap(Dialog d, int id) {
		d.findViewById(id).performClick();
		TestApp.idle();
	}

	static String gmf(String job) throws Exception {
		return new String(Files.readAllBytes(new File(Constants.JOB_DIRECTORY, job + "/" + job + ".gmf").toPath()), "EUC-KR");
	}

	/** The app's folder goes, so that the next test starts from a first start too. */
	@After
	public void removeAppFolder() throws Exception {
		try (Stream<Path> files = Files.walk(new File(Constants.JOB_DIRECTORY).getParentFile().toPath())) {
			files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	@Test
	public void createJob() throws Exception {
		MainActivity main = TestApp.start();
		JobConfigFragment f = jobMenu(main, R.id.btn_job_new);
		((EditText) f.getView().findViewById(R.id.edt_job_name)).setText("NewJob1");
		f.getView().findViewById(R.id.btn_coord_system).performClick();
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
		assertEquals(8, Constants.COORDINATE_VALUE);
		HashMap<String, String> where = new HashMap<String, String>();
		where.put("device", Constants._Device);
		Cursor row = DatabaseHelper.selectTable("SmartTopoDB", where);
		assertTrue(row.moveToFirst());
		assertEquals("NewJob1", row.getString(row.getColumnIndex("lastjob")));
		ListView drawerJobs = (ListView) main.findViewById(R.id.lv_OpenJobList);
		assertEquals("NewJob1", drawerJobs.getAdapter().getItem(0));
		assertTrue(main.findViewById(R.id.btn_GenSurvey).isShown());
	}
}
