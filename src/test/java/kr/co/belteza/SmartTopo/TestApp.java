package kr.co.belteza.SmartTopo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopo.Modules.Settings;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app in tests as a user does: external storage mounted where Common.Constants points,
 * background tasks run in place, the launcher, the first-run data, then MainActivity in demo mode.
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

	/** Runs the launcher and returns the intent it starts MainActivity with. */
	public static Intent launch() {
		mountExternalStorage();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle();
		return shadowOf(splash).getNextStartedActivity();
	}

	/**
	 * The app from its launcher to MainActivity showing the main menu, its screen history and
	 * settings and receiver state as new as in a new process (an earlier test's screens would
	 * steer Back, its settings stay where the files hold none, its instrument would stay connected).
	 */
	public static MainActivity start() {
		MainActivity.fragmentMonitor = FragmentMonitor.newInstance();
		Constants.CurrentSettings = new Settings();
		Constants.ConnectedDevice = false;
		Constants.checkVirtualDevice = false;
		Constants.isTotalStation = false;
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
		idle();
		return main;
	}

	public static void idle() {
		shadowOf(getMainLooper()).idle();
	}
}
