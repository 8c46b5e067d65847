package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Adds a scrambler on/off switch to a radio configuration.
 */
public interface IRadioConfigurationScrambler extends IRadioConfigurationBeta {
	
	/**
	 * Gets whether the scrambler option is on.
	 * 
	 * @return True if the scrambler option is on, otherwise false.
	 */
	boolean getScramblerOn();
	
	/**
	 * Sets whether the scrambler option is on.
	 * 
	 * @param value 
	 * 				true if the scrambler option is on, otherwise false.
	 */
	void setScramblerOn(boolean value);
}
