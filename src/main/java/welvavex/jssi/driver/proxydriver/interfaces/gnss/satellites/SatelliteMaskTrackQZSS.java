package welvavex.jssi.driver.proxydriver.interfaces.gnss.satellites;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISatelliteMaskParameterTrackQZSSProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.satellites.SatelliteMaskParameterTrackQZSS;
import welvavex.jssi.interfaces.SsiException;

/**
 * Satellite mask parameter that enables or disables tracking of QZSS satellites.
 */
@SuppressWarnings("WeakerAccess")
public class SatelliteMaskTrackQZSS extends SatelliteMaskParameterTrackQZSS implements ProxyHolder {

    /**
     * Each TrackQZSS getter and setter re-fetches the typed view from this field, so the field
     * must never be replaced with a proxy of another parameter kind.
     */
    private ISatelliteMaskParameterProxy maskParameter;

    /**
     Returns the underlying proxy. This is always a ISatelliteMaskParameterProxy.
     @see welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder
     */
    @Override
    public Object getProxy() {
        return getMaskParameter();
    }

    /**
     Returns the TrackQZSS parameter on the proxy.
     @return The proxy TrackQZSS parameter.
     */
    private ISatelliteMaskParameterTrackQZSSProxy getTrackQZSSProxy() {
        return ISatelliteMaskParameterProxy.getSatelliteMaskParameterTrackQZSS(maskParameter);
    }

    /**
     Creates a new instance of the class from a generic ISatelliteMaskParameterProxy.
     @throws SsiException The parameter is not a TrackQZSS parameter.
     */
    public SatelliteMaskTrackQZSS(ISatelliteMaskParameterProxy parameter) throws SsiException {
        // The value passed here is not what getTrackQZSS returns: both overrides below read and
        // write the proxy instead.
        super(false);
        maskParameter = parameter;
        // The typed lookup yields null when the parameter is not a TrackQZSS one. Rejecting that
        // here lets the getter and setter dereference it without a null check.
        if (getTrackQZSSProxy() == null ) {
            throw new SsiException("SatelliteMaskParameterTrackQZSSProxyHolder: Wrong parameter type", -1);
        }
    }

    /**
     * Gets the TrackQZSS configuration option from the underlying proxy.
     * @see #setTrackQZSS
     */
    @Override
    public boolean getTrackQZSS() {
        return getTrackQZSSProxy().getTrackQZSS();
    }

    /**
     * Sets the TrackQZSS configuration option on the underlying proxy.
     * @param trackQZSS a value indicating if the QZSS shall be tracked
     * @see #getTrackQZSS
     */
    @Override
    public void setTrackQZSS(boolean trackQZSS) {
        getTrackQZSSProxy().setTrackQZSS(trackQZSS);
    }

    /**
     Returns the underlying proxy. This always return a ISatelliteMaskParameterProxy.
     @return The underlying proxy.
     */
    public ISatelliteMaskParameterProxy getMaskParameter() {
        return maskParameter;
    }

    /**
     * Releases resources used by the class.
     */
    @Override
    public void release() {
        // Nothing to release
    }

}
