/*
 * Starts the virtual receiver with a long press and waits for its epochs to fill the action bar's
 * satellite count and DOP fields. It then stops the receiver with a second long press and checks
 * the fields reset and stay reset.
 */
package kr.co.belteza.SmartTopo.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The virtual receiver, started and stopped by a long press on the GPS icon. */
@RunWith(RobolectricTestRunner.class)
public class CustomActionBarTest {

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void longPressPlaysTheSettingsFoldersNmeaLogUntilPressedAgain() throws Exception {
		MainActivity main = TestApp.start();
		TestSurvey.startVirtualReceiver(main);
		try {
			assertTrue(Constants.ConnectedDevice);
			assertTrue(Constants.boolVirtualLocationMode);
			// the log (Set/NMEA_DATA2.txt of the first-run data) sends an epoch a second
			TestApp.await(() -> text(main, R.id.txt_gpsCount).equals("12"));
			assertEquals("1.5", text(main, R.id.txt_PDOP));
			assertEquals("0.011", text(main, R.id.txt_HDOP));
			assertEquals("0.015", text(main, R.id.txt_VDOP));
		} finally {
			// In finally, so the receiver is stopped even when an assertion fails and no epochs
			// reach later tests.
			main.findViewById(R.id.img_gpsStatus).performLongClick();
		}
		assertFalse(Constants.ConnectedDevice);
		assertFalse(Constants.boolVirtualLocationMode);
		assertEquals("0", text(main, R.id.txt_gpsCount));
		// no epoch comes any more
		Thread.sleep(1500);
		TestApp.idle();
		assertEquals("0", text(main, R.id.txt_gpsCount));
	}
}
