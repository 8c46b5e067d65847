package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirtualStartClassTest {
	private static final String GGA1 = "$GPGGA,023042.00,3731.2345,N,12658.6789,E,4,12,0.8,45.123,M,23.456,M,1.0,0001*72";
	private static final String GGA2 = "$GNGGA,023043.00,3345.6789,S,07012.3456,W,1,07,1.5,12.5,M,-3.2,M,,*53";
	private static final String GSA = "$GNGSA,A,3,02,05,12,15,18,24,25,29,,,,,1.6,0.8,1.4*25";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void playsTheLogAnEpochASecondInTheFormTheActionBarReadsUntilStopped() throws Exception {
		String settings = Constants.SETTINGS_DIRECTORY;
		Constants.SETTINGS_DIRECTORY = folder.getRoot().getPath();
		try {
			FileWriter log = new FileWriter(new File(folder.getRoot(), "NMEA_DATA2.txt"));
			log.write(GGA1 + "\r\n" + GSA + "\r\n" + GGA2 + "\r\n");
			log.close();
			final List<String> epochs = new ArrayList<String>();
			VirtualStartClass receiver = new VirtualStartClass(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					epochs.add(msg.obj.toString());
				}
			});
			receiver.StartService();
			for (int i = 0; i < 300 && epochs.size() < 2; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			receiver.StopService();
			assertEquals("##" + GGA1 + "##" + GSA, epochs.get(0));
			assertEquals("##" + GGA2, epochs.get(1));
			// split as the action bar splits it
			assertTrue(new NMEA_Parser().SetGGA(epochs.get(0).split("##")[1]));

			Thread.sleep(1500);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(2, epochs.size());
		} finally {
			Constants.SETTINGS_DIRECTORY = settings;
		}
	}
}
