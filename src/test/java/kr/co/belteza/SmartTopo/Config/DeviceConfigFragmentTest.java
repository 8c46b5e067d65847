/*
 * Connects a receiver from Settings, Device through the TestSurvey helpers, with
 * ShadowReceiverDevice in place of the class it shadows. The search lists a device, and connecting
 * its row opens a port whose OutputStream the test writes NMEA epochs into. The action bar and the
 * position popup then show what those epochs carry. A second device is refused and leaves no
 * driver behind.
 */
package kr.co.belteza.SmartTopo.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.OutputStream;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A receiver connected over Bluetooth from Settings, Device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class DeviceConfigFragmentTest {

	private static MainActivity deviceScreen() {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_Device).performClick();
		TestApp.idle();
		return main;
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void nmeaReceiverFoundBySearchConnectsAndItsEpochsReachTheActionBar() throws Exception {
		MainActivity main = deviceScreen();
		assertTrue(MainActivity.getNowFragment() instanceof DeviceConfigFragment);
		OutputStream receiver = TestSurvey.port(TestSurvey.found(main, "PM700 GNSS", "00:11:22:33:AA:BB"));
		TestSurvey.connectLastRow(main);
		TestApp.await(() -> Constants.ConnectedDevice);

		assertEquals("PM700 GNSS " + main.getString(R.string.Succeed_connection), ShadowToast.getTextOfLatestToast());
		assertFalse(Constants.isTotalStation);
		assertFalse(Constants.TP_SDK_use);
		// The device is remembered as its name, a newline, then its address.
		assertEquals("PM700 GNSS\n00:11:22:33:AA:BB", Constants.CurrentSettings.getBluetoothDevices().get(0));

		TestSurvey.epoch(receiver, "3733.9900", "12658.6800");
		assertEquals("12", text(main, R.id.txt_gpsCount));
		assertEquals("1.5", text(main, R.id.txt_PDOP));
		// GST: sqrt(0.008^2 + 0.007^2) horizontally, 0.015 vertically
		assertEquals("0.011", text(main, R.id.txt_HDOP));
		assertEquals("0.015", text(main, R.id.txt_VDOP));

		// a tap on the GPS icon shows the position, which the next epoch fills in
		main.findViewById(R.id.img_gpsStatus).performClick();
		// The first tap opens the popup; the epoch sent after it fills the popup in.
		PopupWindow position = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSurvey.epoch(receiver, "3733.9900", "12658.6800");
		// 3733.9900 is 37 degrees 33.99 minutes, and 0.99 x 60 = 59.4 seconds. 12658.6800 is 126
		// degrees 58.68 minutes, and 0.68 x 60 = 40.8 seconds.
		assertEquals("37\u02da 33\u00b4 59.4000\u02dd ", ((TextView) position.getContentView().findViewById(R.id.txt_action_lat)).getText().toString());
		assertEquals("126\u02da 58\u00b4 40.8000\u02dd ", ((TextView) position.getContentView().findViewById(R.id.txt_action_lon)).getText().toString());
		position.dismiss();

		// Switching the receiver off drops the connection and resets the satellite count.
		TestSurvey.switchOff(receiver);
		assertFalse(Constants.ConnectedDevice);
		assertEquals("0", text(main, R.id.txt_gpsCount));
	}

	/** An SDK receiver needs the instrument SDK's licence, which is not here: it is refused. */
	@Test
	public void sdkReceiverIsRefusedWithoutItsLicence() throws Exception {
		MainActivity main = deviceScreen();
		TestSurvey.found(main, "R10 5840123", "00:11:22:33:AA:CC");
		TestSurvey.connectLastRow(main);
		TestApp.idle();

		// No connection, no SDK flag and no driver manager remain after the refusal.
		assertFalse(Constants.ConnectedDevice);
		assertFalse(Constants.TP_SDK_use);
		assertNull(Constants.driverManager);
		// The toast is compared with an escaped literal rather than a resource string.
		assertEquals("\uc7a5\ube44 \uc5f0\uacb0\uc5d0 \uc2e4\ud328 \ud558\uc600\uc2b5\ub2c8\ub2e4.", ShadowToast.getTextOfLatestToast());
		// after four tries the app asks to restart the receiver; its button starts the count anew
		Dialog reset = ShadowDialog.getLatestDialog();
		assertTrue(reset.isShowing());
		// A single connect already leaves the count at 4, so the tries happen inside that one
		// call.
		assertEquals(4, Constants.licensecount);
		reset.findViewById(R.id.btn_yes).performClick();
		assertEquals(0, Constants.licensecount);
	}
}
