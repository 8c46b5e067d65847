/*
 * Adapts an IRTKFeatureProxy to XFillFeature: the constructor stores it, and getProxy and
 * getFeatureProxy both return that same stored object.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRTKFeatureProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.rtk.XFillFeature;

public class RTKFeatureWrapper extends XFillFeature implements ProxyHolder{

    IRTKFeatureProxy featureProxy;

    @Override
    public Object getProxy() {
        return getFeatureProxy();
    }

    public RTKFeatureWrapper(IRTKFeatureProxy proxy) {
       featureProxy = proxy;
    }

    public IRTKFeatureProxy getFeatureProxy() {
        return featureProxy;
    }

    /**
     * Has an empty body, so releasing the wrapper neither clears nor releases the held proxy.
     */
    @Override
    public void release() {

    }


}
