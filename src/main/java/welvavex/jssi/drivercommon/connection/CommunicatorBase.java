/*
 * Holds the shared plumbing for stream-based communicators: a connection state with a list of
 * listeners told of each change, optional input and output streams set by subclasses, and slots
 * for byte and message listeners. Subclasses override connect and disconnect, store streams
 * through the protected setters, and report progress through setConnectionState, which updates the
 * state and then notifies listeners. pushMessage writes to whatever output stream is current at
 * the time of the call.
 */
package welvavex.jssi.drivercommon.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IByteReceivedListener;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.connection.ITCPCommunicator;

/**
 * Base class for communicators.
 *
 */
public class CommunicatorBase implements ICommunicator, ITCPCommunicator {

    /**
     * Listeners are kept in add order; adding the same one twice makes it notified twice, and
     * remove drops one occurrence.
     */
    private List<IConnectionStateChangedListener> connectionStateChangedListener;
    private ConnectionState connectionState;
    private InputStream inputStream;
    private OutputStream outputStream;
    protected IByteReceivedListener byteReceivedListener;
    protected IMessageReceivedListener byteArrayReceivedListener;

    public CommunicatorBase(){
        this.inputStream = null;
        this.outputStream = null;
        this.connectionStateChangedListener = new ArrayList<IConnectionStateChangedListener>();
        // Starts Disconnected without notifying anyone, since no listener can be registered yet.
        this.connectionState = ConnectionState.Disconnected;

    }
    @Override
    public boolean connect() {
        // Default connect does nothing and reports failure; subclasses override it.
        return false;
    }
    @Override
    public boolean cancelConnect() {
        // Cancelling is the same as disconnecting here, so a subclass that overrides disconnect
        // also changes what cancelConnect does.
        return disconnect();
    }
    @Override
    public boolean disconnect() {
        return false;
    }
    @Override
    public void pushMessage(byte[] message) {
        try {
            // With no output stream set the message is silently dropped; a write or flush
            // IOException is printed and swallowed, so the caller cannot tell whether the bytes
            // went out.
            final OutputStream os = getOutputStream();
            if(os != null){
                os.write(message);
                os.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setByteReceivedListener(IByteReceivedListener byteReceivedListener) {
        this.byteReceivedListener = byteReceivedListener;
    }
    public void setMessageReceivedListener(IMessageReceivedListener byteReceivedListener) {
        this.byteArrayReceivedListener = byteReceivedListener;
    }
    @Override
    public void addConnectionStateChangedListener(IConnectionStateChangedListener connectionStateChangedListener) {
        this.connectionStateChangedListener.add(connectionStateChangedListener);
    }
    @Override
    public void removeConnectionStateChangedListener(IConnectionStateChangedListener connectionStateChangedListener) {
        this.connectionStateChangedListener.remove(connectionStateChangedListener);
    }
    protected void notifyConnectionStateChangedListeners(ConnectionStateChangedEvent e) {
        for (IConnectionStateChangedListener connectionStateChangedListener : connectionStateChangedListener) {
            connectionStateChangedListener.connectionStateChanged(e);
        }

    }
    @Override
    public ConnectionState getConnectionState() {
        return this.connectionState;
    }
    protected void setConnectionState(final ConnectionState connectionState) {
        this.connectionState = connectionState;
        // Listeners are notified on every call, even when the new state equals the old one, and
        // all of them share one event object.
        notifyConnectionStateChangedListeners(new ConnectionStateChangedEvent(this, this.connectionState));
    }
    protected void setInputStream(InputStream inputStream){
        this.inputStream = inputStream;
    }
    public InputStream getInputStream(){
        return this.inputStream;
    }
    protected void setOutputStream(OutputStream outputStream){
        this.outputStream = outputStream;
    }
    public OutputStream getOutputStream() {
        return this.outputStream;
    }
    @Override
    public void setIPAddress(String ipAddress) { }
    @Override
    public void setPort(final int port) { }
}
