package welvavex.jssi.interfaces.gnss.antenna;

/**
 * Interface for antenna properties.
 */
public interface IAntenna {
	/**
	 * Gets the antenna id.
	 *
	 * @return The antenna id.
	 */
	int getID();

	/**
	 * Gets the antenna serial number.
	 *
	 * @return The antenna serial number.
	 */
	String getSerialNumber();

	/**
	 * Gets the antenna type.
	 *
	 * @return The antenna type.
	 */
	AntennaType getType();
}
