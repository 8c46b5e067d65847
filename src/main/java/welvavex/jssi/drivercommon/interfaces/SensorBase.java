/*
 * Gives sensor drivers shared bookkeeping: the current connection settings, a connection state
 * whose every change is pushed to registered listeners, and a list of error listeners. Subclasses
 * decide which connection types and parameter types they support, and the two list methods derive
 * their results by asking those checks about every known value. The begin methods wrap the
 * blocking connect, cancelConnect and disconnect calls in an AsyncTask that reports to the given
 * callback.
 */
package welvavex.jssi.drivercommon.interfaces;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.IErrorOccurredListener;
import welvavex.jssi.interfaces.ISensor;

abstract public class SensorBase implements ISensor {

    private ConnectionSettings connectionSettings;

    /**
     * Listener lists allow duplicates and keep add order; remove drops one occurrence.
     */
    private List<IConnectionStateChangedListener> connectionStateChangedListeners;
    private List<IErrorOccurredListener> errorOccurredListeners;

    private ConnectionState connectionState;

    protected SensorBase() {
        connectionStateChangedListeners = new ArrayList<IConnectionStateChangedListener>();
        errorOccurredListeners = new ArrayList<IErrorOccurredListener>();

        // Starts Disconnected; settings stay null until a subclass calls setConnectionSettings.
        connectionState = ConnectionState.Disconnected;
    }

    public void addConnectionStateChangedListener(final IConnectionStateChangedListener cscl) {
        connectionStateChangedListeners.add(cscl);
    }

    public void removeConnectionStateChangedListener(final IConnectionStateChangedListener cscl) {
        connectionStateChangedListeners.remove(cscl);
    }

    public void addErrorOccurredListener(final IErrorOccurredListener eol) {
        errorOccurredListeners.add(eol);
    }

    public void removeErrorOccurredListener(final IErrorOccurredListener eol) {
        errorOccurredListeners.remove(eol);
    }

    public ConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    protected void setConnectionSettings(final ConnectionSettings settings) {
        connectionSettings = settings;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    protected void setConnectionState(final ConnectionState connectionState) {
        this.connectionState = connectionState;
        // Listeners hear about every call, even when the state is unchanged.
        notifyConnectionStateChangedListeners(connectionState);
    }

    private void notifyConnectionStateChangedListeners(final ConnectionState connectionState) {
        for (final IConnectionStateChangedListener cscl : connectionStateChangedListeners) {
            // Unlike CommunicatorBase, a new event is built for each listener, each carrying this
            // sensor as its source.
            cscl.connectionStateChanged(new ConnectionStateChangedEvent(this, connectionState));
        }
    }

    public abstract boolean isConnectionTypeSupported(final ConnectionType connType);

    public abstract boolean isConnectionParameterTypeSupported(final ConnectionType connType, final ConnectionParameterType parameterType);

    public Iterable<ConnectionType> listSupportedConnectionTypes() {
        final ArrayList<ConnectionType> connTypes = new ArrayList<ConnectionType>();
        // Walks every ConnectionType in declaration order and keeps those the subclass accepts. If
        // none are supported the result is an empty list, never null.
        for (final ConnectionType connType : ConnectionType.values()) {
            if (isConnectionTypeSupported(connType)) {
                connTypes.add(connType);
            }
        }
        return connTypes;
    }

    public Iterable<ConnectionParameterType> listSupportedConnectionParameterTypes(final ConnectionType connType) {
        final ArrayList<ConnectionParameterType> parameters = new ArrayList<ConnectionParameterType>();
        // Tests every known parameter type against the given connection type. For example, if only
        // two parameter types pass, the list holds just those two, in the order
        // listConnectionParameterTypes returns them.
        for(final ConnectionParameterType parameterType : ConnectionParameterType.listConnectionParameterTypes()) {
            if (isConnectionParameterTypeSupported(connType, parameterType)) {
                parameters.add(parameterType);
            }
        }
        return parameters;
    }

    public abstract void connect(final ConnectionSettings parameters);

    public abstract void cancelConnect();

    public abstract void disconnect();

    public void beginConnect(final ConnectionSettings parameters, final AsyncCallback<Void> callback) {
        (new AsyncTask(callback, parameters) {
            @Override
            public Object doWork(final Object state) {
                return connectSensor((ConnectionSettings) state);
            }
            public Void connectSensor(final ConnectionSettings p) {
                SensorBase.this.connect(p);
                return null;
            }
        }).start();
    }

    public void beginCancelConnect(final AsyncCallback<Void> callback) {
        (new AsyncTask(callback, null) {
            @Override
            public Object doWork(final Object state) {
                return cancelConnectSensor((Void) state);
            }
            public Void cancelConnectSensor(final Void state) {
                SensorBase.this.cancelConnect();
                return null;
            }
        }).start();
    }

    public void beginDisconnect(final AsyncCallback<Void> callback) {
        (new AsyncTask(callback, null) {
            @Override
            public Object doWork(final Object state) {
                return disconnectSensor((Void) state);
            }
            public Void disconnectSensor(final Void state) {
                SensorBase.this.disconnect();
                return null;
            }
        }).start();
    }

    public void beginDisconnect(final DisconnectMode disconnectMode, final AsyncCallback<Void> callback) {
        (new AsyncTask(callback, disconnectMode) {
            @Override
            public Object doWork(final Object state) {
                return disconnectSensorWithMode((DisconnectMode) state);
            }
            public Void disconnectSensorWithMode(final DisconnectMode state) {
                SensorBase.this.disconnect(state);
                return null;
            }
        }).start();
    }
}
