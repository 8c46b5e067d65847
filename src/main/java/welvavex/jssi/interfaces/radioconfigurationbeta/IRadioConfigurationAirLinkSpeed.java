package welvavex.jssi.interfaces.radioconfigurationbeta;

import java.util.Collection;

/**
 * Speeds are plain ints, and which ones are valid depends on the active radio protocol. Check
 * isSpeedRateSupported or listSupportedSpeedRates before calling setSpeed.
 */
public interface IRadioConfigurationAirLinkSpeed extends IRadioConfigurationBeta {
	
	/**
	 * Gets the speed at which the radio transmits data through the air interface
	 * 
	 * @return the radio's speed
	 */
	int getSpeed();
	
	/**
	 * Sets the speed at which the radio transmits data through the air interface
	 * 
	 * @param speed 
	 * 					the radio's speed
	 */
	void setSpeed(int speed);
	
	/**
	 * Lists the airlink speed modes supported for the current radio protocol.
	 * 
	 * @return collection of supported speed rates 
	 */
	Collection<Integer> listSupportedSpeedRates();
	
	/**
	 * Checks if the speed rate is supported by current radio protocol
	 * 
	 * @param speedRate 
	 * 					speed rate to check
	 * 
	 * @return true if the speed rate is supported by current radio protocol
	 */
	boolean isSpeedRateSupported(int speedRate);
}
