package welvavex.jssi.connection;

/**
 * Connection to a device. connect and disconnect return before the outcome is known, and listeners
 * receive the resulting state.
 */
public interface ICommunicator {

	/**
	 * Attempts to connect to the device with the current settings.
	 * @see ConnectionSettings
	 * @return true if the connect procedure was called successfully. 
	 * This however does NOT mean that the connection was sucessfully 
	 * established. Use <code>addConnectionStateChangedListener</code> to
	 * find out the exact <code>ConnectionState</code> 
	 * 
	 */
	boolean connect();

	/**
	 * Indicates if the instance is connected.
	 * 
	 * @return Connection state indicating if the instance is connected.
	 */
	ConnectionState getConnectionState();

	/**
	 * Tries to disconnect.
	 * @return true if the disconnect was called successfully.
	 * The actual <code>ConnectionState</code> will be fired to
	 * every subscribed <code>IConnectionStateChangedListener</code>
	 * over the <code>ConnectionStateChangedEvent</code>
	 * 
	 */
	boolean disconnect();

	/**
	 * Send a byte array to the connected device
	 * @param bytes to be sent
	 */
	void pushMessage(byte[] bytes);

	
	/**
	 * Adds a listener that will be notified, when the connectionState of this
	 * communicator has changed
	 * 
	 * @param listener
	 */
	void addConnectionStateChangedListener(IConnectionStateChangedListener listener);
	
	/**
	 * Removes a listener that was attached with <code>addConnectionStateChangedListener<code> 
	 * from the event list
	 * 
	 * @param listener
	 */
	void removeConnectionStateChangedListener(IConnectionStateChangedListener listener);

	/**
	 * @param listener that will be notified when a message has arrived
	 * @see IMessageReceivedListener
	 */
	void setMessageReceivedListener(IMessageReceivedListener listener);
	
	/**
	 * @param listener that will be notified when a single byte has arrived
	 * @see IByteReceivedListener
	 */
	void setByteReceivedListener(IByteReceivedListener listener);

	/**
	 * Indicates if an connect process can be canceled
	 * @return true if the calling the cancelConnect has an effect on the current connection
	 */
	boolean cancelConnect();
}
