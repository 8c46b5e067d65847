package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Configuration of internal radio channels.
 *
 */
public interface IRadioChannel {
	/**
	 * Gets the radio channel frequency.
	 */
	double getFrequency();
	
	/**
	 * To configure whether this channel should be used for receiving RTK corrections on RTK associated receiver. During setup of the RTK correction 
	 * source this property has to be set.
	 * No channel, one channel or multiple channels can be set to InUse depending on the number of correction data streams expected from the radio.
	 */
	boolean getInUse();
	
	/**
	 * To configure whether this channel should be used for receiving RTK corrections on RTK associated receiver. During setup of the RTK correction 
	 * source this property has to be set.
	 * No channel, one channel or multiple channels can be set to InUse depending on the number of correction data streams expected from the radio.
	 */
	void setInUse(boolean value);
	
	/**
	 * Id of channel, used to look up this radio channel in the list of radio channels
	 */
	int getId();
}
