package welvavex.jssi.interfaces.wificonfiguration;

/**
 * Interface for a WiFi configuration.
 */
public interface IWifiConfiguration  
{
	/**
	 * Get the WiFi channel.
	 * 
	 * @return The WiFi channel.
	 */
	Channel getChannel();

	/**
	 * Get the WiFi network name.
	 * 
	 * @return The WiFi network name.
	 */
	String getName();

	/**
	 * Get the key.
	 * 
	 * @return The key.
	 */
	String getKey();
}
