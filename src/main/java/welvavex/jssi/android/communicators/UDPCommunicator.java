/*
 * Receives UDP datagrams on a local port and passes each payload to byteArrayReceivedListener from
 * a listener thread. connect binds a reusable socket to tcpIpPort on every local address with a
 * 300 ms receive timeout, then starts the listener; tcpIpAddress is only logged. disconnect sets
 * the cancel flag, closes the socket and waits up to three seconds for the listener.
 */
package welvavex.jssi.android.communicators;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import welvavex.jssi.drivercommon.connection.CommunicatorBase;

public class UDPCommunicator extends CommunicatorBase {
	private DatagramSocket socket = null;
	private String tcpIpAddress;
	private int tcpIpPort;
	private volatile boolean tcpListenerThreadCanceled = true;
	private Thread tcpListenerThread = null;

	/**
	 * The udp listener receives datagrams and passes the received data
	 * to the byte array listener.
	 */
	private Runnable dataListener = new Runnable() {
		@Override
		public void run() {
			Log.d("UDP_COMM", "welvavex.jssi.android.communicators.UDPCommunicator.dataListener.new Runnable() {...}.run()");
			boolean f = true;
			// Loop runs until disconnect sets the flag or the socket is closed.
			while (!tcpListenerThreadCanceled) {
				if(f) {
					Log.d("UDP_COMM", "while (!_tcpListenerThreadCanceled)");
					f = false;
				}

				if (Thread.interrupted()) {
					// External interruption, stop listening.
					Log.d("UDP_COMM", "if(Thread.interrupted())");
					break;
				}

				try {

					if (!socket.isClosed())
					{
							DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
							// Blocks for at most 300 ms; a timeout is caught and the loop checks
							// the flag again, and closing the socket makes this throw at once.
							socket.receive(datagramPacket);
							if(null != byteArrayReceivedListener)
							{
								try {
									byteArrayReceivedListener.onMessageReceived(buffer, datagramPacket.getLength());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
					}
					else
					{
						break;
					}
				} catch (SocketTimeoutException e) {
					// No datagram received within the socket timeout.
					e.printStackTrace();
				} catch (Exception e) {
					// This catch also receives the exception from a closed socket, and it ends the
					// loop without setting any connection state.
					e.printStackTrace();
					break;
				}
			}
			Log.d("UDP_COMM", "Listener loop exited.");
		}
	};

	/**
	 * 65535 bytes holds any UDP payload; every receive reuses it, so its contents are valid only
	 * until the next datagram arrives.
	 */
	byte[] buffer = new byte[65535];

	public UDPCommunicator() {
	}

	public UDPCommunicator(String tcpIpAddress, int tcpIpPort) {
		this.tcpIpAddress = tcpIpAddress;
		this.tcpIpPort = tcpIpPort;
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
		Log.d("UDPCommunicator", "connect()");

		// A second connect while a socket exists does nothing and returns false.
		if(null == socket)
		{
			try {
				//Bind a new socket
				Log.d("UDPCommunicator", String.format("Socket %s:%d", this.tcpIpAddress, this.tcpIpPort));

				// Created unbound so that SO_REUSEADDR is set before bind, since its effect after
				// binding is not defined.
				this.socket = new DatagramSocket(null);
				this.socket.setReuseAddress(true);
				this.socket.setSoTimeout(300);
				// Binds only the port on the wildcard address; with port 5000, datagrams sent to
				// any local address on port 5000 are received.
				this.socket.bind(new InetSocketAddress(this.tcpIpPort));

				Log.d("UDP", "ip: " + this.socket.getInetAddress());
			} catch(Exception e) {
				e.printStackTrace();
				// Closes the partly set-up socket and clears the field so a later connect starts
				// again from scratch.
				if(null != this.socket)
				{
					this.socket.close();
					this.socket = null;
				}
				return false;
			}
			
			try {
				if(null != this.socket)
				{
					tcpListenerThreadCanceled = true;
					tcpListenerThread = new Thread(dataListener);
					tcpListenerThreadCanceled = false;
				    tcpListenerThread.start();
				    return true;
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public boolean disconnect() {
		Log.i("UDPCommunicator", "disconnect()");
		boolean result = false;
		
		// With no socket, nothing is done and false is returned.
		if(null != this.socket)
		{
			tcpListenerThreadCanceled = true;

			if(null != this.socket)
			{
				try {
					this.socket.close();
					this.socket = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			try {
				tcpListenerThread.join(3000);
				tcpListenerThread = null;
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	@Override
	public void finalize( )
	{
		Log.e("UDPSettings", "UDPCommunicator finalize is called now !");
	}
}
