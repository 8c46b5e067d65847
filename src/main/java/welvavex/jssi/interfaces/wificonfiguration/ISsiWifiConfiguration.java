package welvavex.jssi.interfaces.wificonfiguration;

import java.util.Collection;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface that provides access to the instrument's WiFi settings.
 */
public interface ISsiWifiConfiguration  extends ISsiInterface
{
	/**
	 * Get the current WiFi Configuration.
	 * 
	 * @return the current WiFi Configuration.
	 */
	IWifiConfiguration getWifiConfiguration();

	/**
	 * Set the current WiFi Configuration.
	 * 
	 * @param wifiConfiguration the WiFi configuration to set as current.
	 */
	void setWifiConfiguration(IWifiConfiguration wifiConfiguration);

	/**
	 * Get the WiFi configuration of the current connected WiFi network.
	 * 
	 * @return the WiFi configuration of the current connected WiFi network.
	 */
	IWifiConfiguration getCurrentWifiConfiguration();

	/**
	 * Create a new WiFi configuration.
	 * 
	 * @param channel the channel
	 * @param networkName the network name
	 * @param networkKey the key
	 * 
	 * @return a new WiFi configuration.
	 */
	IWifiConfiguration createWifiConfiguration(
			Channel channel, 
			String networkName, 
			String networkKey);

	/**
	 * Get the list of channels supported by the WiFi configuration.
	 * 
	 * @return the list of supported channels.
	 */
	Collection<Channel> listSupportedChannels();

	/**
	 * Determine is a channel is supported by the WiFi configuration.
	 * 
	 * @param channel the channel to check.
	 * 
	 * @return true if the channel is supported by the WiFi configuration. False
	 * otherwise.
	 */
	boolean isChannelSupported(Channel channel);
}
