package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Adds a forward error correction on/off switch to a radio configuration.
 */
public interface IRadioConfigurationForwardErrorCorrection extends IRadioConfigurationBeta {
	
	/**
	 * Gets whether the forward error correction option is on.
	 * @return Whether the forward error correction option is on.
	 */
	boolean getErrorCorrectionOn();

	/**
	 * Sets whether the forward error correction option is on
	 * @param value 
	 * 				true if the forward error correction option is on, otherwise false.
	 */
	void setErrorCorrectionOn(boolean value);
}
