/*
 * GNSS helpers for tests run with Config.ShadowReceiverDevice. found makes a Robolectric Bluetooth
 * device answer the device screen's search, connectLastRow connects it, and port returns the
 * stream that feeds the app's socket. connectReceiver chains these from the GPS icon and waits for
 * Constants.ConnectedDevice. epoch writes one set of NMEA sentences and waits until the app's GGA
 * data carry that epoch's time. measure repeats epoch four times, and switchOff closes the stream.
 * The epochs counter is static, so times keep advancing across all tests in the JVM.
 */
package kr.co.belteza.SmartTopo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import java.io.OutputStream;
import java.util.UUID;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the GNSS tests share: a receiver found by the device screen's search (a Robolectric
 * Bluetooth device; the test class runs with Config.ShadowReceiverDevice), NMEA epochs sent from
 * it, and the virtual receiver.
 */
public class TestSurvey {

	/** Epochs sent so far: each has its own time, by which its arrival is told. */
	private static int epochs;

	/** The survey screen as the survey menu opens it. */
	public static SurveyStakeOutMapControl surveyScreen() {
		// These are the arguments the survey menu uses; after the idle commits the replacement,
		// the new fragment is read back from MainActivity.
		MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", R.drawable.icon_survey, R.string.Survey);
		TestApp.idle();
		return (SurveyStakeOutMapControl) MainActivity.getNowFragment();
	}

	/** On the device screen: a switched-on device of that name answers the search. */
	public static BluetoothDevice found(MainActivity main, String name, String address) {
		// Both permissions and an enabled adapter are set before the search button is pressed.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		main.findViewById(R.id.btn_SearchBluetoothDevice).performClick();
		TestApp.idle();
		// The found broadcast is sent after the search has been started, as a real scan delivers
		// it, and the idle lets the app's receiver add the row.
		main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		TestApp.idle();
		return device;
	}

	/**
	 * Picks the device list's last row and presses Connect. A link comes up on a thread of its
	 * own, and the app learns of it when the main looper next runs.
	 */
	public static void connectLastRow(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.lv_DeviceInfo);
		// The last row is taken as the device just found.
		shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
		main.findViewById(R.id.btn_ConnectDevice).performClick();
	}

	/** The device's serial port: what is written to it, the app reads. */
	public static OutputStream port(BluetoothDevice device) throws Exception {
		return shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getInputStreamFeeder();
	}

	/**
	 * From the main menu (CHECK_ENGINE set): the action bar's GPS icon opens the device screen,
	 * an NMEA receiver is found and connected, back to the main menu. Returns its port.
	 */
	public static OutputStream connectReceiver(MainActivity main) throws Exception {
		main.findViewById(R.id.img_gpsStatus).performClick();
		TestApp.idle();
		OutputStream receiver = port(found(main, "PM700 GNSS", "00:11:22:33:AA:BB"));
		connectLastRow(main);
		// The link comes up on another thread; await idles the looper until the flag turns true,
		// or fails after 20 s.
		TestApp.await(() -> Constants.ConnectedDevice);
		main.onBackPressed();
		TestApp.idle();
		return receiver;
	}

	/** An NMEA sentence with its checksum, as a receiver sends it. */
	public static String sentence(String body) {
		// The checksum is the XOR of every character between $ and *, written as two upper-case
		// hex digits: a body of "A" (0x41) gives "$A*41\r\n".
		int sum = 0;
		for (char c : body.toCharArray())
			sum ^= c;
		return String.format("$%s*%02X\r\n", body, sum);
	}

	/** One RTK fixed epoch (GGA, GSA, GST, VTG, RMC, ZDA) at a latitude and longitude in ddmm.mmmm. */
	public static void epoch(OutputStream receiver, String lat, String lon) throws Exception {
		epoch(receiver, lat, lon, 4);
	}

	/** One epoch of that GGA quality; returns when the app has taken it. */
	public static void epoch(OutputStream receiver, String lat, String lon, int quality) throws Exception {
		// Wrapping at 3600 keeps minutes and seconds within 00–59: the 62nd epoch has n = 61 and
		// time "030101.00".
		int n = epochs++ % 3600;
		String time = String.format("03%02d%02d.00", n / 60, n % 60);
		receiver.write((sentence("GPGGA," + time + "," + lat + ",N," + lon + ",E," + quality + ",12,0.8,30.000,M,25.000,M,1.0,0000")
				+ sentence("GPGSA,A,3,02,05,06,09,12,14,17,19,24,25,29,31,1.5,0.8,1.3")
				+ sentence("GPGST," + time + ",0.010,0.008,0.006,45.0,0.008,0.007,0.015")
				+ sentence("GPVTG,0.0,T,,M,0.0,N,0.0,K,D")
				+ sentence("GPRMC," + time + ",A," + lat + ",N," + lon + ",E,0.0,0.0,010124,,,D")
				+ sentence("GPZDA," + time + ",01,01,2024,00,00")).getBytes());
		// wakes the reading thread now rather than at its next poll
		receiver.flush();
		// String.valueOf turns a GGA still null before the first epoch into "null" rather than
		// throwing. Each epoch has its own time, so this epoch is told apart from the one before.
		TestApp.await(() -> String.valueOf(MainActivity.mBlueToothModule.getGGAData()).contains("GGA," + time));
	}

	/** The epochs a point takes with the default observation count (3), and one that saves it. */
	public static void measure(OutputStream receiver, String lat, String lon) throws Exception {
		// Four epochs: three observations and one more that saves the point.
		for (int i = 0; i < 4; i++)
			epoch(receiver, lat, lon);
	}

	/** The receiver is switched off: the app sees the link lost. */
	public static void switchOff(OutputStream receiver) throws Exception {
		receiver.close();
		// Closing the feeder ends the app's reads; await then waits until the app clears
		// ConnectedDevice.
		TestApp.await(() -> !Constants.ConnectedDevice);
	}

	/** A long press on the action bar's GPS icon, and Yes to the virtual receiver's question. */
	public static void startVirtualReceiver(MainActivity main) {
		main.findViewById(R.id.img_gpsStatus).performLongClick();
		TestApp.idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
	}
}
