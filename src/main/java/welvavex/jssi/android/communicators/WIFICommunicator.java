package welvavex.jssi.android.communicators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.drivercommon.connection.CommunicatorBase;

/**
 * This class extends the class {@link CommunicatorBase}.  This class is used to communicate with JSSI compatible device over WiFi using a {@link java.net.Socket}.
 * 
 */
public class WIFICommunicator extends CommunicatorBase
{
	private Socket socket = null;
	private WifiManager manager;
	/**
	 * Held per instance, so connect or disconnect on one communicator starts or stops the loop
	 * condition of its own listener only.
	 */
	private volatile boolean wiFiListenerThreadCanceled = true;
	private Thread wiFiListenerThread = null;
	private Context context;
	private int tcpIpPort;
   
   /**
    * Listener loop. Each read blocks for at most the 15 s socket timeout set in connect; a timeout
    * keeps the loop running, while any other exit ends it.
    */
   private Runnable wifiListener = new Runnable()
   {
        @Override
        public void run()
        {
            Log.d("WIFI_COMM", "welvavex.jssi.android.communicators.WIFICommunicator.wifiListener.new Runnable() {...}.run()");
            int bytesRead;
            byte[] buffer = new byte[1024];
            boolean isFirstIteration = true; // DEBUG
            // Keep listening to the InputStream while connected
            while (!wiFiListenerThreadCanceled)
            {
                // if new data is available, process, otherwise wait
                if (isFirstIteration)
                {
                    Log.d("WIFI_COMM", "while (!_wiFiListenerThreadCanceled)");
                    isFirstIteration = false;
                }

                // Interruption ends the loop without reporting LinkDown.
                if (Thread.interrupted())
                {
                    Log.d("WIFI_COMM", "if(Thread.interrupted())");
                    break;
                }

                try
                {
                    // After disconnect clears the streams this ends the loop quietly.
                    if (socket.isConnected() && getInputStream() != null)
                    {
                        bytesRead = getInputStream().read(buffer);
                        // -1 means the peer closed the stream.
                        if (-1 != bytesRead)
                        {
                            if (byteArrayReceivedListener != null)
                            {
                                try
                                {
                                    byteArrayReceivedListener.onMessageReceived(buffer, bytesRead);
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        else
                        {
                            Log.d("WIFI_COMM", "getInputStream().read = -1");
                            if (!wiFiListenerThreadCanceled)
                            	setConnectionState(ConnectionState.LinkDown);
                            break;
                        }
                    }
                    else
                    {
                        break;
                    }
                }
                catch (SocketTimeoutException ex)
                {
                    ex.printStackTrace();
                }
                catch (Exception ex)
                {
                    // Errors after cancellation come from disconnect closing the socket, so they
                    // are neither printed nor reported.
                    if (!wiFiListenerThreadCanceled)
                    {
                        ex.printStackTrace();
                    	setConnectionState(ConnectionState.LinkDown);
                    }
                    break;
                }
            }
            Log.d("WIFI_COMM", "Listener loop exited.");
        }
    };

	private ScanResult scanResult;

    /**
     * This is the constructor for WIFICommunicator.  It takes <see cref="WifiManager">WifiManager</see>, a context <see cref="Context">Context</see> and a port number required for the client and server socket connection.
     * 
     * @param scanResult The access point to connect to.
     * @param manager The Manager responsible for managing all aspects of Wi-Fi connectivity.
     * @param context Android application context.
     * @param tcpIpPort It specifies a port for the Transmission Control Protocol.
     */
	public WIFICommunicator(ScanResult scanResult, WifiManager manager, Context context, int tcpIpPort)
	{
		this.scanResult = scanResult;
		this.manager = manager;
		this.context = context;
		this.tcpIpPort = tcpIpPort;
	}

    /**
     * This method sets the required parameters for the connect to work and implements the connect method.
     * 
     * @return The bolean value of connect status is returned.
     */
	@Override
    public boolean connect()
    {
		boolean result = false;
		try
		{
				int devicePriviledge = 1;
				// Only open networks are configured and joined here. For secured ones the device
				// must already be on the right network.
				if(getScanResultSecurity(scanResult).equalsIgnoreCase("OPEN"))
				{
					WifiConfiguration wifiConfig = new WifiConfiguration();
					wifiConfig.BSSID = scanResult.BSSID;
					// WifiConfiguration expects the SSID wrapped in double quotes.
					wifiConfig.SSID = "\""+scanResult.SSID+"\"";
					wifiConfig.priority = devicePriviledge;
					wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
					wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
					wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
					wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
					wifiConfig.status = WifiConfiguration.Status.ENABLED;
					if(!manager.disconnect())
					{
						Log.d("WIFI", "disconnect failed");
					}
					int nID = manager.addNetwork(wifiConfig);
					if(!manager.enableNetwork(nID, true))
					{
						Log.d("WIFI", "connect failed");
					}
					if(!manager.reconnect())
					{
						Log.d("WIFI", "reconnect failed");
					}
				}
				// A fixed 5 s pause for the join to start, taken for secured networks as well.
				Thread.currentThread().sleep(5000);
			try
			{
				WifiInfo info = manager.getConnectionInfo();
				Log.d("WIFI", " " +info.toString());
				Log.d("WIFI supplicant state", "" +info.getSupplicantState());
				if(!manager.pingSupplicant())
				{
					Log.d("WIFI", "pingSupplicant failure");
				}

				int count = 0;
				// Polls up to 150 × 100 ms = 15 s. It continues to open the socket even if the
				// network never reports connected.
				while (!isNetworkConnected() && count < 150)//multiply this by the sleep argument without the sleep = time in milliseconds
				{
					Thread.currentThread().sleep(100);
					count++;
				}
				
				try
				{
					// The target is the DHCP server address, see getBroadcastAddress.
					socket =  new Socket(getBroadcastAddress(), tcpIpPort);
					Log.d("WIFI", "ip: "+socket.getInetAddress());
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				
				   
				if(socket.isConnected())
				{
					setInputStream(socket.getInputStream());
					setOutputStream(socket.getOutputStream());;
					// The 15 s timeout bounds each read in the listener loop.
					socket.setSoTimeout(15000);
					socket.setKeepAlive(true);
					wiFiListenerThreadCanceled = true; 
					wiFiListenerThread = new Thread(wifiListener);
					// Cleared only after the thread object exists, right before start, so the new
					// loop runs.
					wiFiListenerThreadCanceled = false;
					wiFiListenerThread.start();
					result = true;
				}
			}           
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return result;
    }

    /**
     *  This method returns the value of Current WiFi connection. It returns false if NetworkInfo does not exist.
     *
     * @return If WiFi is connected Boolean value is returned.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * This method returns the DHCP server address, which is used as the destination of the socket connection.
     *
     * @return Returns {@link java.net.InetAddress}
     * @throws IOException
     */
    InetAddress getBroadcastAddress() throws IOException {
    	InetAddress adr;
    	DhcpInfo dhcp = manager.getDhcpInfo();
        if (dhcp == null) 
        {
        	adr = InetAddress.getByAddress(null);
        }
        else
        {
            // serverAddress holds the IPv4 address with its first octet in the lowest byte. For
            // example, 0x0101A8C0 gives quads {192, 168, 1, 1}.
            int broadcast =  dhcp.serverAddress;
            byte[] quads = new byte[4];
            for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
            adr = InetAddress.getByAddress(quads);
        }

        return adr;
    }

    /**
     * This method finds out the WiFi security.  A scanResult <see cref="ScanResult">ScanResult</see> argument is passed as parameter.  The result is presented with a Wep security, PSK security, an EAP security (Enterprise Authentication Protocol) or an Open security.
     * 
     * @param scanResult Scan-result is described as a description of an access point that is found during a scan.
     * @return Security measure is returned.
     */
	public static String getScanResultSecurity(ScanResult scanResult)
    {
        final String cap = scanResult.capabilities;
        final String[] securityModes = { "WEP", "PSK", "EAP" };
        // Checks EAP, then PSK, then WEP, and the first match wins. For example,
        // "[WPA2-PSK-CCMP][ESS]" gives "PSK", and capabilities with none of the three give "OPEN".
        for (int i = securityModes.length - 1; i >= 0; i--)
        {
            if (cap.contains(securityModes[i]))
            {
                return securityModes[i];
            }
        }

        return "OPEN";
    }

	@Override
    public boolean disconnect()
    {
		// Set first so the listener treats the coming read failure or end of stream as a requested
		// stop, not LinkDown.
		wiFiListenerThreadCanceled = true;
		boolean result = false;
        try
        {
            // After shutdownInput a blocked read returns end of stream, which lets the listener
            // loop end.
            socket.shutdownInput();
            socket.shutdownOutput();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (socket != null)
        {
            try
            {
                socket.close();
                socket = null;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        setInputStream(null);
        setOutputStream(null);

        try
        {
        	// Waits at most 3 s for the listener loop to end.
        	wiFiListenerThread.join(3000);
        	wiFiListenerThread = null;
            result = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Also drops the device's current Wi-Fi association, not just the socket.
        manager.disconnect();

        return result;
    }

    @Override
    public void finalize() {
        Log.e("WIFISettings","WIFICommunicator finalize is called now !");
    }
}
