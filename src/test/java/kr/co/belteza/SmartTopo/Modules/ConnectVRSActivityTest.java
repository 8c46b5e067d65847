/*
 * Runs the VRS settings screen against a local NtripCaster, with a receiver on a Robolectric
 * Bluetooth socket. The receiver is connected through BlueToothModule and fed one epoch so that a
 * GGA sentence exists to send. The screen lists mount points, starts the stream, writes the
 * corrections to the socket, and saves the connection to the common settings file and the
 * SmartTopoDB table. disconnect resets the static module and Constants state after each test, so
 * the next test starts with no receiver.
 */
package kr.co.belteza.SmartTopo.Modules;

import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import UserObject.DatabaseHelper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;
import kr.co.belteza.SmartTopo.stubs.NtripCaster;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The VRS screen against the NTRIP caster stand-in, with a GNSS receiver on Bluetooth: the mount
 * list, the start that sends the receiver's GGA and hands the corrections to the receiver, the
 * connection saved for the next start, and stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class ConnectVRSActivityTest {
	/** Two epochs of corrections; the screen reports the stream good on the second. */
	private static final byte[] RTCM = { (byte) 0xD3, 0x00, 0x04, 0x3E, (byte) 0xD0, 0x00, 0x03, 0x12, 0x34, 0x56,
			(byte) 0xD3, 0x00, 0x04, 0x3E, (byte) 0xD0, 0x00, 0x04, 0x65, 0x43, 0x21 };

	/**
	 * Kept so the test can feed the receiver's input and read what the app writes to the receiver.
	 */
	private BluetoothSocket socket;

	@After
	public void disconnect() {
		MainActivity.mBlueToothModule.DisconnectBL();
		TestApp.idle();
		Constants.SetdeviceMode = false;
		Constants.ConnectedDevice = false;
		// Static fields outlive the activity, so they are cleared here along with the connection.
		BlueToothModule.GetCount = 0;
		ConnectVRSActivity.mDataS = null;
	}

	/** A receiver connected as the device screen connects it, sending one epoch. */
	private void connectReceiver() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// The socket is made for the same address that connectDevice is given.
		socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB").createRfcommSocketToServiceRecord(UUID.randomUUID());
		Constants.SetdeviceMode = true;
		MainActivity.mBlueToothModule.connectDevice("EPOCH 50", "00:11:22:33:AA:BB");
		TestApp.await(() -> Constants.ConnectedDevice);
		// This epoch gives the module the GGA that the caster is later checked to have received.
		TestSurvey.epoch(shadowOf(socket).getInputStreamFeeder(), "3731.2345", "12658.6789");
	}

	private static View openVrs(MainActivity main) {
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_VRS).performClick();
		TestApp.idle();
		// Returns the view of whichever fragment the config button opened.
		return MainActivity.getNowFragment().getView();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void type(View screen, String address, String port) {
		((EditText) screen.findViewById(R.id.edt_Adress)).setText(address);
		((EditText) screen.findViewById(R.id.edt_Port)).setText(port);
		((EditText) screen.findViewById(R.id.edt_ID)).setText("surveyor");
		((EditText) screen.findViewById(R.id.edt_PW)).setText("secret");
	}

	@Test
	public void correctionsFromTheChosenMountPointReachTheReceiverAndTheConnectionIsKept() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "VrsJob");
		connectReceiver();
		// The caster serves mount MP1 to these credentials and sends the corrections as two
		// chunks, the first ten bytes and the last ten.
		NtripCaster caster = new NtripCaster("MP1", "surveyor", "secret", Arrays.copyOf(RTCM, 10), Arrays.copyOfRange(RTCM, 10, 20));
		try {
			View vrs = openVrs(main);
			// The port is the one the caster bound.
			String port = String.valueOf(caster.getPort());
			type(vrs, "127.0.0.1", port);
			vrs.findViewById(R.id.btn_Listup).performClick();
			TestApp.idle();
			ListView mounts = (ListView) vrs.findViewById(R.id.lv_source);
			assertEquals(1, mounts.getAdapter().getCount());
			// A row view is built from the adapter and used for the item click.
			View row = mounts.getAdapter().getView(0, null, mounts);
			assertEquals("MP1", text(row, R.id.mountpoint));
			mounts.performItemClick(row, 0, 0);
			vrs.findViewById(R.id.btn_start).performClick();

			InputStream toReceiver = shadowOf(socket).getOutputStreamSink();
			String good = "Correction signal is normal!! Click 'Close' button.";
			final View screen = vrs;
			// Waits until all twenty bytes have reached the receiver's side and the screen shows
			// the good message.
			TestApp.await(() -> toReceiver.available() >= RTCM.length && good.equals(text(screen, R.id.tv_infor)));
			byte[] corrections = new byte[RTCM.length];
			toReceiver.read(corrections);
			assertArrayEquals(RTCM, corrections);
			// The caster got the module's GGA, trimmed.
			assertEquals(MainActivity.mBlueToothModule.getGGAData().trim(), caster.getGGA());
			assertEquals(main.getString(R.string.Stop), text(vrs, R.id.btn_start));
			assertEquals(good, text(vrs, R.id.tv_infor));

			// The saved line is address, ID, password, port and mount, separated by commas.
			String saved = "127.0.0.1,surveyor,secret," + port + ",MP1";
			String common = new String(Files.readAllBytes(new File(Constants.COMMON_SETTINGS_FILE).toPath()));
			// The line sits right under the "//ntrip//" header in the common settings file.
			assertTrue(common, common.contains("//ntrip//\n" + saved + "\n"));
			HashMap<String, String> device = new HashMap<String, String>();
			device.put("device", Constants._Device);
			// The row is selected by device = Constants._Device, and its vrs column holds the same
			// line.
			Cursor row0 = DatabaseHelper.selectTable("SmartTopoDB", device);
			row0.moveToFirst();
			assertEquals(saved, row0.getString(row0.getColumnIndex("vrs")));
			row0.close();

			// The second press on the button, which now reads Stop, ends the stream.
			vrs.findViewById(R.id.btn_start).performClick();
			String stopped = "Correction signal has stopped!!";
			TestApp.await(() -> stopped.equals(text(screen, R.id.tv_infor)));
			assertEquals(main.getString(R.string.Start), text(vrs, R.id.btn_start));
			assertEquals(stopped, text(vrs, R.id.tv_infor));

			// the next start fills the screen in from the saved connection
			main = TestApp.restart();
			vrs = openVrs(main);
			assertEquals("127.0.0.1", text(vrs, R.id.edt_Adress));
			assertEquals(port, text(vrs, R.id.edt_Port));
			assertEquals("surveyor", text(vrs, R.id.edt_ID));
		} finally {
			caster.close();
		}
	}

	@Test
	public void theScreenNeedsAJobAPortAReceiverAndAMountPoint() throws Exception {
		// no job open yet
		MainActivity main = TestApp.start();
		// With no job open, the screen only toasts MSG_JOB_FIRST.
		openVrs(main);
		assertEquals(main.getString(R.string.MSG_JOB_FIRST), ShadowToast.getTextOfLatestToast());

		main.findViewById(R.id.btn_BackMain_con).performClick();
		TestApp.idle();
		TestApp.newJob(main, "VrsRules");
		View vrs = openVrs(main);
		// "2101x" is not a number, so Listup toasts PortCheck.
		type(vrs, "127.0.0.1", "2101x");
		vrs.findViewById(R.id.btn_Listup).performClick();
		assertEquals(main.getString(R.string.PortCheck), ShadowToast.getTextOfLatestToast());

		// no receiver: start does nothing
		type(vrs, "127.0.0.1", "2101");
		vrs.findViewById(R.id.btn_start).performClick();
		TestApp.idle();
		// With no receiver the button still reads Start, and the latest toast is still the
		// PortCheck one.
		assertEquals(main.getString(R.string.Start), text(vrs, R.id.btn_start));
		assertEquals(main.getString(R.string.PortCheck), ShadowToast.getTextOfLatestToast());

		connectReceiver();
		vrs.findViewById(R.id.btn_start).performClick();
		// With a receiver but no mount point chosen, start asks for a correction signal and does
		// not switch to Stop.
		assertEquals(main.getString(R.string.Select_correction_signal), ShadowToast.getTextOfLatestToast());
		assertEquals(main.getString(R.string.Start), text(vrs, R.id.btn_start));
	}
}
