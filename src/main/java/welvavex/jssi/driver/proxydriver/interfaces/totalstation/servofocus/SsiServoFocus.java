/*
 * Implements servo focus for the proxy driver by forwarding each requested focus distance,
 * unchanged, to the ProxyDriver passed to the base class.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servofocus;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.drivercommon.interfaces.totalstation.servofocus.SsiServoFocusBase;

public class SsiServoFocus extends SsiServoFocusBase {

    public SsiServoFocus(ProxyDriver proxy) {
        super(proxy);
    }

    @Override
    public void SetFocusDistance(double distance) {
        proxy.SetFocusDistance(distance);
    }
}
