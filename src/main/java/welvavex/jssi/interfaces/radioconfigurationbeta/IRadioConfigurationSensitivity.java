package welvavex.jssi.interfaces.radioconfigurationbeta;

import java.util.Collection;

/**
 * Sensitivity is one of the RadioSensitivityMode values, and not every mode is supported by every
 * protocol. Check isSensitivityModeSupported before calling setSensitivity.
 */
public interface IRadioConfigurationSensitivity extends IRadioConfigurationBeta {
	
	/**
	 * Gets the radio sensitivity setting.
	 * 
	 * @return current sensitivity
	 */
	RadioSensitivityMode getSensitivity();
	
	/**
	 * Sets the radio sensitivity setting.
	 * 
	 * @param sensitivityMode 
	 * 				sensitivity value to be set
	 */
	void setSensitivity(RadioSensitivityMode sensitivityMode);
	
	/**
	 * Lists the radio sensitivity modes which are supported by the current radio protocol.
	 * 
	 * @return collection of supported sensitivity modes  
	 */
	Collection<RadioSensitivityMode> listSupportedSensitivityModes();
	
	/**
	 * Checks if the sensitivity mode is supported.
	 * 
	 * @param sensitivityMode 
	 * 				sensitivity mode to check.
	 * 
	 * @return true if the sensitivity mode is supported
	 */
	boolean isSensitivityModeSupported(RadioSensitivityMode sensitivityMode);
}
