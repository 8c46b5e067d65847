package welvavex.jssi.interfaces.gnss.antenna;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface for the SSI antenna functions.
 */
public interface ISsiAntenna extends ISsiInterface {
	/**
	 * Gets antenna information with the given type.
	 * Note: Throws SsiErrorState if the antenna type is not supported on this instrument.
	 *
	 * @param type The antenna type.
	 * @return The antenna information.
	 */
	IAntenna getAntenna(AntennaType type);

	/**
	 * Gets antenna information with the given type.
	 * Note: Throws SsiErrorState if the antenna type is not supported on this instrument.
	 *
	 * @param type     The antenna type.
	 * @param callback the callback to be notified after the antennatype was successfully read
	 */
	void beginGetAntenna(AntennaType type, AsyncCallback<IAntenna> callback);

	/**
	 * Sets antenna information with the given type.
	 * Note: Throws SsiErrorState if the configuration is not possible.
	 *
	 * @param antennaToSet The antenna to set.
	 * @throws SsiRuntimeException see {@linkplain welvavex.jssi.interfaces.exceptions} for possible exceptions
	 */
	void setAntenna(IAntennaExternal antennaToSet);

	/**
	 * Sets antenna information with the given type.
	 * Note: Throws SsiErrorState if the configuration is not possible.
	 *
	 * @param antennaToSet The antenna to set.
	 * @param callback     the callback to be notified after the antennatype was set
	 */
	void beginSetAntenna(IAntennaExternal antennaToSet, AsyncCallback<Void> callback);

	/**
	 * Checks if the given antenna type is supported or not.
	 *
	 * @param type The antenna type.
	 * @return True if antenna type is supported.
	 */
	boolean isSupported(AntennaType type);

	/**
	 * Gets a list of supported antenna types.
	 *
	 * @return A list of supported antenna types.
	 */
	Collection<AntennaType> listSupportedAntennaTypes();
}
