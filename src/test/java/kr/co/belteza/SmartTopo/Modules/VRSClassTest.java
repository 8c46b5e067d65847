package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.stubs.NtripCaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VRSClassTest {
	private static final String GGA = "$GPGGA,023042.00,3731.2345,N,12658.6789,E,4,12,0.8,45.123,M,23.456,M,1.0,0001*72\r\n";
	/** Two epochs of corrections, as a caster sends them one a second. */
	private static final byte[] RTCM = { (byte) 0xD3, 0x00, 0x04, 0x3E, (byte) 0xD0, 0x00, 0x03, 0x12, 0x34, 0x56 };
	private static final byte[] RTCM2 = { (byte) 0xD3, 0x00, 0x04, 0x3E, (byte) 0xD0, 0x00, 0x04, 0x65, 0x43, 0x21 };

	private final ByteArrayOutputStream corrections = new ByteArrayOutputStream();
	private final List<Object> info = new ArrayList<Object>();
	private final List<Object> checks = new ArrayList<Object>();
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

	private static BasicVO connection(String password, int port) {
		BasicVO vo = new BasicVO();
		vo.setDATA_1("surveyor");
		vo.setDATA_2(password);
		vo.setDATA_3(String.valueOf(port));
		vo.setDATA_4("127.0.0.1");
		vo.setDATA_5("MP1");
		return vo;
	}

	/** Runs the main looper until the start has its answer, with infos messages and size correction bytes in. */
	private void await(VRSClass vrs, int infos, int size) throws InterruptedException {
		for (int i = 0; i < 500 && !(vrs.CheckVRS_start && info.size() >= infos && corrections.size() >= size); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mountListThenAWrongPasswordRefusedThenCorrectionsForTheGgaUntilAStop() throws Exception {
		NtripCaster caster = new NtripCaster("MP1", "surveyor", "secret", RTCM, RTCM2);
		try {
			// the list the VRS screen shows
			final List<String> mountPoints = new ArrayList<String>();
			LoadVRSMountListTask task = new LoadVRSMountListTask("127.0.0.1", String.valueOf(caster.getPort()));
			task.setOnMountListDataListener(new LoadVRSMountListTask.LoadMountListListener() {
				@Override
				public void onMountListDataResult(int result, ArrayList<String> items) {
					mountPoints.addAll(items);
				}
			});
			task.onPostExecute(task.doInBackground());
			assertEquals(Arrays.asList("MP1,RTCM 3.2,L1 & L2,GPS+GLO,LOCAL"), mountPoints);

			// the start reports "비정상" until corrections come in; the refusal ends the stream
			VRSClass vrs = new VRSClass(RuntimeEnvironment.getApplication(), vrsHandler, null, infoHandler, checkHandler);
			vrs.StartVRS(connection("wrong", caster.getPort()), GGA);
			await(vrs, 2, 0);
			assertTrue(vrs.getCheck_VRS);
			assertEquals(Arrays.asList((Object) "비정상", "비정상"), info);
			assertEquals(0, corrections.size());
			vrs.StopService();
			shadowOf(Looper.getMainLooper()).idle();

			// the epoch read right after the GGA reaches the receiver too
			info.clear();
			vrs.StartVRS(connection("secret", caster.getPort()), GGA);
			await(vrs, 2, RTCM.length + RTCM2.length);
			assertFalse(vrs.getCheck_VRS);
			assertEquals(GGA.trim(), caster.getGGA());
			ByteArrayOutputStream epochs = new ByteArrayOutputStream();
			epochs.write(RTCM);
			epochs.write(RTCM2);
			assertArrayEquals(epochs.toByteArray(), corrections.toByteArray());
			assertEquals(Arrays.asList((Object) "비정상", "정상"), info);

			// a stop is no dropped stream: nothing is told to start it again
			vrs.StopService();
			for (int i = 0; i < 500 && !"Correction signal has stopped!!".equals(vrs.getInformation()); i++)
				Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Correction signal has stopped!!", vrs.getInformation());
			assertEquals(0, checks.size());
		} finally {
			caster.close();
		}
	}
}
