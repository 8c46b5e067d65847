package welvavex.jssi.driver.proxydriver.adapter;

import android.util.Log;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IByteReceivedListener;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.driver.proxydriver.interfaces.ListenerRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IByteReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;

public class CommunicatorAdapter extends ICommunicatorProxy {
    private ICommunicator communicator;
    /**
     * Static, so every instance shares it; it pairs each of the five ConnectionState values with a
     * proxy constant, e.g. a ConnectionState.LinkDown event reaches the proxy listener as
     * ConnectionStateProxy.CS_LINKDOWN.
     */
    private static final TwoWayMapping<ConnectionState,ConnectionStateProxy> stateConverter = new TwoWayMapping<ConnectionState,ConnectionStateProxy>(){
        @Override
        public void initMappings() {
            addMapping(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
            addMapping(ConnectionState.Connecting,ConnectionStateProxy.CS_CONNECTING);
            addMapping(ConnectionState.Disconnected,ConnectionStateProxy.CS_DISCONNECTED);
            addMapping(ConnectionState.Disconnecting,ConnectionStateProxy.CS_DISCONNECTING);
            addMapping(ConnectionState.LinkDown,ConnectionStateProxy.CS_LINKDOWN);
        }
    };

    public CommunicatorAdapter(ICommunicator communicator) {
        this.communicator = communicator;
    }

    @Override
    public boolean connect() {
        return communicator.connect();
    }

    @Override
    public boolean cancelConnect() {
        return communicator.cancelConnect();
    }

    @Override
    public boolean disconnect() {
        return communicator.disconnect();
    }

    @Override
    public void setByteReceivedListener(final IByteReceivedListenerProxy listener) {
        communicator.setByteReceivedListener(new IByteReceivedListener() {
            @Override
            public void onNewByteReceived(byte receivedByte) {
                // The mask keeps the byte unsigned, so byte 0xFF arrives as 255.
                listener.onByteReceived((short) (receivedByte & 0xFF));
            }
        });
    }

    @Override
    public void setMessageReceivedListener(final IMessageReceivedListenerProxy listener) {
        // The byte array and the int argument reach the proxy listener unchanged, with no copy
        // made here.
        communicator.setMessageReceivedListener(new IMessageReceivedListener() {
            @Override
            public void onMessageReceived(byte[] bytes, int i) {
                listener.onMessageReceived(bytes,i);
            }
        });
    }

    /**
     * Declared with the raw ListenerRegistry type, so its hooks receive Object and cast back to
     * the proxy or communicator listener type themselves. createProxy builds the communicator-side
     * wrapper for a proxy listener, and attachProxy and detachProxy add or remove such a wrapper
     * on the communicator.
     */
    private ListenerRegistry<IConnectionStateChangedListenerProxy,IConnectionStateChangedListener> connectionStateListeners = new ListenerRegistry() {
        @Override
        protected void detachProxy(Object listener) {
            removeCommunicatorListener((IConnectionStateChangedListener)listener);
        }

        @Override
        protected void attachProxy(Object listener) {
            addCommunicatorListener((IConnectionStateChangedListener)listener);

        }

        @Override
        protected Object createProxy(Object delegate) {
            return createListener((IConnectionStateChangedListenerProxy)delegate);
        }

        protected IConnectionStateChangedListener createListener(final IConnectionStateChangedListenerProxy proxy){
            return new IConnectionStateChangedListener() {
                @Override
                public void connectionStateChanged(ConnectionStateChangedEvent arg0) {
                    // Any Exception, whether from the state conversion or from the proxy listener,
                    // is logged and swallowed here so it does not propagate back into the
                    // communicator that raised the event.
                    try{
                        proxy.onConnectionStateChanged(stateConverter.getValueFor(arg0.getConnectionState()));
                    } catch (Exception e) {
                        // A null exception message is logged as an empty string rather than the
                        // text null.
                        Log.e("IConnectionStateChangedListener","IConnectionStateChangedListenerProxy threw exception:" + (e.getMessage()!=null?e.getMessage():""));
                    }
                }
            };

        }
        protected void addCommunicatorListener(IConnectionStateChangedListener listener){
            communicator.addConnectionStateChangedListener(listener);
        }
        protected void removeCommunicatorListener(IConnectionStateChangedListener listener){
            communicator.removeConnectionStateChangedListener(listener);
        }
    };

    @Override
    public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
        // Goes through the registry rather than the communicator, because the communicator accepts
        // IConnectionStateChangedListener objects, not proxy listeners.
        connectionStateListeners.addListener(listener);
    }

    @Override
    public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
        // Takes the proxy listener itself; what the communicator holds are the wrapper objects
        // built by createProxy.
        connectionStateListeners.removeListener(listener);
    }

    @Override
    public void pushMessage(byte[] bytes) {
        communicator.pushMessage(bytes);
    }
}
