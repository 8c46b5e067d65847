/*
 * Wraps a generic log-parameter proxy as a duration parameter. Its setter writes the value both to
 * the inherited state and to the duration view of the wrapped proxy. getProxy hands the same
 * wrapped object back to code that needs the underlying handle.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogDurationParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogDurationParameter;

public class DurationLogParameter extends LogDurationParameter implements ProxyHolder {
    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public DurationLogParameter(ILogParameterProxy logParameter) {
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
    public void setDuration(int seconds) {
        // The inherited value is updated first, so if the proxy call below throws, the local copy
        // already holds the new seconds while the receiver does not.
        super.setDuration(seconds);
        getDurationParameter().setDuration(seconds);
    }

    private ILogDurationParameterProxy getDurationParameter() {
        return ILogParameterProxy.getLogDurationParameter(logParameter);
    }
}
