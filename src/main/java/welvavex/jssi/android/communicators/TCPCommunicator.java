/*
 * Connects to a host over TCP when Android reports a connected active network, then runs a
 * listener thread that reads up to 1024 bytes at a time and passes them to
 * byteArrayReceivedListener. The address and port come from a constructor or from setIPAddress and
 * setPort, and they must be set before connect. The listener and disconnect share a volatile
 * cancel flag. End of stream or a read error while that flag is clear is reported as
 * ConnectionState.LinkDown, while read timeouts only keep the loop running. disconnect shuts down
 * and closes the socket, clears the streams and waits up to three seconds for the listener.
 */
package welvavex.jssi.android.communicators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class TCPCommunicator extends CommunicatorBase {
	private Socket socket = null;
	private String tcpIpAddress;
	private int tcpIpPort;
	private Context context;
	/**
	 * Volatile because connect and disconnect write it while the listener thread reads it on every
	 * pass.
	 */
	private volatile boolean tcpListenerThreadCanceled = true;
	private Thread tcpListenerThread = null;

	/**
	 * The tcp listener reads the input stream and passes the received data
	 * to the byte array listener.
	 */
	private Runnable dataListener = new Runnable() {
		@Override
		public void run() {
			Log.d("TCP_COMM", "welvavex.jssi.android.communicators.TCPCommunicator.dataListener.new Runnable() {...}.run()");
			byte[] buffer = new byte[1024];
			// f only makes the first pass of the loop log a line once.
			boolean f = true;
			while (!tcpListenerThreadCanceled) {
				if(f) {
					Log.d("TCP_COMM", "while (!_tcpListenerThreadCanceled)");
					f = false;
				}

				if (Thread.interrupted()) {
					// External interruption, stop listening.
					Log.d("TCP_COMM", "if(Thread.interrupted())");
					break;
				}

				try {

					// If either check fails, the loop ends without reporting LinkDown.
					if (socket.isConnected() && null != getInputStream())
					{
							int read = 0;
							// Because of the 15000 ms read timeout set in connect, this throws
							// SocketTimeoutException after 15 s with no data, and the loop then
							// simply reads again.
							read = getInputStream().read(buffer);

							if(-1 != read)
							{
								if(null != byteArrayReceivedListener)
								{
									try {
										byteArrayReceivedListener.onMessageReceived(buffer, read);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								}
								else
								{
									Log.d("WIFI_COMM", "getInputStream().read = " + "-1");
									if(!tcpListenerThreadCanceled)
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
				} catch (SocketTimeoutException e) {
					// Host connected, but no data received yet.
					e.printStackTrace();
				} catch (Exception e) {
					// Once disconnect has set the flag, the failure from the closed socket ends
					// the loop quietly.
					if(!tcpListenerThreadCanceled)
					{
						e.printStackTrace();
						setConnectionState(ConnectionState.LinkDown);
					}
					break;
				}
			}
			Log.d("TCP_COMM", "Listener loop exited.");
		}
	};

	public TCPCommunicator(Context context) {
		this.context = context;
	}

	public TCPCommunicator(String tcpIpAddress, int tcpIpPort, Context context) {
		this.tcpIpAddress = tcpIpAddress;
		this.tcpIpPort = tcpIpPort;
		this.context = context;
	}

	@Override
	public void setIPAddress(String tcpIpAddress) {
		this.tcpIpAddress = tcpIpAddress;
	}

	@Override
	public void setPort(int tcpIpPort) {
		this.tcpIpPort = tcpIpPort;
	}

	@Override
	public boolean connect() {
		Log.d("TCPCommunicator", "connect()");
		boolean result = false;

		try {
			// Without a connected active network no socket is tried, and connect returns false.
			if(isNetworkConnected()) {
				try {
					//Connect a new socket
					Log.d("TCPCommunicator", String.format("Socket %s:%d", this.tcpIpAddress, this.tcpIpPort));
					
					
					// Resolves the host name and connects inside the constructor; if this fails,
					// connect returns false before any stream is set.
					this.socket = new Socket(InetAddress.getByName(tcpIpAddress), tcpIpPort);
					
					Log.d("TCP", "ip: " + this.socket.getInetAddress());

				} catch(Exception e) {
					e.printStackTrace();
					return result;
				}
				
				if(this.socket.isConnected())
				{
					setInputStream(this.socket.getInputStream());
					setOutputStream(this.socket.getOutputStream());
					// The timeout applies to each read in the listener, not to the connect above.
					this.socket.setSoTimeout(15000);//Set to 15seconds.
					this.socket.setKeepAlive(true);
					
					// The flag stays true while the thread is built and is cleared just before
					// start, so the new loop sees it clear on entry.
					tcpListenerThreadCanceled = true;
					tcpListenerThread = new Thread(dataListener);
					tcpListenerThreadCanceled = false;
				    tcpListenerThread.start();
				    result = true;
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Check whether network is available
	 * @return true if there is a connected active network
     */
	private boolean isNetworkConnected() {
		// Needs the context given to a constructor; getActiveNetworkInfo returns null when no
		// network is active, which gives false.
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null &&
				activeNetwork.isConnected();
	}

	@Override
	public boolean disconnect() {
		Log.i("TCPCommunicator", "disconnect()");
		boolean result = false;
		
		// Set first, so the end of stream or read error caused by the shutdown below is not
		// reported as LinkDown.
		tcpListenerThreadCanceled = true;

		try
		{
			// Shutting down input makes a read blocked in the listener return end of stream, so
			// the loop exits.
			this.socket.shutdownInput();
			this.socket.shutdownOutput();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		if(null != this.socket)
		{
			try {
				this.socket.close();
				this.socket = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	 	setInputStream(null);
		setOutputStream(null);

		try {
			// result becomes true only when this join completes within 3000 ms or the thread ends
			// sooner.
			tcpListenerThread.join(3000);
			tcpListenerThread = null;
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	@Override
	public void finalize( )
	{
		Log.e("TCPSettings", "TCPCommunicator finalize is called now !");
	}
}
