/*
 * A background thread loops play, which reads the log line by line and groups its sentences into
 * epochs at each GGA. Each epoch goes to send, which posts it to the handler as message 0 and then
 * sleeps a second. StartService and StopService are synchronized, and a start first stops any
 * running thread, so at most one player runs. Apart from an interrupt, the thread ends only when
 * the log is empty or unreadable.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import kr.co.belteza.SmartTopo.Common.Constants;

/**
 * The virtual receiver: it plays the NMEA log NMEA_DATA2.txt of the settings folder (one
 * sentence a line, as a receiver sends them) to the handler, one epoch a second, from its start
 * again at its end, until stopped. An epoch is the lines from one GGA to the next, sent as one
 * String with "##" before each sentence, the form the action bar's NMEASendEvent reads.
 */
public class VirtualStartClass {
	private static final String TAG = "VirtualStartClass";

	private final Handler mHandler;
	private Thread mThread;

	public VirtualStartClass(Context context, Handler handler) {
		mHandler = handler;
	}

	public synchronized void StartService() {
		StopService();
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The loop body is empty: each true from play starts the log over, and the
					// InterruptedException from send ends the thread quietly.
					while (play())
						;
				} catch (InterruptedException e) {
				} catch (IOException e) {
					// A missing or unreadable file ends the thread after logging; only a new
					// StartService tries again.
					Log.e(TAG, "NMEA_DATA2.txt", e);
				}
			}
		});
		mThread.start();
	}

	public synchronized void StopService() {
		if (mThread != null) {
			// The interrupt makes the next send throw or cuts its sleep short; StopService leaves
			// mThread null, so a second call does nothing.
			mThread.interrupt();
			mThread = null;
		}
	}

	/** Sends the log once through; false when it holds no sentence. */
	private boolean play() throws IOException, InterruptedException {
		BufferedReader reader = new BufferedReader(new FileReader(Constants.SETTINGS_DIRECTORY + "/NMEA_DATA2.txt"));
		try {
			String epoch = "";
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Blank lines and lines that are not sentences are dropped.
				if (!line.startsWith("$"))
					continue;
				// With lines GGA, GSA, GGA, the first epoch "##$GPGGA..##$GPGSA.." is sent when
				// the second GGA arrives; any sentences before the first GGA join the first epoch.
				if (line.contains("GGA") && !epoch.equals("")) {
					send(epoch);
					epoch = "";
				}
				epoch += "##" + line;
			}
			// Only a file with no '$' line gets here with an empty epoch, and false ends the loop.
			if (epoch.equals(""))
				return false;
			send(epoch);
			return true;
		} finally {
			reader.close();
		}
	}

	private void send(String epoch) throws InterruptedException {
		// Thread.interrupted clears the flag as it checks it, so this throws once for each
		// interrupt.
		if (Thread.interrupted())
			throw new InterruptedException();
		mHandler.obtainMessage(0, epoch).sendToTarget();
		Thread.sleep(1000);
	}
}
