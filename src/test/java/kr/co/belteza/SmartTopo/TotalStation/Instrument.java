/*
 * Plays the total station at the far end of a Robolectric Bluetooth socket. connect goes through
 * Settings, Device and a TestSurvey search, and wraps the socket's two shadow streams: commands
 * holds what the app writes, replies feeds what it reads. Tests alternate expect or command with
 * reply or send, in the order the app's exchange needs. drain drops commands left from earlier
 * steps, and disconnect resets static state so later tests in the JVM start with no station.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;


/**
 * The far end of the total station's Bluetooth link: the test reads the commands the app writes
 * and answers in the frames TotalStationParser reads (SOH "TR" STX fields ETX).
 */
public class Instrument {

	private final InputStream commands;
	private final OutputStream replies;

	private Instrument(BluetoothSocket socket) {
		// The output sink yields the bytes the app wrote; the input feeder supplies the bytes the
		// app will read.
		commands = shadowOf(socket).getOutputStreamSink();
		replies = shadowOf(socket).getInputStreamFeeder();
	}

	/**
	 * Connects a device of this name as a user does: Settings, Device, the device found by a
	 * search, Connect.
	 */
	public static Instrument connect(MainActivity main, String name) throws Exception {
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_Device).performClick();
		TestApp.idle();
		BluetoothDevice device = TestSurvey.found(main, name, "00:11:22:33:44:55");
		Instrument instrument = new Instrument(device.createRfcommSocketToServiceRecord(UUID.randomUUID()));
		TestSurvey.connectLastRow(main);
		return instrument;
	}

	/** Drops the link and the total-station state, so that later tests start without one. */
	public static void disconnect() {
		// Each flag is static in Constants or TotalStationMapControl and would otherwise carry
		// this test's connection into the next one.
		Constants.CHECK_ENGINE = false;
		if (MainActivity.mBlueToothModule != null)
			MainActivity.mBlueToothModule.DisconnectBL();
		Constants.isTotalStation = false;
		Constants.ConnectedDevice = false;
		Constants.TotalDeviceName = 0;
		Constants.CheckSurvey = false;
		Constants.SetdeviceMode = false;
		Constants.stackoutstart = false;
		TotalStationMapControl.isStakeOutStart = false;
		Constants.CurrentSettings.setTotalTarget("N", false);
		Constants.CurrentSettings.setTargetV(0, true);
	}

	/** The next command the app wrote, up to its EOT (or LF), waiting up to five seconds. */
	public String command() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// There are 500 rounds of idle plus a 10 ms sleep, about 5 s. Each round idles first, so
		// work the app posted can write its command.
		for (int i = 0; i < 500; i++) {
			TestApp.idle();
			while (commands.available() > 0) {
				int b = commands.read();
				out.write(b);
				// Byte 4 is EOT. Reading stops at the first terminator, so bytes after it stay for
				// the next call.
				if (b == 4 || b == '\n')
					return out.toString("UTF-8");
			}
			// only SOH frames are closed by EOT; other brands' commands end where the bytes do
			if (out.size() > 0 && out.toByteArray()[0] != 1)
				return out.toString("UTF-8");
			Thread.sleep(10);
		}
		// On timeout, whatever arrived is returned, possibly empty, and expect reports it.
		return out.toString("UTF-8");
	}

	public boolean hasCommand() throws IOException {
		return commands.available() > 0;
	}

	/** All commands written so far, read without waiting. */
	public String drain() throws Exception {
		TestApp.idle();
		// The array is sized to the bytes available after the idle, so everything written so far
		// is taken in one read.
		byte[] all = new byte[commands.available()];
		commands.read(all);
		return new String(all, "UTF-8");
	}

	/** Reads the next command and checks that it is the one named. */
	public void expect(String name) throws Exception {
		String command = command();
		// Control bytes such as SOH and EOT are shown as dots, so the failure message stays
		// readable.
		assertTrue("expected " + name + ", got " + command.replaceAll("\\p{Cntrl}", "."), command.contains(name));
	}

	/** Sends one reply frame holding these fields. */
	public void reply(String fields) throws IOException {
		// 1, 2 and 3 are SOH, STX and ETX: reply("HD:000000000") sends SOH, "TR", STX,
		// "HD:000000000", ETX.
		send(String.format("%cTR%c%s%c", 1, 2, fields, 3));
	}

	public void send(String raw) throws IOException {
		replies.write(raw.getBytes("UTF-8"));
		replies.flush();
	}

	/** The features of a job's layer as its files hold them; none when there is no layer. */
	public static List<Feature> read(String job, String layer) throws IOException {
		FeatureDataSet set = TestApp.layer(new File(Constants.JOB_DIRECTORY, job), layer);
		List<Feature> features = new ArrayList<Feature>();
		// When the layer files are missing the set is null, the loop never runs, and the list is
		// empty.
		for (int i = 0; set != null && i < set.GetFeatureCount(); i++)
			features.add(set.GetFeature(i));
		return features;
	}
}
