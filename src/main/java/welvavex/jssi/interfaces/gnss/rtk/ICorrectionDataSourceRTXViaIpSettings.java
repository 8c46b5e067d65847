package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

public interface ICorrectionDataSourceRTXViaIpSettings
        extends ICorrectionDataSourceRTXSettings
{
	/**
	 * listSupportedRTXDataStreams gives the streams supported for this value.
	 */
	public void setStream(RTXDataStream value);
	public RTXDataStream getStream();
	
	/**
	 * To get all supported stream type
	 * @return Supported RTX stream as Collection<RTXDataStream>
	 */
	public Collection<RTXDataStream> listSupportedRTXDataStreams();
}
