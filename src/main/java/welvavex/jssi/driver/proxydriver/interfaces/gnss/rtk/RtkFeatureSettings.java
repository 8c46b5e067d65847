/*
 * Holds an RTK feature proxy behind the SBAS RTK feature and returns it as this holder's proxy; no
 * state is synced, and release does nothing.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKFeatureProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.RTKFeatureSBAS;

/**
 * holds an RTK feature proxy
 */
public class RtkFeatureSettings extends RTKFeatureSBAS implements ProxyHolder {

    IRTKFeatureProxy rtkFeature;

    @Override
    public Object getProxy() {
        return getRtkFeature();
    }

    //=================================================================
    // C'tor
    //=================================================================
    public RtkFeatureSettings(IRTKFeatureProxy src) {
        rtkFeature = src;
    }

    public IRTKFeatureProxy getRtkFeature() {
        return rtkFeature;
    }


    @Override
    public void release() {
    }

}
