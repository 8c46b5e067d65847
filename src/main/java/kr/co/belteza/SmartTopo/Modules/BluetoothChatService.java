/*
 * Keeps at most one connect thread or one connected thread alive at a time, both guarded by this
 * object's lock. connect stops whatever exists and starts a ConnectThread. That thread hands its
 * socket to connected, which starts the reader. Each thread calls back with itself as the owner,
 * so callbacks from threads that stop or a newer connect replaced are dropped. mDataKind is
 * written by callers and read by the reader to tag every chunk of bytes it reports.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The serial (SPP) link to a receiver or total station. It connects and reads on its own
 * threads and reports to the handler: what=1 a state change (arg1 STATE_CONNECTING or
 * STATE_CONNECTED), what=2 bytes read (obj the bytes, arg1 their count, arg2 the kind of the
 * last write(bytes, kind), -1 until one is made: the NMEA path), what=3 bytes written (obj),
 * what=6 the connection could not be made, what=7 an open connection was lost.
 */
public class BluetoothChatService {
	private static final String TAG = "BluetoothChatService";
	/**
	 * The standard Serial Port Profile service UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static final int STATE_NONE = 0;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;

	private static final int MESSAGE_STATE_CHANGE = 1;
	private static final int MESSAGE_READ = 2;
	private static final int MESSAGE_WRITE = 3;
	private static final int MESSAGE_CONNECTION_FAILED = 6;
	private static final int MESSAGE_CONNECTION_LOST = 7;

	private final Handler mHandler;
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	private int mState = STATE_NONE;
	/**
	 * Volatile because callers write it and the reader thread reads it on every chunk.
	 */
	private volatile int mDataKind = -1;

	public BluetoothChatService(Handler handler) {
		mHandler = handler;
	}

	private synchronized void setState(int state) {
		mState = state;
		mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	/** Drops any connection and connects to the device's serial port service. */
	public synchronized void connect(BluetoothDevice device, boolean secure) {
		stop();
		// A new connection starts on the NMEA path until a command gives a kind.
		mDataKind = -1;
		mConnectThread = new ConnectThread(device, secure);
		mConnectThread.start();
		setState(STATE_CONNECTING);
	}

	private synchronized void connected(ConnectThread from, BluetoothSocket socket) {
		// This connect was overtaken by stop or a newer connect, so its socket is closed and not
		// used.
		if (from != mConnectThread) {
			close(socket);
			return;
		}
		mConnectThread = null;
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();
		setState(STATE_CONNECTED);
	}

	public synchronized void stop() {
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			mConnectedThread.cancel();
			mConnectedThread = null;
		}
		// No state message is sent here; a deliberate stop is silent to the handler.
		mState = STATE_NONE;
	}

	/** Sends bytes; what they answer is read on the path of the last kind given. */
	public void write(byte[] out) {
		ConnectedThread r;
		synchronized (this) {
			if (mState != STATE_CONNECTED)
				return;
			// The thread is copied under the lock and written outside it, so a slow write does not
			// block connect or stop.
			r = mConnectedThread;
		}
		r.write(out);
	}

	/** Sends a command whose answer is read as the given kind (arg2 of what=2). */
	public void write(byte[] out, int kind) {
		// The kind is set before the bytes go out, so the answer is tagged with it; it stays in
		// force for later plain writes.
		mDataKind = kind;
		write(out);
	}

	private synchronized void failed(Thread from, int what) {
		// Reports from threads that are no longer current are ignored, so a stop is never followed
		// by a lost-connection message.
		if (from != mConnectThread && from != mConnectedThread)
			return;
		mConnectThread = null;
		mConnectedThread = null;
		mState = STATE_NONE;
		mHandler.obtainMessage(what).sendToTarget();
	}

	private static void close(BluetoothSocket socket) {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			Log.e(TAG, "close", e);
		}
	}

	private class ConnectThread extends Thread {
		private final BluetoothDevice mDevice;
		private final boolean mSecure;
		private volatile BluetoothSocket mSocket;

		ConnectThread(BluetoothDevice device, boolean secure) {
			mDevice = device;
			mSecure = secure;
		}

		@Override
		public void run() {
			BluetoothSocket socket = null;
			try {
				socket = mSecure ? mDevice.createRfcommSocketToServiceRecord(SPP_UUID)
						: mDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
				// Kept in a field so that cancel, called from another thread, can close the socket
				// and end a blocking connect.
				mSocket = socket;
				// Discovery slows a connection down.
				BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
				// Blocks until the link is made or fails.
				socket.connect();
			} catch (Exception e) {
				Log.e(TAG, "connect", e);
				close(socket);
				failed(this, MESSAGE_CONNECTION_FAILED);
				return;
			}
			// Called outside the try, so a failure in connected is not reported as a failed
			// connection.
			connected(this, socket);
		}

		void cancel() {
			close(mSocket);
		}
	}

	private class ConnectedThread extends Thread {
		private final BluetoothSocket mSocket;

		ConnectedThread(BluetoothSocket socket) {
			mSocket = socket;
		}

		@Override
		public void run() {
			byte[] buffer = new byte[1024];
			try {
				InputStream in = mSocket.getInputStream();
				while (true) {
					int bytes = in.read(buffer);
					if (bytes < 0)
						break;
					// The buffer is reused by the next read, so each message carries its own copy
					// of the bytes.
					mHandler.obtainMessage(MESSAGE_READ, bytes, mDataKind, Arrays.copyOf(buffer, bytes)).sendToTarget();
				}
			} catch (IOException e) {
				Log.i(TAG, "read: " + e.getMessage());
			}
			// Reached on end of stream or a read error, including the error caused when cancel
			// closes the socket.
			close(mSocket);
			failed(this, MESSAGE_CONNECTION_LOST);
		}

		void write(byte[] out) {
			try {
				OutputStream os = mSocket.getOutputStream();
				os.write(out);
				// Only reported after the stream accepted the bytes; a failed write is only
				// logged.
				mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, out).sendToTarget();
			} catch (IOException e) {
				Log.e(TAG, "write", e);
			}
		}

		void cancel() {
			close(mSocket);
		}
	}
}
