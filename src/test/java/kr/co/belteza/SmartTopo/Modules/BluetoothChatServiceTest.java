package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Robolectric's Bluetooth shadows are the receiver: the test writes into the socket's input. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothChatServiceTest {
	private final List<Message> messages = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			messages.add(Message.obtain(msg));
		}
	};

	/** The first message with this what, waiting up to five seconds for it. */
	private Message await(int what) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Message m : messages)
				if (m.what == what) {
					messages.remove(m);
					return m;
				}
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	public void bytesReadReachTheHandlerOnThePathOfTheLastCommand() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
		// the shadow hands every caller the same socket
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
		OutputStream receiver = shadowOf(socket).getInputStreamFeeder();

		BluetoothChatService service = new BluetoothChatService(handler);
		service.connect(device, true);
		assertEquals(2, await(1).arg1);
		assertEquals(3, await(1).arg1);

		byte[] nmea = "$GPGGA,023042.00,3731.2345,N,12658.6789,E,4,12,0.8,45.123,M,23.456,M,1.0,0001*72\r\n".getBytes();
		receiver.write(nmea);
		Message read = await(2);
		assertArrayEquals(nmea, (byte[]) read.obj);
		assertEquals(-1, read.arg2);

		// a total-station command: its answer is read as that kind
		byte[] command = "GET/M/WI21\r\n".getBytes();
		service.write(command, 601);
		assertArrayEquals(command, (byte[]) await(3).obj);
		byte[] sent = new byte[command.length];
		shadowOf(socket).getOutputStreamSink().read(sent);
		assertArrayEquals(command, sent);
		receiver.write("OK\r\n".getBytes());
		assertEquals(601, await(2).arg2);

		receiver.close();
		assertNotNull("the link is reported lost", await(7));
	}
}
