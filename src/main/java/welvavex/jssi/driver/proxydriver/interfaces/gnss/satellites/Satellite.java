package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SatelliteTypeProxy;
import welvavex.jssi.interfaces.gnss.satellites.SatelliteType;

/**
 * Represents data for a visible GNSS satellite.
 */
@SuppressWarnings("WeakerAccess")
public class Satellite extends welvavex.jssi.drivercommon.interfaces.gnss.satellites.Satellite implements ProxyHolder {
    private ISatelliteProxy satellite;

    /**
     * Static and shared by all instances. Translates the proxy satellite type to the driver type
     * in the constructor, so every SatelliteTypeProxy value that can arrive needs an entry here.
     */
    private static final TwoWayMapping<SatelliteType, SatelliteTypeProxy> satelliteTypeMap = new TwoWayMapping<SatelliteType, SatelliteTypeProxy>() {
        @Override
        public void initMappings() {
            addMapping(SatelliteType.BEIDOU, SatelliteTypeProxy.BEIDOU);
            addMapping(SatelliteType.GALILEO, SatelliteTypeProxy.GALILEO);
            addMapping(SatelliteType.GLONASS, SatelliteTypeProxy.GLONASS);
            addMapping(SatelliteType.GPS, SatelliteTypeProxy.GPS);
            addMapping(SatelliteType.OMNISTAR, SatelliteTypeProxy.OMNISTAR);
            addMapping(SatelliteType.QZSS, SatelliteTypeProxy.QZSS);
            addMapping(SatelliteType.SBAS, SatelliteTypeProxy.SBAS);
        }
    };

    /**
     Returns the underlying proxy.
     @see welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder
     */
    @Override
    public Object getProxy() {
        return getSatellite();
    }

    /**
     * Initializes a new instance of the Satellite class.
     * @param satellite The new instance of the Satellite class will be initialized
     * with this satellite data.
     */
    public Satellite(ISatelliteProxy satellite) {
        // Azimuth and elevation are converted from degrees to radians
        super(Math.PI * (satellite.getAzimuth() / 180.0),
                Math.PI * (satellite.getElevation() / 180.0),
                satellite.getEnabled(),
                satellite.getNumber(),
                satelliteTypeMap.getKeyFor(satellite.getSatelliteType()),
                satellite.getUsed(),
                satellite.getSNR1(),
                satellite.getSNR2(),
                satellite.getSNR2C(),
                satellite.getSNR5(),
                satellite.getSatelliteTypeChar());
        // The values handed to super were read once during construction, with angles converted (an
        // azimuth of 90 becomes π/2 ≈ 1.5708). getSatellite returns the raw proxy in its own
        // units.
        this.satellite = satellite;
    }

    /**
     Returns the underlying proxy.
     */
    public ISatelliteProxy getSatellite() {
        return satellite;
    }

    /**
     * The wrapped satellite proxy is not released here.
     */
    @Override
    public void release() {
        // Nothing to release
    }

}
