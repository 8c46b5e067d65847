package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Base of every per-protocol radio configuration interface in this package.
 */
public interface IRadioConfigurationBeta {
	/**
	 * Gets the currently-active radio protocol.
	 * @return the radio protocol currently in use
	 */
	RadioProtocolType getRadioProtocol();
}
