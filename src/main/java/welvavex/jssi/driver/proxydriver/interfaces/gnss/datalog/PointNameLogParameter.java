/*
 * Wraps a generic log-parameter proxy as a point-name parameter. Its setter updates the inherited
 * name first and then the point-name view of the wrapped proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogPointNameParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogPointNameParameter;

public class PointNameLogParameter extends LogPointNameParameter implements ProxyHolder {
    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public PointNameLogParameter(ILogParameterProxy logParameter) {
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
    public void setName(String pointName) {
        super.setName(pointName);

        // This runs after the inherited setter, so a failure here leaves the local name already
        // changed. The view is looked up from the stored proxy on each call.
        getPointNameParameter().setName(pointName);
    }

    private ILogPointNameParameterProxy getPointNameParameter() {
        return ILogParameterProxy.getLogPointNameParameter(logParameter);
    }
}
