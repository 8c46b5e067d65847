/*
 * Wraps a generic log-parameter proxy as a fast-static time parameter that holds three separate
 * time values. Each setter stores the seconds in the inherited state and then forwards the same
 * value to the fast-static view of the wrapped proxy, so both sides stay in step.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogFastStaticTimeParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.LogFastStaticTimeParameter;

public class FastStaticTimeLogParameter extends LogFastStaticTimeParameter implements ProxyHolder {
    private ILogParameterProxy logParameter;

    @Override
    public Object getProxy() {
        return getLogParameter();
    }

    public FastStaticTimeLogParameter(ILogParameterProxy logParameter) {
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
    public void setTime4SV(long seconds) {
        // All three setters use the same order: inherited value first, then the proxy. An
        // exception from the proxy therefore leaves the two sides out of step.
        super.setTime4SV(seconds);
        getFastStaticTimeParameter().setTime4SV(seconds);
    }

    @Override
    public void setTime5SV(long seconds) {
        super.setTime5SV(seconds);
        getFastStaticTimeParameter().setTime5SV(seconds);
    }

    @Override
    public void setTime6SV(long seconds) {
        super.setTime6SV(seconds);
        getFastStaticTimeParameter().setTime6SV(seconds);
    }
    
    private ILogFastStaticTimeParameterProxy getFastStaticTimeParameter() {
        // The fast-static view is looked up from the stored proxy on every call rather than cached
        // in a field.
        return ILogParameterProxy.getLogFastStaticTimeParameter(logParameter);
    }
}
