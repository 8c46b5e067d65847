/*
 * Wraps a TCP communicator in a proxy and gives that proxy to the link parameter's internet
 * controller settings, so the proxy side can connect, disconnect, send bytes and set the target
 * host and port. Incoming bytes, messages and connection-state changes flow back to listeners
 * registered through the proxy. Connection states are translated in both directions through
 * connectionStateMap. A single communicator-level listener fans each state change out to every
 * registered proxy listener. It is attached only while at least one proxy listener is registered.
 * setCommunicator must run before any proxy method can reach a communicator.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.IByteReceivedListener;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.connection.IMessageReceivedListener;
import welvavex.jssi.connection.ITCPCommunicator;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.ConnectionStateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IByteReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IConnectionStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMessageReceivedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILinkParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.InternetControllerSettings;

public class CommunicatorSettings extends InternetControllerSettings implements ProxyHolder {

    private ILinkParameterProxy linkParameter;
    private ITCPCommunicator communicator;
    private ITCPCommunicatorProxy communicatorProxy;
    /**
     * Proxy listeners notified by connectionStateListener; it may hold the same proxy more than
     * once, in which case that proxy is notified once per entry.
     */
    private List<IConnectionStateChangedListenerProxy> connectionStateListeners = new ArrayList<>();

    @Override
    public Object getProxy() {
        return getLinkParameter();
    }

    /**
     * Pairs each communicator connection state with its proxy counterpart, e.g. LinkDown with
     * CS_LINKDOWN; used by getConnectionState and by every state-change notification.
     */
    private static final TwoWayMapping<ConnectionState, ConnectionStateProxy> connectionStateMap = new TwoWayMapping<ConnectionState, ConnectionStateProxy>() {
        @Override
        public void initMappings() {
            addMapping(ConnectionState.Connected, ConnectionStateProxy.CS_CONNECTED);
            addMapping(ConnectionState.Connecting, ConnectionStateProxy.CS_CONNECTING);
            addMapping(ConnectionState.Disconnected, ConnectionStateProxy.CS_DISCONNECTED);
            addMapping(ConnectionState.Disconnecting, ConnectionStateProxy.CS_DISCONNECTING);
            addMapping(ConnectionState.LinkDown, ConnectionStateProxy.CS_LINKDOWN);

        }
    };

    //=================================================================
    // C'tor
    //=================================================================
    public CommunicatorSettings(ILinkParameterProxy src)
    {
        linkParameter = src;
    }

    @Override
    public void setCommunicator(final ITCPCommunicator comm) {
        communicator = comm;
        // Each call builds a new proxy bound to the communicator field, so it sees whichever
        // communicator was set last.
        communicatorProxy = new ITCPCommunicatorProxy() {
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
            public ConnectionStateProxy getConnectionState() {
                return connectionStateMap.getValueFor(communicator.getConnectionState());
            }

            @Override
            public void pushMessage(byte[] bytes) {
                communicator.pushMessage(bytes);
            }

            @Override
            public void setByteReceivedListener(final IByteReceivedListenerProxy listener) {
                communicator.setByteReceivedListener(new IByteReceivedListener() {
                    @Override
                    public void onNewByteReceived(byte value) {
                        // The mask keeps the byte unsigned, so a received 0xFF arrives as 255.
                        listener.onByteReceived((short)(value & 0xFF));
                    }
                });
            }

            @Override
            public void setMessageReceivedListener(final IMessageReceivedListenerProxy listener) {
                communicator.setMessageReceivedListener(new IMessageReceivedListener() {
                    @Override
                    public void onMessageReceived(byte[] buffer, int length) {
                        // E.g. a 1024-byte buffer with length 17 reaches the listener as a 17-byte
                        // array.
                        byte [] data = Arrays.copyOf(buffer, length); // pass on only the received part of the buffer
                        listener.onMessageReceived(data);
                    }
                });
            }

            @Override
            public void addConnectionStateChangedListener(final IConnectionStateChangedListenerProxy proxy) {
                // The check runs before the add, so the shared listener is attached to the
                // communicator only on the change from zero to one proxy listener.
                if (connectionStateListeners.isEmpty()) {
                    communicator.addConnectionStateChangedListener(connectionStateListener);
                }
                connectionStateListeners.add(proxy);
            }

            @Override
            public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy proxy) {
                // ArrayList.remove drops only the first matching entry, so a proxy added twice
                // must be removed twice before it stops receiving states.
                connectionStateListeners.remove(proxy);
                // Detaching only when the list becomes empty keeps the shared listener on the
                // communicator while other proxies still depend on it.
                if (connectionStateListeners.isEmpty()) {
                    communicator.removeConnectionStateChangedListener(connectionStateListener);
                }
            }

            @Override
            public boolean setTarget(String host, int port) {
                // Returns false when no communicator is set; otherwise stores host and port on the
                // communicator and returns true without connecting.
                boolean ret = false;
                if(communicator == null) {
                    ret = false;
                }
                else {
                    communicator.setIPAddress(host);
                    communicator.setPort(port);
                    ret = true;
                }
                return ret;
            }
        };
        // Passes the new proxy to the link parameter's internet controller settings, which then
        // calls back through it.
        ILinkParameterProxy.getLinkParameterControllerInternetSettings(linkParameter).setCommunicator(communicatorProxy);
    }

    /**
     * Maps the event's state inside the loop, once per registered proxy listener, and hands each
     * one the proxy form of that state.
     */
    private IConnectionStateChangedListener connectionStateListener = new IConnectionStateChangedListener() {
        @Override
        public void connectionStateChanged(ConnectionStateChangedEvent e) {
            for (IConnectionStateChangedListenerProxy listener : connectionStateListeners) {
                listener.onConnectionStateChanged(connectionStateMap.getValueFor(e.getConnectionState()));
            }
        }
    };

    public ILinkParameterProxy getLinkParameter() {
        return linkParameter;
    }

    @Override
    public void release() {
    }

}
