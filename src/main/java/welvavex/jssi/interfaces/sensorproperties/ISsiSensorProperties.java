package welvavex.jssi.interfaces.sensorproperties;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * <b>ISsiSensorProperties</b> is responsible for reading sensor properties.
 * {@see ISensorProperty}
 */
public interface ISsiSensorProperties extends ISsiInterface {
	
	/**
	 * Gets specific sensor property container.
	 * @param sensorPropertyClass 
	 * 				sensor property class.
	 * @param <TSensorProperty>
	 *            The type of the sensor property container.
	 * @return Property container.
	 */
	<TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> sensorPropertyClass);
	
	/**
	 * Asynchronously gets specific sensor property container.
	 * @param sensorPropertyClass 
	 * 				sensor property class.
	 * @param callback 
	 * 				The asynchronous callback, which will be notified on change of completion state.
	 * 				result passed into callback after completion will be of type <paramref name="sensorPropertyClass" />.	
	 * @param <TSensorProperty>
	 *            The type of the sensor property container.
	 */
	<TSensorProperty extends ISensorProperty> void beginGetProperty(Class<TSensorProperty> sensorPropertyClass, AsyncCallback<TSensorProperty> callback);

	}
