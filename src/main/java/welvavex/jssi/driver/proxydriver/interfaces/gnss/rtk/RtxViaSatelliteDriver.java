/*
 * Bridges RTX-via-satellite settings (tectonic plate and ITRF2008 epoch) between the library
 * RtxSatelliteSettings object and the satellite view of a wrapped correction data source. The
 * constructor gives the base class a plate lookup and an epoch list provider that query the proxy
 * each time they are called. It then seeds the local plate and epoch through super setters. Each
 * overridden setter stores the value locally and forwards the mapped proxy enum. Its public epoch
 * converter is also used by RtxViaIpDriver.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.EpochListProvider;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RtxSatelliteSettings;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.TectonicPlateLookup;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.CoordinatesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceRTXViaSatelliteSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITRF2008EpochProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ITRF2008EpochVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TectonicPlateInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.TectonicPlateInfoVector;
import welvavex.jssi.interfaces.gnss.Coordinates;
import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.rtk.ITRF2008Epoch;
import welvavex.jssi.interfaces.gnss.rtk.TectonicPlateInfo;

public class RtxViaSatelliteDriver extends RtxSatelliteSettings implements ProxyHolder {
    /**
     * Public and static so RtxViaIpDriver can share it. It holds two pairs, FixEpochZero and
     * CurrentEpoch, each a library enum matched with its proxy counterpart. getKeyFor maps proxy
     * to library.
     */
    final public static TwoWayMapping<ITRF2008Epoch, ITRF2008EpochProxy> epochConverter = new TwoWayMapping<ITRF2008Epoch, ITRF2008EpochProxy>() {
        @Override
        public void initMappings() {
            addMapping(ITRF2008Epoch.FixEpochZero, ITRF2008EpochProxy.ITRF_FixEpochZero);
            addMapping(ITRF2008Epoch.CurrentEpoch, ITRF2008EpochProxy.ITRF_CurrentEpoch);
        }
    };
    /**
     * Set last in the constructor. The callbacks passed to super capture the ccds parameter
     * instead, since they are built before this object may be referenced.
     */
    ICorrectionDataSourceProxy correctionDataSource;

    @Override
    public Object getProxy() {
        return getCorrectionDataSource();
    }

    public RtxViaSatelliteDriver(ICorrectionDataSourceProxy ccds) {

        // Each lookup wraps the position in a new CoordinatesProxy and maps every returned plate
        // back to the library enum, keeping its inside flag and distance.
        super(new TectonicPlateLookup() {
            @Override
            public List<TectonicPlateInfo> lookupTectonicPlates(Coordinates coordinate) {
                CoordinatesProxy coord = new CoordinatesProxy(coordinate.getLatitude(), coordinate.getLongitude(), coordinate.getHeight());
                TectonicPlateInfoVector tectonicPlateInfoVectorProxy = getRtxViaSatelliteSettings(ccds).getTectonicPlates(coord);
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
                // The supported epochs are fetched from the proxy on every call, so the list
                // reflects the source at that moment rather than at construction.
                ITRF2008EpochVector epochs = getRtxViaSatelliteSettings(ccds).listSupportedITRFEpochs();
                for (int i = 0; i < epochs.size(); i++) {
                    result.add(epochConverter.getKeyFor(epochs.get(i)));
                }
                return result;
            }
        });
        // super setters seed the proxy's current plate and epoch without writing them back. The
        // overridden setters would use correctionDataSource, which is still null here.
        TectonicPlate plate = TectonicPlateMapping.plateProxies.getKeyFor(getRtxViaSatelliteSettings(ccds).getTectonicPlate());
        super.setTectonicPlate(plate);
        ITRF2008Epoch epoch = epochConverter.getKeyFor(getRtxViaSatelliteSettings(ccds).getEpoch());
        super.setEpoch(epoch);
        this.correctionDataSource = ccds;
    }

    /**
     * Nothing is reloaded here; the local plate and epoch keep their last values.
     */
    @Override
    public void release() {
    }

    @Override
    public void setTectonicPlate(TectonicPlate plate) {
        super.setTectonicPlate(plate);
        // getValueFor maps the library plate to its proxy enum before it is written to the
        // satellite view.
        getRtxViaSatelliteSettings(correctionDataSource).setTectonicPlate(TectonicPlateMapping.plateProxies.getValueFor(plate));
    }


    @Override
    public void setEpoch(ITRF2008Epoch epoch) {
        super.setEpoch(epoch);
        // getValueFor gives the proxy epoch for the library one, the reverse of the getKeyFor used
        // when loading.
        getRtxViaSatelliteSettings(correctionDataSource).setEpoch(epochConverter.getValueFor(epoch));
    }

    private static ICorrectionDataSourceRTXViaSatelliteSettingsProxy getRtxViaSatelliteSettings(ICorrectionDataSourceProxy ccds) {
        return ICorrectionDataSourceProxy.getCorrectionDataSourceRTXViaSatelliteSettings(ccds);
    }

    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        return correctionDataSource;
    }
}
