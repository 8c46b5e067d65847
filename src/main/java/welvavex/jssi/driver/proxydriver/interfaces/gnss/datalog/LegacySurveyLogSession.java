/*
 * Adapts a survey log-session proxy to the static single survey session type. Supported parameter
 * types are read from the proxy and converted on each call. Listener add and remove calls go
 * through a LogInfoListenerBridge owned by this session, which turns proxy log-info updates into
 * public LogInfoUpdateEvent objects.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.StaticSingleSurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfoListener;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LegacySurveyLogSession extends StaticSingleSurveyLogSession implements ProxyHolder {

    private ISurveyLogSessionProxy sessionProxy;
    /**
     * The bridge is created once per session in the constructor and bound to the same proxy. Its
     * registry belongs to this object only, so listeners are tracked by the session they were
     * added through.
     */
    private LogInfoListenerBridge listenerBridge;

    @Override
    public Object getProxy() {
        return getSessionProxy();
    }

    public LegacySurveyLogSession(ISsiDataLogSurvey survey, ISurveyLogSessionProxy sessionProxy) {
        super(survey);
        this.sessionProxy = sessionProxy;
        listenerBridge = new LogInfoListenerBridge(sessionProxy);
    }

    @Override
    public List<LogParameterType> listSupportedSessionLogParameterTypes() {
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
