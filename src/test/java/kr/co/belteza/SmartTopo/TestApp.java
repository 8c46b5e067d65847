package kr.co.belteza.SmartTopo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopo.Modules.Settings;

import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in tests as a user does: external storage mounted where Common.Constants points,
 * background tasks run in place, the launcher, the first-run data, then MainActivity in demo mode.
 * Also what every app test shares: a job made on the job screen, a layer read back from its
 * files, taps, and waits for other threads.
 */
public class TestApp {

	/** External storage, mounted at the folder Constants' paths were made from. */
	public static File mountExternalStorage() {
		File ext = new File(Constants.JOB_DIRECTORY).getParentFile().getParentFile();
		ext.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(ext.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return ext;
	}

	/**
	 * External storage as a new device has it: empty. The tests of one JVM share that folder, and
	 * what an earlier test left there (its jobs, the common settings naming its open job, its
	 * calibration) would steer the next one.
	 */
	public static void forget() {
		File ext = new File(Constants.JOB_DIRECTORY).getParentFile().getParentFile();
		if (ext.exists())
			try (Stream<Path> files = Files.walk(ext.toPath())) {
				for (Path file : files.sorted(Comparator.reverseOrder()).toArray(Path[]::new))
					Files.delete(file);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
	}

	/** Runs the launcher and returns the intent it starts MainActivity with. */
	public static Intent launch() {
		mountExternalStorage();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle();
		return shadowOf(splash).getNextStartedActivity();
	}

	/** The app's first start on a device: from {@link #forget() empty storage}, then {@link #restart()}. */
	public static MainActivity start() {
		forget();
		return restart();
	}

	/**
	 * The app from its launcher to MainActivity showing the main menu, its screen history and
	 * settings and receiver state as new as in a new process (an earlier test's screens would
	 * steer Back, its settings stay where the files hold none, its instrument would stay connected
	 * and its preview on).
	 * Its files stay as the last run left them.
	 */
	public static MainActivity restart() {
		MainActivity.fragmentMonitor = FragmentMonitor.newInstance();
		Constants.CurrentSettings = new Settings();
		Constants.ConnectedDevice = false;
		Constants.checkVirtualDevice = false;
		Constants.isTotalStation = false;
		Constants.preview = false;
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
		idle();
		return main;
	}

	public static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Runs the main looper until the condition holds, so other threads' messages arrive (at most
	 * 20 s), then once more for what they posted with it.
	 */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.nanoTime() + 20_000_000_000L;
		for (idle(); !condition.call(); idle()) {
			assertTrue("condition not reached in 20 s", System.nanoTime() < end);
			Thread.sleep(10);
		}
		idle();
	}

	/** The job dialog of the general survey menu, opened from the main menu. */
	public static Dialog jobDialog(MainActivity main) {
		main.findViewById(R.id.btn_GenSurvey).performClick();
		idle();
		main.findViewById(R.id.btn_Job).performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * From the main menu: job management, "new job", the name, "generate", with the job screen's
	 * other settings as they come. The job is open and the app back on the main menu.
	 */
	public static void newJob(MainActivity main, String name) {
		jobDialog(main).findViewById(R.id.btn_job_new).performClick();
		idle();
		((EditText) main.findViewById(R.id.edt_job_name)).setText(name);
		main.findViewById(R.id.btn_generate_job).performClick();
		idle();
	}

	/** A tap at that pixel of a view, the map for instance. */
	public static void tap(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** A layer of the open job as its files hold it; null when there is none. */
	public static FeatureDataSet layer(String name) throws IOException {
		return layer(new File(Constants.CurrentSettings.getOpenedJobPath()), name);
	}

	/**
	 * A layer in a folder as its files hold it: copies of them read by the map engine's SHAPE
	 * driver (which keeps one data set a file, the one the app edits); null when there is none.
	 */
	public static FeatureDataSet layer(File dir, String name) throws IOException {
		File copy = Files.createTempDirectory("layer").toFile();
		for (String extension : new String[] { ".shp", ".shx", ".dbf" }) {
			File file = new File(dir, name + extension);
			if (!file.exists())
				return null;
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
		}
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute("DIR", new DataString(copy.getPath()));
		return (FeatureDataSet) new DataSourceFactory().CreateDataSource(parameters).OpenDataSet(name);
	}
}
