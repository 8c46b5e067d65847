/*
 * Adapts a survey log-session proxy to the scheduled static single survey session type. Supported
 * parameter types come from the proxy and are converted through SsiDataLogSurvey on every call.
 * Listener registration is delegated to a LogInfoListenerBridge that this session creates over the
 * same proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.ScheduledStaticSingleSurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfoListener;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class SurveyLogSession extends ScheduledStaticSingleSurveyLogSession implements ProxyHolder {
    private ISurveyLogSessionProxy sessionProxy;
    /**
     * The bridge's registry is private to this session object, so another wrapper around the same
     * proxy keeps a separate set of listeners.
     */
    private LogInfoListenerBridge listenerBridge;

    @Override
    public Object getProxy() {
        return getSessionProxy();
    }

    public SurveyLogSession(ISsiDataLogSurvey survey, ISurveyLogSessionProxy sessionProxy) {
        super(survey);
        this.sessionProxy = sessionProxy;
        listenerBridge = new LogInfoListenerBridge(sessionProxy);
    }

    @Override
    public List<LogParameterType> listSupportedSessionLogParameterTypes() {
        // Nothing is cached; each call asks the proxy again and converts its answer.
        return SsiDataLogSurvey.toLogParameterTypes(sessionProxy.listSupportedSessionLogParameterTypes());
    }

    public ISurveyLogSessionProxy getSessionProxy() {
        return sessionProxy;
    }

    @Override
    public void release() {
        // nothing to release
    }

    @Override
    public void addLogInfoListener(ILogInfoListener listener) {
        listenerBridge.addListener(listener);
    }

    @Override
    public void removeLogInfoListener(ILogInfoListener listener) {
        listenerBridge.removeListener(listener);
    }

}
