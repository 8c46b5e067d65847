/*
 * Receives UDP datagrams on a local port and hands each one to the message listener. connect
 * creates and binds a socket with a short receive timeout, then starts a thread running
 * dataListener. disconnect raises the cancel flag, closes the socket to unblock any pending
 * receive, and waits for that thread. The cancel flag, the socket and the receive buffer are
 * shared between the caller's thread and the listener thread.
 */
package welvavex.jssi.drivercommon.connection;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/**
    UDP connection
 */
public class UDPCommunicator extends CommunicatorBase {
    private String tcpIpAddress;
    private int tcpIpPort;

    private DatagramSocket socket;
    private Thread tcpListenerThread;
    /**
     * Held per instance, so connecting or disconnecting one instance starts or stops its own
     * listener loop only. Volatile so the listener thread sees the change.
     */
    private volatile boolean tcpListenerThreadCanceled = true;// Needed for DataListenerThread

    public UDPCommunicator()
    {
        super();
        this.socket = null;
        this.tcpListenerThread = null;
        // The buffer holds 65535 bytes, the largest value a UDP length field can hold, so no
        // datagram payload is cut short.
        buffer = new byte[65536-1];
    }

    public UDPCommunicator(String tcpIpAddress, int tcpIpPort){
        super();
        this.socket = null;
        this.tcpListenerThread = null;
        this.tcpIpAddress = tcpIpAddress;
        this.tcpIpPort = tcpIpPort;
        buffer = new byte[65536-1];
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

        boolean retval = true;
        Log.d("UDPCommunicator", "connect()");
        // A non-null socket means already connected, so a second connect returns false without
        // touching the running listener.
        if (socket == null) {
            try {
                Log.d("UDPCommunicator", String.format("Socket %s:%d", this.tcpIpAddress, this.tcpIpPort));
                // The socket is created unbound so that setReuseAddress takes effect before bind.
                // The 300 ms timeout makes receive return regularly, so the listener can recheck
                // the cancel flag.
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                socket.setSoTimeout(300);

                // Binds on the configured port across all local addresses; the stored IP address
                // is only used in the log line above.
                socket.bind(new InetSocketAddress(this.tcpIpPort));

                Log.d("UDP", "ip: " + socket.getInetAddress());
            } catch (Exception e1) {
                e1.printStackTrace();
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
                return false;
            }
            try {
                if (this.socket != null) {
                    // build a thread for ListenerThread
                    tcpListenerThreadCanceled = true;
                    this.tcpListenerThread = new Thread(this.dataListener);
                    // run the DataListenerThread
                    tcpListenerThreadCanceled = false;
                    // The flag is cleared before start so the new thread does not see the
                    // cancelled value and exit at once.
                    this.tcpListenerThread.start();
                }
                else
                    retval = false;
            } catch (Exception e) {
                e.printStackTrace();
                retval = false;
            }
        }
        else
            retval = false;
        return retval;
    }

    @Override
    public boolean disconnect() {
        boolean retval = true;
        Log.i("UDPCommunicator","disconnect()");
        if (this.socket != null) {
            // Raised first so a listener waiting between timeouts stops at its next check. Closing
            // the socket then makes a blocked receive throw, which ends the loop through the
            // general catch.
            tcpListenerThreadCanceled = true;
            try {
                this.socket.close();
                this.socket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Waits at most 3 seconds; if the thread is still running after that, the
                // reference is dropped anyway and true is returned. Only an interruption while
                // waiting yields false.
                this.tcpListenerThread.join(3000);
                this.tcpListenerThread = null;
            } catch (Exception e) {
                e.printStackTrace();
                retval = false;
            }
        }
        else
            retval = false;
        return retval;
    }
    private Runnable dataListener = new Runnable() {
        public void run() {
            Log.d("UDP_COMM", "welvavex.jssi.android.communicators.UDPCommunicator.dataListener.new Runnable() {...}.run()" );
            boolean isFirst = true;
            while(!tcpListenerThreadCanceled){
                if (isFirst) { Log.d("UDP_COMM", "while (!_tcpListenerThreadCanceled)"); isFirst = false; }

                if (Thread.interrupted()) { Log.d("UDP_COMM", "if(Thread.interrupted())");  break; }

                try{

                    if(!socket.isClosed())
                    {
                        // The same buffer is reused for every datagram, so the listener is handed
                        // bytes that the next receive overwrites. Only the first getLength() bytes
                        // belong to this message.
                        final DatagramPacket rcvPacket = new DatagramPacket(buffer, buffer.length);
                        socket.receive(rcvPacket);
                        if(byteArrayReceivedListener != null){
                            try {
                                byteArrayReceivedListener.onMessageReceived(buffer, rcvPacket.getLength());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else break;
                } catch(SocketTimeoutException ste)
                {
                    ste.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            } // end while
            Log.d("UDP_COMM", "Listener loop exited." );
        }
    };
    byte[] buffer;
    /**
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() {
        Log.e("UDPSettings","UDPCommunicator finalize is called now !" );
    }
}
