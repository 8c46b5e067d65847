/*
 * Runs VRSClass against a local NtripCaster stub under Robolectric. StartVRS takes the connection
 * fields and a GGA line. Correction bytes arrive through vrsHandler, status texts through
 * infoHandler, and anything posted to checkHandler is collected too. Each handler appends to a
 * stream or list, and the tests poll these with TestApp.await because the connection works apart
 * from the test's own steps. The caster is closed in finally, so its port is released even when an
 * assertion fails.
 */
package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.stubs.NtripCaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VRSClassTest {
	/**
	 * Sent with each start; it ends in CRLF, as a receiver line does.
	 */
	private static final String GGA = "$GPGGA,023042.00,3731.2345,N,12658.6789,E,4,12,0.8,45.123,M,23.456,M,1.0,0001*72\r\n";
	/**
	 * One frame the stub serves. The tests only count its length, 10 bytes, in the collected
	 * stream.
	 */
	private static final byte[] RTCM = { (byte) 0xD3, 0x00, 0x04, 0x3E, (byte) 0xD0, 0x00, 0x03, 0x12, 0x34, 0x56 };

	private final ByteArrayOutputStream corrections = new ByteArrayOutputStream();
	private final List<Object> info = new ArrayList<Object>();
	private final List<Object> checks = new ArrayList<Object>();
	/**
	 * Messages land on the main looper. Each handler only records msg.obj, so the test sees
	 * exactly what VRSClass posted.
	 */
	private final Handler vrsHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			byte[] bytes = (byte[]) msg.obj;
			corrections.write(bytes, 0, bytes.length);
		}
	};
	private final Handler infoHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			info.add(msg.obj);
		}
	};
	private final Handler checkHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			checks.add(msg.obj);
		}
	};

	/**
	 * Builds the connection VO: DATA_1 user, DATA_2 password, DATA_3 port as text, DATA_4 host,
	 * DATA_5 mount point. These must agree with what the stub was built with.
	 */
	private static BasicVO connection(String password, int port) {
		BasicVO vo = new BasicVO();
		vo.setDATA_1("surveyor");
		vo.setDATA_2(password);
		vo.setDATA_3(String.valueOf(port));
		vo.setDATA_4("127.0.0.1");
		vo.setDATA_5("MP1");
		return vo;
	}

	/**
	 * The caster refuses wrong credentials: the start is reported failed and no correction comes.
	 * A stream the user stops is no dropped stream: nothing is told to start it again.
	 */
	@Test
	public void aWrongPasswordIsRefusedAndAStopStartsNothingAgain() throws Exception {
		// Two frames queued: the later good login should deliver both, 20 bytes in all.
		NtripCaster caster = new NtripCaster("MP1", "surveyor", "secret", RTCM, RTCM);
		try {
			VRSClass vrs = new VRSClass(RuntimeEnvironment.getApplication(), vrsHandler, null, infoHandler, checkHandler);
			vrs.StartVRS(connection("wrong", caster.getPort()), GGA);
			// Waits both for the start flag and for two reports in info, and the next assert
			// expects both reports to carry the same refusal text.
			TestApp.await(() -> vrs.CheckVRS_start && info.size() >= 2);
			assertTrue(vrs.getCheck_VRS);
			assertEquals(Arrays.asList((Object) "비정상", "비정상"), info);
			assertEquals(0, corrections.size());
			vrs.StopService();

			vrs.StartVRS(connection("secret", caster.getPort()), GGA);
			// 2 × 10 bytes: both frames arrived, concatenated in the corrections stream.
			TestApp.await(() -> corrections.size() >= 2 * RTCM.length);
			vrs.StopService();
			// The stop is confirmed through getInformation, not through a handler message.
			TestApp.await(() -> "Correction signal has stopped!!".equals(vrs.getInformation()));
			assertEquals(0, checks.size());
		} finally {
			caster.close();
		}
	}

	/** Where decimals are written with a comma, the stream goes on after the distance check. */
	@Test
	public void correctionsKeepComingWhereDecimalsAreWrittenWithAComma() throws Exception {
		// The default locale is process-wide. It is restored in finally so that later tests format
		// numbers with the usual decimal point.
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		NtripCaster caster = new NtripCaster("MP1", "surveyor", "secret", RTCM, RTCM, RTCM, RTCM);
		try {
			VRSClass vrs = new VRSClass(RuntimeEnvironment.getApplication(), vrsHandler, null, infoHandler, checkHandler);
			vrs.StartVRS(connection("secret", caster.getPort()), GGA);
			// Four frames, 40 bytes: the stream went on after the distance check.
			TestApp.await(() -> corrections.size() >= 4 * RTCM.length);
			vrs.StopService();
		} finally {
			Locale.setDefault(before);
			caster.close();
		}
	}
}
