/*
 * Starts the app for the first time on fresh external storage, runs LoginFunctionClass's loading
 * and checks that the bundled data was unpacked, the zip removed and MainActivity started.
 */
package kr.co.belteza.SmartTopo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import kr.co.belteza.SmartTopo.Common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginFunctionClassTest {

	/**
	 * The first start copies the asset SmartTopo.zip to external storage and unpacks it into
	 * SmartTopo/ (EUC-KR names), where the checks of outdated data then pass and the next screen
	 * starts.
	 */
	@Test
	public void firstStartUnpacksTheBundledData() throws Exception {
		// a first start: no data from an earlier test
		TestApp.forget();
		// Mounts an empty external storage and returns its root, where the zip copy is then looked
		// for.
		File ext = TestApp.mountExternalStorage();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoginFunctionClass login = new LoginFunctionClass(activity, new Intent(activity, MainActivity.class), true);
		// loadSettingClass is an inner class, so its instance is bound to login.
		LoginFunctionClass.loadSettingClass checks = login.new loadSettingClass();
		// Before loading, the shapefile check fails, which shows that no data is present yet.
		assertFalse(checks.checkNewversionSHP());

		login.getLoadSetting();
		// The looper must idle so that posted work, including the start of MainActivity, has run.
		shadowOf(getMainLooper()).idle();

		assertTrue(checks.checkNewversionSHP());
		assertTrue(checks.checkNMEAFile());
		assertTrue(checks.checkMediaFile());
		// A symbol file with a Korean name shows that the EUC-KR entry names were decoded.
		assertTrue(new File(Constants.CODE_DIRECTORY + "/symbol/없음.png").exists());
		assertFalse(new File(ext, "SmartTopo.zip").exists());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
