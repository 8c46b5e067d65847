package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Accessing NTRIP specific settings of correction data sources.
 *
 */
public interface ICorrectionDataSourceNTRIPSettings extends ICorrectionDataSourceAdvanced {
	/**
	 * Property to define if external NTRIP server based on IP address or GPRS mobile phone connection should be used.
	 */
	public String getServerAddress();
	/**
	 * Address and port are set separately; nothing here checks that they form a usable endpoint.
	 */
	public void setServerAddress(String value);
	
	/**
	 * getServerPort / setServerPort
	 * Property to define the ip port to be used for the IP connection to the GPRS mobile phone.
	 */
	public int getServerPort();
	/**
	 * The port is a plain int; this interface enforces no range.
	 */
	public void setServerPort(int value);

	/**
	 * getUser / setUser
	 * Multiple:No
	 * Property to define the user for the NTRIP connection.
	 */
	public String getUser();
	public void setUser(String user);

	/**
	 * getPassword / setPassword
	 * Multiple:No
	 * Property to define the password for the NTRIP connection.
	 */
	public String getPassword();
	public void setPassword(String password);

	/**
	 * getMountPoint / setMountPoint
	 * Multiple:No
	 * Property to define the mount point for the NTRIP connection.
	 * ‘-1’ defines that the user can select any mount point from the shown mount point list in the call-back with the same properties.
	 */
	public String getMountPoint();
	/**
	 * The value '-1' defers the choice to the callback set through setMountPointRequestCallback.
	 */
	public void setMountPoint(String mountPoint);

	/**
	 * setMountPointRequestCallback / removeMountPointRequestCallback
	 * Multiple:YES!
	 * Property to define the call-back callbackFillMountPointListHandlerData for the mount point list request.
	 */
	public void setMountPointRequestCallback(IMountPointRequestCallback callbackFillMountPointListHandlerData);
	public void removeMountPointRequestCallback();
	
	/**
	 * addNTRIPConnectionsStatusListener / removeNTRIPConnectionsStatusListener
	 * Multiple:YES!
	 * Property to define the call-back handler NTRIPConnectionsStatusListener to 'listen' for NTRIP server status changes.
	 * Note: This functionality currently only works if the System::NotificationMessageLevel of the connected receiver is set to 'All'.
	 */
	public void addNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener listener);
	/**
	 * AbstractNTRIPConnectionsStatusListener calls this from finalize, passing itself.
	 */
	public void removeNTRIPConnectionsStatusListener(INTRIPConnectionStatusListener listener);
	
	/**
	 * addNTRIPDataReceivedListener / removeNTRIPDataReceivedListener
	 * Multiple:YES!
	 * Property to define the call-back handler NTRIPDataReceivedEvent to 'listen' to the data received over the NTRIP data stream.
	 * Note: Multiple clients can add NTRIP data receiver events.
	 * Note: Data receiving event handler will never be called because this functionality is not supported by the selected link parameter type.
	 * Note: The NTRIP data receiving event handler is only called if there are parsed correction
	 * messages from the connected base station; If the base station sends different messages (e.g. comments), no event is triggered.
	 * Side Note: This functionality currently only works if the System::NotificationMessageLevel of the connected receiver is set to 'All'.
	 */
	public void addNTRIPDataReceivedListener(INTRIPDataReceivedListener handler);
	public void removeNTRIPDataReceivedListener(INTRIPDataReceivedListener handler);
}
