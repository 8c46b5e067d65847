package welvavex.jssi.interfaces.radioconfigurationbeta;

import java.util.Collection;

/**
 * Power is given in watts as a double, and the accepted values depend on the current protocol.
 * Check isOutputPowerSupported or listSupportedOutputPowerModes before calling setOutputPower.
 */
public interface IRadioConfigurationOutputPower extends IRadioConfigurationBeta {
	
	/**
	 * Gets the power at which the radio transmits data, in watts
	 * @return the radio's output power, in watts.
	 */
	double getOutputPower();
	
	/**
	 * Sets the power at which the radio transmits data, in watts
	 * @param value 
	 * 				the radio's output power, in watts
	 */
	void setOutputPower(double value);
	
	/**
	 * Checks if the output power is supported.
	 * @param powerWatts 
	 * 				the output power value, in watts.
	 * @return true if the output power value is supported for the current radio protocol
	 */
	boolean isOutputPowerSupported(double powerWatts);
	
	/**
	 * List supported output power modes for the current radio protocol
	 * 
	 *  @return the supported power modes, expressed in Watts
	 */
	Collection<Double> listSupportedOutputPowerModes();

}
