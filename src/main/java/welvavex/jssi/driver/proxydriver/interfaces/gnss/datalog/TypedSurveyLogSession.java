/*
 * Adapts a survey log-session proxy to the generic session base and reports a session type fixed
 * at construction. Parameter types are read from the proxy and converted on each call. Log-info
 * listeners are added and removed through a LogInfoListenerBridge built over the same proxy.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.drivercommon.interfaces.gnss.datalog.SurveyLogSessionBase;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfoListener;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;

public class TypedSurveyLogSession extends SurveyLogSessionBase implements ProxyHolder {

    private ISurveyLogSessionProxy sessionProxy;
    /**
     * Supplied by the caller and never changed here; the proxy is not asked for the session type.
     */
    private SurveyLogSessionType sessionType;
    /**
     * Private to this wrapper, so listeners added through this session are tracked only by this
     * bridge.
     */
    private LogInfoListenerBridge listenerBridge;
    
    @Override
    public Object getProxy() {
        return getSessionProxy();
    }
    
    public TypedSurveyLogSession(ISsiDataLogSurvey survey, ISurveyLogSessionProxy sessionProxy, SurveyLogSessionType sessionType) {
        super(survey);
        this.sessionProxy = sessionProxy;
        this.sessionType = sessionType;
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

    @Override
    public SurveyLogSessionType getSurveyLogSessionType() {
        // Returns the constructor argument exactly as given, null included.
        return sessionType;
    }

}
