/*
 * Wraps a generic log-parameter proxy as a start-time parameter. It keeps the Date in the
 * inherited state and sends the proxy the same instant as whole seconds since the epoch.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogStartTimeParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogStartTimeParameter;

public class StartTimeLogParameter extends LogStartTimeParameter implements ProxyHolder {
    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public StartTimeLogParameter(ILogParameterProxy logParameter) {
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
    public void setStartTime(Date date) {
        super.setStartTime(date);
        // Integer division drops the milliseconds, for example 12999 ms becomes 12 s. getTime is
        // called on the date only after super has been given it.
        getStartTimeParameter().setStartTime(date.getTime() / 1000L);
    }

    private ILogStartTimeParameterProxy getStartTimeParameter() {
        return ILogParameterProxy.getLogStartTimeParameter(logParameter);
    }
}
