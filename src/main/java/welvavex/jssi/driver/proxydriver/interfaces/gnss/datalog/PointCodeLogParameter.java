/*
 * Wraps a generic log-parameter proxy as a point-code parameter. setCode keeps the code in the
 * inherited state and forwards it to the point-code view of the wrapped proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogPointCodeParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogPointCodeParameter;

public class PointCodeLogParameter extends LogPointCodeParameter implements ProxyHolder {

    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public PointCodeLogParameter(ILogParameterProxy logParameter) {
        this.logParameter = logParameter;
    }

    public ILogParameterProxy getLogParameter() {
        return this.logParameter;
    }

    @Override
    public void release() {
        // nothing to release
    }

    @Override
    public void setCode(String code) {
        // The inherited value is set before the proxy's, so a failing proxy call leaves only the
        // local copy changed. The string is passed to both as given, null included.
        super.setCode(code);
        getPointCodeParameter().setCode(code);
    }

    private ILogPointCodeParameterProxy getPointCodeParameter() {
        return ILogParameterProxy.getLogPointCodeParameter(logParameter);
    }

}
