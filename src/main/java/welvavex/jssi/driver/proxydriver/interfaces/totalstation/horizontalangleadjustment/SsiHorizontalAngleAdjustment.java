package welvavex.jssi.driver.proxydriver.interfaces.totalstation.horizontalangleadjustment;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiHorizontalAngleAdjustmentProxy;
import welvavex.jssi.interfaces.totalstation.horizontalangleadjustment.ISsiHorizontalAngleAdjustment;

/**
 * Thin pass-through to the driver proxy. No state is kept here, so each getter call reads from the
 * proxy.
 */
public class SsiHorizontalAngleAdjustment extends SsiInterfaceBase<ISsiHorizontalAngleAdjustmentProxy> implements ISsiHorizontalAngleAdjustment {
    //region SetHorizontalAngleOffset()

    public SsiHorizontalAngleAdjustment(ProxyDriver driver) {
        super(driver);
    }

    /**
     * Sets the horizontal angle offset.
     * @param offset offset.
     */
    @Override
    public void SetHorizontalAngleOffset(double offset)
    {
        // Passed through without a range check. Units and valid range are whatever the proxy
        // accepts.
        proxy.setHorizontalAngleOffset(offset);
    }
    //endregion

    //region GetHorizontalAngleOffset()

    /**
     * Get current Horizontal Angle Offset.
     * @return Get horizontal angle offset.
     */
    @Override
    public double GetHorizontalAngleOffset()
    {
        return proxy.getHorizontalAngleOffset();
    }
    //endregion
}
