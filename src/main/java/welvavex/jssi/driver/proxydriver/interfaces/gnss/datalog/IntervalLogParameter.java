/*
 * Wraps a generic log-parameter proxy as an epoch-interval parameter. setInterval records the
 * seconds in the inherited state and then pushes them to the interval view of the wrapped proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogIntervalParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogIntervalParameter;

public class IntervalLogParameter extends LogIntervalParameter implements ProxyHolder {
    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public IntervalLogParameter(ILogParameterProxy logParameter) {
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
    public void setInterval(double seconds) {
        super.setInterval(seconds);
        getIntervalParameter().setInterval(seconds);
    }

    /**
     * This lookup is package-private, unlike the private lookups in the sibling parameter
     * wrappers, so same-package code can reach the interval view. The view is fetched anew from
     * the stored proxy on each call.
     */
    ILogIntervalParameterProxy getIntervalParameter() {
        return ILogParameterProxy.getLogIntervalParameter(logParameter);
    }
}
