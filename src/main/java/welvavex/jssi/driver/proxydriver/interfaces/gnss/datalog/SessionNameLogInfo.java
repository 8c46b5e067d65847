/*
 * Holds a session name read from a log-info proxy and keeps that proxy so that getProxy can return
 * it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogSessionName;

public class SessionNameLogInfo extends LogSessionName implements ProxyHolder {
    private ILogInfoProxy logInfo;

    @Override
    public Object getProxy() {
        return getLogInfo();
    }

    public SessionNameLogInfo(ILogInfoProxy logInfo) {
        // The name is read through the static getter before logInfo is stored, because the
        // superclass constructor has to run first.
        super(ILogInfoProxy.getLogSessionName(logInfo).getName());
        this.logInfo =logInfo;
    }

    public ILogInfoProxy getLogInfo() {
        return logInfo;
    }

    @Override
    public void release() {
        // nothing to release
    }
}
