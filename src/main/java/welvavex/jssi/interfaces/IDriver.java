package welvavex.jssi.interfaces;

/**
 * Exposes a sensor model.
 */
public interface IDriver {

	/**
	 * Creates an instance of this type of sensor.
	 * @return Returns a sensor of the same model as this driver
	 * @note Most drivers provide exactly one type of sensor.
	 */
	public ISensor createSensor();
	
	/**
	 * @return Returns a collection of properties identifying the driver
	 */
	public IDriverInformation getInformation();
}
