package kr.co.belteza.SmartTopo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.UUID;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;

import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the GNSS tests share: a job made on the job screen, a receiver found by the device
 * screen's search (a Robolectric Bluetooth device; the test class runs with
 * Config.ShadowReceiverDevice), NMEA epochs sent from it, and a job layer read back from its files.
 */
public class TestSurvey {

	/** From the main menu: job management, "new job", the name, "generate". The job is open. */
	public static void newJob(MainActivity main, String name) {
		main.findViewById(R.id.btn_GenSurvey).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Job).performClick();
		TestApp.idle();
		Dialog jobs = ShadowDialog.getLatestDialog();
		jobs.findViewById(R.id.btn_job_new).performClick();
		TestApp.idle();
		((EditText) main.findViewById(R.id.edt_job_name)).setText(name);
		main.findViewById(R.id.btn_generate_job).performClick();
		TestApp.idle();
	}

	/** The survey screen as the survey menu opens it. */
	public static SurveyStakeOutMapControl surveyScreen() {
		MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", R.drawable.icon_survey, R.string.Survey);
		TestApp.idle();
		return (SurveyStakeOutMapControl) MainActivity.getNowFragment();
	}

	/** On the device screen: a switched-on device of that name answers the search. */
	public static BluetoothDevice found(MainActivity main, String name, String address) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		main.findViewById(R.id.btn_SearchBluetoothDevice).performClick();
		TestApp.idle();
		main.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		TestApp.idle();
		return device;
	}

	/** Picks the device list's last row and connects to it. */
	public static void connectLastRow(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.lv_DeviceInfo);
		shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
		main.findViewById(R.id.btn_ConnectDevice).performClick();
		idle(300);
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
		main.onBackPressed();
		TestApp.idle();
		return receiver;
	}

	/** One RTK fixed epoch (GGA, GSA, GST, VTG, RMC, ZDA) at a latitude and longitude in ddmm.mmmm. */
	public static void epoch(OutputStream receiver, String lat, String lon) throws Exception {
		epoch(receiver, lat, lon, 4);
	}

	/** One epoch of that GGA quality. */
	public static void epoch(OutputStream receiver, String lat, String lon, int quality) throws Exception {
		receiver.write(("$GPGGA,030000.00," + lat + ",N," + lon + ",E," + quality + ",12,0.8,30.000,M,25.000,M,1.0,0000\r\n"
				+ "$GPGSA,A,3,02,05,06,09,12,14,17,19,24,25,29,31,1.5,0.8,1.3\r\n"
				+ "$GPGST,030000.00,0.010,0.008,0.006,45.0,0.008,0.007,0.015\r\n"
				+ "$GPVTG,0.0,T,,M,0.0,N,0.0,K,D\r\n"
				+ "$GPRMC,030000.00,A," + lat + ",N," + lon + ",E,0.0,0.0,010124,,,D\r\n"
				+ "$GPZDA,030000.00,01,01,2024,00,00\r\n").getBytes());
		// wakes the reading thread now rather than at its next poll
		receiver.flush();
		idle(100);
	}

	/** The epochs a point takes with the default observation count (3), and one that saves it. */
	public static void measure(OutputStream receiver, String lat, String lon) throws Exception {
		for (int i = 0; i < 4; i++)
			epoch(receiver, lat, lon);
	}

	/**
	 * After a test: the receiver state of a new process (a receiver left connected would keep
	 * the next test's app from starting the virtual one), the licence gate closed, and the app's
	 * folder gone from external storage, which later tests in this JVM share.
	 */
	public static void forget() throws IOException {
		Constants.ConnectedDevice = false;
		Constants.checkVirtualDevice = false;
		Constants.CHECK_ENGINE = false;
		File app = new File(Constants.JOB_DIRECTORY).getParentFile();
		if (app.exists())
			try (Stream<Path> files = Files.walk(app.toPath())) {
				for (Path file : files.sorted(Comparator.reverseOrder()).toArray(Path[]::new))
					Files.delete(file);
			}
	}

	/** The receiver is switched off: the app sees the link lost. */
	public static void switchOff(OutputStream receiver) throws Exception {
		receiver.close();
		idle(300);
	}

	/** Runs the main looper for about that many milliseconds, so other threads' messages arrive. */
	public static void idle(int millis) {
		for (int i = 0; i < millis / 10; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			TestApp.idle();
		}
	}

	/**
	 * A layer of the open job as its files hold it: copies of them read by the map engine's SHAPE
	 * driver (which keeps one data set a file, the one the app edits); null when there is none.
	 */
	public static FeatureDataSet layer(String name) throws IOException {
		File copy = Files.createTempDirectory("layer").toFile();
		for (String extension : new String[] { ".shp", ".shx", ".dbf" }) {
			File file = new File(Constants.CurrentSettings.getOpenedJobPath(), name + extension);
			if (!file.exists())
				return null;
			Files.copy(file.toPath(), new File(copy, file.getName()).toPath());
		}
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute("DIR", new DataString(copy.getPath()));
		return (FeatureDataSet) new DataSourceFactory().CreateDataSource(parameters).OpenDataSet(name);
	}
}
