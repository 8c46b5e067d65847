package welvavex.jssi.interfaces.radioconfigurationbeta;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Choose a protocol from listSupportedRadioProtocols, or confirm one with isSupported. Get a
 * configuration for it from createRadioConfiguration and narrow it to the interface whose settings
 * are needed. Then pass it whole to setRadioConfiguration or beginSetRadioConfiguration, since
 * these take a complete configuration rather than a partial update.
 */
public interface ISsiRadioConfigurationBeta extends ISsiInterface {

	/**
	 * Lists the radio protocols that this controller can configure
	 * 
	 * @return the radio protocols that this controller can configure
	 */
	Collection<RadioProtocolType> listSupportedRadioProtocols();

	/**
	 * Creates an instance of the parameters that can configure a radio of a specific protocol
	 * 
	 * @param protocolType
	 *            The protocol type to create radio configuration for.
	 * @return The radio configuration for the protocol supplied.
	 */
	IRadioConfigurationBeta createRadioConfiguration(RadioProtocolType protocolType);

	/**
	 * Gets the configuration parameters of the currently-active radio protocol
	 * 
	 * @return the configuration of the currently-active radio protocol
	 */
	IRadioConfigurationBeta getRadioConfiguration();

	/**
	 * Gets a value indicating whether the receiver can be configured to use the specified radio protocol.
	 * 
	 * @param protocolType
	 *            The Radio protocol type to check
	 * 
	 * @return {@code true} if the receiver can be configured to use the specified radio protocol, {@code false} otherwise
	 */
	boolean isSupported(RadioProtocolType protocolType);

	/**
	 * Sets all the configuration parameters of a radio.
	 * 
	 * @param configuration
	 *            the complete radio configuration.
	 */
	void setRadioConfiguration(IRadioConfigurationBeta configuration);

	/**
	 * Begins the process of setting the configuration parameters of a radio.
	 * 
	 * @param configuration
	 *            the complete radio configuration.
	 * @param callback
	 *            the callback when the operation completed.
	 */
	void beginSetRadioConfiguration(IRadioConfigurationBeta configuration, AsyncCallback<Void> callback);

	/**
	 * Begins the process of Getting the configuration of the currently-active radio protocol.
	 * 
	 * @param callback
	 *            the callback when the operation completed. Callback's parameter is the radio configuration for the protocol active.
	 */
	void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationBeta> callback);
}
