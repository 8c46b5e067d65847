package kr.co.belteza.SmartTopo.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 29: the virtual receiver, started and stopped by a long press on the GPS icon. */
@RunWith(RobolectricTestRunner.class)
public class CustomActionBarTest {

	@After
	public void forget() throws Exception {
		TestSurvey.forget();
	}

	/** Answers the virtual receiver's question with Yes. */
	public static void startVirtualReceiver(MainActivity main) {
		main.findViewById(R.id.img_gpsStatus).performLongClick();
		TestApp.idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void longPressPlaysTheSettingsFoldersNmeaLogUntilPressedAgain() {
		MainActivity main = TestApp.start();
		startVirtualReceiver(main);
		try {
			assertTrue(Constants.ConnectedDevice);
			assertTrue(Constants.boolVirtualLocationMode);
			// the log (Set/NMEA_DATA2.txt of the first-run data) sends an epoch a second
			TestSurvey.idle(1500);
			assertEquals("12", text(main, R.id.txt_gpsCount));
			assertEquals("1.5", text(main, R.id.txt_PDOP));
			assertEquals("0.011", text(main, R.id.txt_HDOP));
			assertEquals("0.015", text(main, R.id.txt_VDOP));
		} finally {
			main.findViewById(R.id.img_gpsStatus).performLongClick();
		}
		assertFalse(Constants.ConnectedDevice);
		assertFalse(Constants.boolVirtualLocationMode);
		assertEquals("0", text(main, R.id.txt_gpsCount));
		TestSurvey.idle(1500);
		assertEquals("0", text(main, R.id.txt_gpsCount));
	}
}
