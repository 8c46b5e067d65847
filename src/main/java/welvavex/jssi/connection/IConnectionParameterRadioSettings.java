package welvavex.jssi.connection;

/**
 * Exposes a radio channel and network id, each settable, with getters for their allowed minimum
 * and maximum.
 */
public interface IConnectionParameterRadioSettings extends IConnectionParameter
{
	int getChannel();

	void setChannel(int channel);

	int getChannelMinimum();

	int getChannelMaximum();

	int getNetworkId();

	void setNetworkId(int networkId);

	int getNetworkIdMinimum();

	int getNetworkIdMaximum();

}
