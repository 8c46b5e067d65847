/*
 * Supplies the RTX data streams that RtxIpSettings asks for on each listSupportedRTXDataStreams
 * call.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.List;

import welvavex.jssi.interfaces.gnss.rtk.RTXDataStream;

public interface RtxStreamProvider
{
    public List<RTXDataStream> listStreams();
}
