package welvavex.jssi.interfaces;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.connection.IConnectionStateChangedListener;

/**
 * Represents a sensor.
 */
public abstract interface ISensor extends ISsiInterfaceProvider
{
  /**
   * @return Returns a collection of the connection types the receiver supports
   */
  public abstract Iterable<ConnectionType> listSupportedConnectionTypes();

  /**
   * @return Returns true, if the receiver supports the given connection type; otherwise false (default).
   */
  public abstract boolean isConnectionTypeSupported(ConnectionType connectionType);

  /**
   * @return Returns a collection of the parameters for the given connection type the receiver supports
   */
  public abstract Iterable<ConnectionParameterType> listSupportedConnectionParameterTypes(ConnectionType paramConnectionType);

  /**
   * @return Returns true, if the receiver supports the given connection parameter for the given connection type; otherwise false (default).
   */
  public abstract boolean isConnectionParameterTypeSupported(ConnectionType connectionType, ConnectionParameterType parameterType);

  /**
   * @return Creates a parameter object for the given parameter type
   * @exception SsiException if the connection parameter isn't supported by the driver
   */
  public abstract IConnectionParameter createConnectionParameter(ConnectionParameterType parameterType);

  /**
   * @return Returns the connection settings used for the active connection or null if no connection exists
   */
  public abstract ConnectionSettings getConnectionSettings();

  /**
   * @return Returns the current connection state of the receiver
   */
  public abstract ConnectionState getConnectionState();

  /**
   * Registers a listener for connection state changes of this sensor.
   */
  public abstract void addConnectionStateChangedListener(IConnectionStateChangedListener connectionStateChangedListener);

  /**
   * Unregisters a listener that was added with addConnectionStateChangedListener.
   */
  public abstract void removeConnectionStateChangedListener(IConnectionStateChangedListener connectionStateChangedListener);

  /**
   * Connects to the sensor with the given connection settings
   */
  public abstract void connect(ConnectionSettings connectionSettings);

  /**
   * @exception SsiException if the receiver is in disconnecting state.
   * @exception SsiException if the receiver is in disconnected state and
   *  submode equals DisconnectMode.PowerOffLaser or DisconnectMode.PowerOff.
   */
  public abstract void disconnect(DisconnectMode mode);

  /**
   * @exception SsiException if the receiver is in disconnecting state.
   * @exception SsiException if the receiver is in disconnected state and
   * submode equals DisconnectMode.PowerOffLaser or DisconnectMode.PowerOff.
   */
  public abstract void disconnect();

  /**
   * @return Returns a collection of the disconnect modes that can be passed in as argument of the Disconnect function to disconnect with a specific behavior
   */
  public abstract Iterable<DisconnectMode> listSupportedDisconnectModes();

  /**
   * @return Returns true if the specified disconnect mode is supported; otherwise false (default).
   */
  public abstract boolean isSupported(DisconnectMode disconnectMode);

  /**
   * Cancels the connect operation.
   * In case of connect was successfull before the driver tries to disconnect the connection.
   */
  public abstract void cancelConnect();

  /**
   * Async connects to the sensor with the given connection settings.
   * @param connectionSettings for the connection
   * @param callback callback to get the result
   */
  public abstract void beginConnect(ConnectionSettings connectionSettings, AsyncCallback<Void> callback);

  /**
   * Async disconnects the sensor with specified mode.
   * @param callback callback to get the result
   */
  public abstract void beginDisconnect(DisconnectMode mode, AsyncCallback<Void> callback);

  /**
   * Async disconnects the sensor.
   * @param callback callback to get the result
   */
  public abstract void beginDisconnect(AsyncCallback<Void> callback);

  /**
   * Async Cancels the connect operation.
   * @param callback callback to get the result
   */
  public abstract void beginCancelConnect(AsyncCallback<Void> callback);

  /**
   * Registers a listener for errors reported by this sensor.
   */
  public abstract void addErrorOccurredListener(IErrorOccurredListener errorOccurredListener);

  /**
   * Unregisters a listener that was added with addErrorOccurredListener.
   */
  public abstract void removeErrorOccurredListener(IErrorOccurredListener errorOccurredListener);
}
