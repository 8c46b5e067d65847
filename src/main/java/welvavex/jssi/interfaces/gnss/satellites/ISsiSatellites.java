package welvavex.jssi.interfaces.gnss.satellites;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Manages one sensor with provide satellite data. This can be for example a
 * GNSS receiver of a GNSS rover.
 */
public interface ISsiSatellites extends ISsiInterface
{
	/**
	 * Gets the current satellite mask of the satellite sensor asynchronously.
	 *
	 * @param callback
	 *            receives the current satellite mask
	 *
	 * @throws ReadingDataException
	 * 			  If the value could not be read
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws Exception
	 * 			  General exception
	 */
	void beginGetSatelliteMask(AsyncCallback<SatelliteMask> callback);
	/**
	 * Gets the current satellite mask of the satellite sensor.
	 *
	 * @return the current satellite mask
	 *
	 * @throws ReadingDataException
	 * 			  If the value could not be read
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws Exception
	 * 			  General exception
	 */
	SatelliteMask getSatelliteMask();


	/**
	 * Sets a new satellite mask for the satellite sensor.
	 *
	 * @param mask
	 *            the new satellite mask
	 *
	 * @throws WritingDataException
	 * 			  If the sensor does not accept the data.
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws ArgumentNullException
	 * 			  If <c>mask</c> is null
	 * @throws Exception
	 * 			  General exception
	 */
	void beginSetSatelliteMask(SatelliteMask mask, AsyncCallback<Void> callback);
	
	/**
	 * Sets a new satellite mask for the satellite sensor.
	 *
	 * @param mask
	 *            the new satellite mask
	 *
	 * @throws WritingDataException
	 * 			  If the sensor does not accept the data.
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws ArgumentNullException
	 * 			  If <c>mask</c> is null
	 * @throws Exception
	 * 			  General exception
	 */
	void setSatelliteMask(SatelliteMask mask);


	/**
	 * Gets a collection of all support types of satellites by the sensor.
	 *
	 * @return The supported satellite types
	 */
	public Collection<SatelliteType> listSupportedSatelliteTypes();


	/**
	 * Sets the state if a satellite shall be used for fix calculation.
	 *
	 * @param satellite
	 *            the specific satellite
	 * @param enabled
	 *            the status the satellite shall be set
	 *
	 * @throws WritingDataException
	 * 			  If the sensor does not accept the data.
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws Exception
	 * 			  General exception
	 */
	void beginSetSatelliteEnabled(ISatellite satellite, boolean enabled, AsyncCallback<Void> callback);
	
	/**
	 * Sets the state if a satellite shall be used for fix calculation.
	 *
	 * @param satellite
	 *            the specific satellite
	 * @param enabled
	 *            the status the satellite shall be set
	 *
	 * @throws WritingDataException
	 * 			  If the sensor does not accept the data.
	 * @throws ConnectionException
	 * 			  If the satellite service is not connected
	 * @throws Exception
	 * 			  General exception
	 */
	void setSatelliteEnabled(ISatellite satellite, boolean enabled);

	/**
	 * Gets a collection of all support satellite mask parameters by the sensor.
	 *
	 * @return The supported mask parameters
	 */
	public Collection<SatelliteMaskParameterType> listSupportedSatelliteMaskParameterTypes();


	/**
	 * Creates a specific interface for a speciied satellite mask parameter.
	 * @param type the type of the specific parameter to create an interface for.
	 * @return the specific interface to access the given parameter type.
	 */
	public ISatelliteMaskParameter createSatelliteMaskParameter(SatelliteMaskParameterType type);


	/**
	 * Starts the regular streaming of current satellite data.
	 *
	 * @throws InvalidOperationException
	 *             If the SatelliteUpdateListener is already set or the
	 *             Operation of the sensor is not possible for the current
	 *             state
	 * @throws WritingDataException
	 *             If the sensor does not accept the command.
	 * @throws ConnectionException
	 *             If the satellite service is not connected
	 * @throws ConfigurationException
	 *             The satellite service could not be initialzed with the
	 *             current sensor configuration
	 * @throws Exception
	 *             General exception
	 */
	void beginStartSatelliteStreaming(AsyncCallback<Void> callback);
	/**
	 * Starts the regular streaming of current satellite data.
	 *
	 * @throws InvalidOperationException
	 *             If the SatelliteUpdateListener is already set or the
	 *             Operation of the sensor is not possible for the current
	 *             state
	 * @throws WritingDataException
	 *             If the sensor does not accept the command.
	 * @throws ConnectionException
	 *             If the satellite service is not connected
	 * @throws ConfigurationException
	 *             The satellite service could not be initialzed with the
	 *             current sensor configuration
	 * @throws Exception
	 *             General exception
	 */
	void startSatelliteStreaming();


	/**
	 * Ends the regular streaming of current satellite data.
	 *
	 * @throws WritingDataException
	 *             If the sensor does not accept the command.
	 * @throws ConnectionException
	 *             If the satellite service is not connected
	 * @throws InvalidOperationException
	 *             If not SatelliteUpdateListener is set at the moment
	 * @throws ConfigurationException
	 *             The satellite service could not be uninitialzed with the
	 *             current sensor configuration
	 * @throws Exception
	 *             General exception
	 */
	void beginStopSatelliteStreaming(AsyncCallback<Void> callback);
	/**
	 * Ends the regular streaming of current satellite data.
	 *
	 * @throws WritingDataException
	 *             If the sensor does not accept the command.
	 * @throws ConnectionException
	 *             If the satellite service is not connected
	 * @throws InvalidOperationException
	 *             If not SatelliteUpdateListener is set at the moment
	 * @throws ConfigurationException
	 *             The satellite service could not be uninitialzed with the
	 *             current sensor configuration
	 * @throws Exception
	 *             General exception
	 */
	void stopSatelliteStreaming();


	/**
	 * Adds an event listener for the ISatelliteUpdate. The listener is used to
	 * get informed when the status of the satellite service has changed.
	 *
	 * @param listener
	 *            A ISatelliteUpdateListener to add as a satellite update
	 *            listener
	 *
	 * @throws InvalidOperationException
	 *             The type of the satellite mask parameter is all ready
	 *             registered
	 */
	void addSatelliteUpdateListener(ISatelliteUpdateListener listener);


	/**
	 * Removes an event listener for the ISatelliteUpdate. The listener is used
	 * to get informed when the status of the satellite service has changed.
	 *
	 * @param listener
	 *            A ISatelliteUpdateListener to remove as a satellite update
	 *            listener
	 *
	 * @throws InvalidOperationException
	 *             The satellite mask parameter is not registered
	 */
	void removeSatelliteUpdateListener(ISatelliteUpdateListener listener);


	/**
	 * Verifies that a specied satellite type is supported by the used connector.
	 * @param satelliteType the type of the satellite to check the support for.
	 * @return <code>True</code> if the specified type of satellite is supported by the connector,
	 *          otherwise <code>False</code>.
	 */
	public boolean isSupported(SatelliteType satelliteType);


	/**
	 * Verifies that a specied type of satellite mask parameter is supported by the used connector.
	 * @param parameterType the type of the satellite mask parameter to check the support for.
	 * @return <code>True</code> if the specified type of satellite mask parameter is supported by the connector,
	 *          otherwise <code>False</code>.
	 */
	public boolean isSupported(SatelliteMaskParameterType parameterType);
}
