/*
 * Connects to a Bluetooth device over RFCOMM, trying up to three socket kinds in turn until one
 * connects. After a connect succeeds, connectSocket hands the socket's streams to CommunicatorBase
 * and starts a listener thread that reads up to 1024 bytes at a time and passes them to
 * byteArrayReceivedListener. The listener and disconnect share a volatile cancel flag. End of
 * stream or a read error while that flag is clear is reported as ConnectionState.LinkDown.
 * disconnect sets the flag, closes the socket, clears the streams and waits up to three seconds
 * for the listener.
 */
package welvavex.jssi.android.communicators;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class BluetoothCommunicator extends CommunicatorBase {
	/**
	 * BASE_UUID is used only for the second, secure attempt in connect, and SPP_UUID only for the
	 * first, insecure one.
	 */
	static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");
	static final UUID SPP_UUID  = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	private BluetoothSocket bluetoothSocket = null;
	private BluetoothDevice bluetoothDevice;
	/**
	 * Starts true so no loop runs before connectSocket clears it; volatile because disconnect sets
	 * it on another thread while the listener reads it.
	 */
	private volatile boolean blueToothListenerThreadCanceled = true;
	private Thread blueToothListenerThread = null;

	/**
	 * Set by connectSocket once the socket connects; while it is false the listener ends on its
	 * first pass.
	 */
	boolean isConnected = false;

	boolean disconnecting = false;

	public BluetoothCommunicator() {
		Log.d("BluetoothCommunicator", "welvavex.jssi.android.communicators.BluetoothCommunicator.BluetoothCommunicator()");
	}
	
	/**
	 * This is the runnable that will receive data during the connection.
	 */
	private Runnable bluetoothListener = new Runnable()
	{ 
		@Override
		public void run()
		{
			// The same array is overwritten by every read, so the bytes passed to
			// onMessageReceived stay valid only until the next read, and only the first read bytes
			// are new.
			byte[] buffer = new byte[1024];
						
			while(!blueToothListenerThreadCanceled)
			{
				if(Thread.interrupted())
				{
					//External interruption, stop listening.
					break;
				}
				
				try{
					if( isConnected )
					{
						if(null != getInputStream())
						{
							int read = 0;
							// Blocks until data arrives; closing the socket in disconnect makes
							// this throw or return -1, which ends the loop.
							read = getInputStream().read(buffer);
								
							if(-1 != read)
							{
								if(null != byteArrayReceivedListener)
								{
									// A listener exception is only printed, so one bad message
									// does not stop the receive loop.
									try {
										byteArrayReceivedListener.onMessageReceived(buffer, read);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
							}
							else
							{
								Log.d("BLUETOOTH_COMM", "getInputStream().read = " + "-1");
								// Once disconnect has set the flag, end of stream is expected and
								// is not reported as LinkDown.
								if(!blueToothListenerThreadCanceled)
								{ 
									setConnectionState(ConnectionState.LinkDown);
								}
								break;
							}
						}
						else
						{
							break;
						}
					}
					else
					{
						break;
					}
				} catch(Exception e) {
					// Errors caused by the socket closing after cancellation end the loop quietly;
					// any other error reports LinkDown.
					if(!blueToothListenerThreadCanceled) {
						e.printStackTrace();
						setConnectionState(ConnectionState.LinkDown);
					}
					break;
				}
			}
			Log.d("BLUETOOTH_COMM", "Listener loop exited.");
		}
	};

	public BluetoothCommunicator(BluetoothDevice device, Context context)
	{
		this.bluetoothDevice = device;
		Log.d("BTSettings", ""+ device.getName());
	}

	/**
	 * Connect using an insecure connection
	 * @return true if successful, false otherwise
	 */

	 private boolean connectInsecure() {
		 // Any exception from socket creation or connect is printed and gives false, and connect
		 // then moves on to the secure attempt.
		 boolean result = false;
		 try {
			 bluetoothSocket = bluetoothDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
			 // Discovery is cancelled before each connect attempt because an active device scan
			 // slows down the connection.
			 bluetoothAdapter.cancelDiscovery();
			 result = connectSocket();
		 } catch (IOException e) {
			 e.printStackTrace();
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
		 return result;
	 }
	 
	 
	/**
	 * Sets up the connection.
	 */
	@Override
	public boolean connect() {

		boolean result = true;


		// Attempts run in order: insecure with SPP_UUID, secure with BASE_UUID, then channel 1
		// through createRfcommSocket found by reflection. The third runs only when the second
		// throws IOException.
		boolean success = connectInsecure();
		if (!success) {    // The traditional way to connect
			 result = false;

			UUID uuid = BASE_UUID;

			try
			{
				Log.d("BTSettings", "Connecting with :"+uuid);
				bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
				bluetoothAdapter.cancelDiscovery();
				result = connectSocket();
			}
			catch (IOException e) {
				e.printStackTrace();
				Log.d("BTSettings", "Retry");
				try {
					// createRfcommSocket(int) is not part of the public BluetoothDevice API, so it
					// is reached by reflection; any failure here gives false.
					Method m = bluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
					bluetoothSocket = (BluetoothSocket) m.invoke(bluetoothDevice, Integer.valueOf(1));
					bluetoothAdapter.cancelDiscovery();
					result = connectSocket();
				}
				catch (Exception ex) {
					e.printStackTrace();
					result = false;
				}
				
			}
			catch (Exception e) {
				 e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * If connect throws IOException, isConnected and the streams are left unchanged and the
	 * caller's catch turns the failure into false.
	 */
	private boolean connectSocket() throws IOException {

		 bluetoothSocket.connect();
		 isConnected = true;

		setInputStream(bluetoothSocket.getInputStream());
		setOutputStream(bluetoothSocket.getOutputStream());
		
		// The flag stays true while the thread is built and is cleared just before start, so the
		// new loop sees it clear on entry.
		blueToothListenerThreadCanceled = true;
		blueToothListenerThread = new Thread(bluetoothListener);
		blueToothListenerThreadCanceled = false;		
		blueToothListenerThread.start();

		return true;
	 }

	/**
	 * Disconnect from bluetooth.
	 */
	@Override
	public boolean disconnect() {
		boolean result = false;
		disconnecting = true;

		// Set before the socket is closed, so the listener treats the resulting read failure or
		// end of stream as a requested stop rather than LinkDown.
		blueToothListenerThreadCanceled = true;
		
		if(null != bluetoothSocket) {
			try {
				bluetoothSocket.close();
				bluetoothSocket = null;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		setInputStream(null);
		setOutputStream(null);

		try {
			// result becomes true only when this join completes; if no listener thread was ever
			// started, the call throws, the exception is caught and false is returned.
			blueToothListenerThread.join(3000);
			blueToothListenerThread = null;
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void finalize( )
	{
		Log.e("BTSettings", "BluetoothCommunicator finalize is called now !");
	}
	
	/**
	 * get Device address
	 */
	 public String getDeviceAddress()
	 {
		 return this.bluetoothDevice.getAddress();
	 }

}
