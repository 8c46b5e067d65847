/*
 * RTX settings for corrections delivered over IP. All plate, epoch and lookup behaviour is
 * inherited from RtxSatelliteSettings; this class adds a chosen RTX data stream and reports
 * RTXViaIP as its type. The list of streams is not stored: listSupportedRTXDataStreams asks the
 * RtxStreamProvider on every call, so it returns whatever the provider gives at that moment.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRTXViaIpSettings;
import welvavex.jssi.interfaces.gnss.rtk.RTXDataStream;

public class RtxIpSettings extends RtxSatelliteSettings implements ICorrectionDataSourceRTXViaIpSettings
{
    private RtxStreamProvider streamProvider;
    private RTXDataStream stream;

    public RtxIpSettings(final TectonicPlateLookup plateLookup,
                         final EpochListProvider epochSource,
                         final RtxStreamProvider streamProvider)
    {
        super(plateLookup, epochSource);

        this.streamProvider = streamProvider;
    }

    @Override
    public CorrectionDataSourceType getType()
    {
        return CorrectionDataSourceType.RTXViaIP;
    }

    @Override
    public Collection<RTXDataStream> listSupportedRTXDataStreams()
    {
        return this.streamProvider.listStreams();
    }

    @Override

    public RTXDataStream getStream()
    {
        return this.stream;
    }

    @Override
    public void setStream(final RTXDataStream value)
    {
        this.stream = value;
    }

}
