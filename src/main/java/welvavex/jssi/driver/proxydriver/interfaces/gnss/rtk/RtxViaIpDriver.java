/*
 * Bridges RTX-over-IP settings (tectonic plate, ITRF2008 epoch and data stream) between the
 * library RtxIpSettings object and the RTX-via-IP view of a wrapped correction data source. The
 * constructor gives the base class three callbacks: a plate lookup by position, a list of
 * supported epochs and a list of supported streams. These query the proxy on every call. It then
 * seeds the local plate, epoch and stream through super setters. Each overridden setter stores the
 * value locally and writes the mapped proxy enum back. Enums are translated through
 * TectonicPlateMapping, the epoch converter shared with RtxViaSatelliteDriver, and a local stream
 * mapping.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RtxIpSettings;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.EpochListProvider;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RtxStreamProvider;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.TectonicPlateLookup;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceRTXViaIpSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITRF2008EpochVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXDataStreamProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RTXDataStreamVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TectonicPlateInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TectonicPlateInfoVector;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.ITRF2008Epoch;
import welvavex.jssi.interfaces.gnss.rtk.RTXDataStream;
import welvavex.jssi.interfaces.gnss.rtk.TectonicPlateInfo;

public class RtxViaIpDriver extends RtxIpSettings implements ProxyHolder {

    /**
     * Assigned last in the constructor, so during construction the callbacks and seeding calls use
     * the captured parameter instead.
     */
    private ICorrectionDataSourceProxy correctionDataSource;

    /**
     * A two-way table with two pairs of library and proxy stream enums. getKeyFor maps proxy to
     * library, and getValueFor maps the other way. It is static so the static helper below, called
     * from the super(...) argument, can use it.
     */
    private static final TwoWayMapping<RTXDataStream, RTXDataStreamProxy> streamConverter = new TwoWayMapping<RTXDataStream, RTXDataStreamProxy>() {

        @Override
        public void initMappings() {
            addMapping(RTXDataStream.RTXIP, RTXDataStreamProxy.RTXDataStream_RTXIP);
            addMapping(RTXDataStream.RTXEU, RTXDataStreamProxy.RTXDataStream_RTXEU);
        }
    };

    @Override
    public Object getProxy() {
        return getCorrectionDataSource();
    }

    public RtxViaIpDriver(ICorrectionDataSourceProxy ccds) {
        // These anonymous classes are created inside the super(...) call, where Java allows no
        // reference to this. They therefore capture the parameter ccds rather than the field.
        super(new TectonicPlateLookup() {
            @Override
            public List<TectonicPlateInfo> lookupTectonicPlates(Coordinates coordinate) {
                CoordinatesProxy coord = new CoordinatesProxy(coordinate.getLatitude(), coordinate.getLongitude(), coordinate.getHeight());
                // The position is converted to a CoordinatesProxy and sent to the proxy. Each
                // result is rebuilt as a TectonicPlateInfo with its plate mapped back and its
                // inside flag and distance kept. An empty vector gives an empty list.
                TectonicPlateInfoVector tectonicPlateInfoVectorProxy = getRtxViaIpSettings(ccds).getTectonicPlates(coord);
                List<TectonicPlateInfo> tectonicPlates = new ArrayList<TectonicPlateInfo>();
                for (int i = 0; i < tectonicPlateInfoVectorProxy.size(); i++) {
                    TectonicPlateInfoProxy tectonicPlateInfoProxy = tectonicPlateInfoVectorProxy.get(i);
                    tectonicPlates.add(new TectonicPlateInfo(TectonicPlateMapping.plateProxies.getKeyFor(tectonicPlateInfoProxy.getTectonicPlate()), tectonicPlateInfoProxy.getInside(), tectonicPlateInfoProxy.getDistance()));
                }
                return tectonicPlates;
            }
        }, new EpochListProvider() {
            @Override
            public List<ITRF2008Epoch> listEpochs() {
                List<ITRF2008Epoch> result = new ArrayList<ITRF2008Epoch>();
                ITRF2008EpochVector epochs = getRtxViaIpSettings(ccds).listSupportedITRFEpochs();
                for (int i = 0; i < epochs.size(); i++) {
                    // Reuses the converter from RtxViaSatelliteDriver, so both drivers map epochs
                    // the same way.
                    result.add(RtxViaSatelliteDriver.epochConverter.getKeyFor(epochs.get(i)));
                }
                return result;
            }
        }, new RtxStreamProvider() {
            @Override
            public List<RTXDataStream> listStreams() {
                return toRtxDataStreamList(getRtxViaIpSettings(ccds).listSupportedRTXDataStreams());
            }
        });
        // super setters seed the proxy's current values locally. The overrides would call
        // getRtxViaIpSettings with correctionDataSource, which is still null at this point.
        super.setTectonicPlate(TectonicPlateMapping.plateProxies.getKeyFor(getRtxViaIpSettings(ccds).getTectonicPlate()));

        super.setEpoch(RtxViaSatelliteDriver.epochConverter.getKeyFor(getRtxViaIpSettings(ccds).getEpoch()));
        super.setStream(streamConverter.getKeyFor(getRtxViaIpSettings(ccds).getStream()));

        this.correctionDataSource = ccds;
    }

    /**
     * Static because it is called from inside the super(...) argument. For example, a vector
     * holding only RTXDataStream_RTXEU yields a one-element list containing RTXDataStream.RTXEU.
     */
    private static final List<RTXDataStream> toRtxDataStreamList(RTXDataStreamVector rtxDataStreamVectorProxy) {
        ArrayList<RTXDataStream> rtxDataStreamSet = new ArrayList<RTXDataStream>();
        for (int i = 0; i < rtxDataStreamVectorProxy.size(); i++) {
            RTXDataStream rtxDataStream = streamConverter.getKeyFor(rtxDataStreamVectorProxy.get(i));
            rtxDataStreamSet.add(rtxDataStream);
        }
        return rtxDataStreamSet;
    }


    /**
     * Nothing is reread from the proxy here, unlike the NTRIP and radio drivers; the local plate,
     * epoch and stream keep their last values.
     */
    @Override
    public void release() {
    }

    @Override
    public void setTectonicPlate(TectonicPlate plate) {
        super.setTectonicPlate(plate);
        getRtxViaIpSettings(correctionDataSource).setTectonicPlate(TectonicPlateMapping.plateProxies.getValueFor(plate));
    }

    @Override
    public void setEpoch(ITRF2008Epoch epoch) {
        super.setEpoch(epoch);
        getRtxViaIpSettings(correctionDataSource).setEpoch(RtxViaSatelliteDriver.epochConverter.getValueFor(epoch));
    }

    @Override
    public void setStream(RTXDataStream stream) {
        super.setStream(stream);
        getRtxViaIpSettings(correctionDataSource).setStream(streamConverter.getValueFor(stream));
    }

    /**
     * Static so the constructor's callbacks can call it before the instance is usable. Each call
     * fetches the view anew from the given source.
     */
    private static ICorrectionDataSourceRTXViaIpSettingsProxy getRtxViaIpSettings(ICorrectionDataSourceProxy ccds) {
        return ICorrectionDataSourceProxy.getCorrectionDataSourceRTXViaIpSettings(ccds);
    }


    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        return correctionDataSource;
    }
}
