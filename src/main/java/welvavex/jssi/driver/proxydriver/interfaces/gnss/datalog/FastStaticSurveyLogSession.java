/*
 * Fast-static survey log session backed by a native session proxy, layered on the driver-common
 * session class that records the current log settings. Each measurement call records the given
 * settings, rebuilds a fast-static LogSettingsProxy from the proxies behind the settings'
 * parameters, and sends it to the fast-static view of the session proxy. Start leaves the settings
 * recorded, while cancel and store clear them afterwards. Listener registration goes to a
 * LogInfoListenerBridge attached to the same session proxy. SsiDataLogSurvey creates this object
 * when its proxy reports a fast-static session.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IFastStaticSurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy;
import welvavex.jssi.interfaces.gnss.datalog.ILogInfoListener;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;

public class FastStaticSurveyLogSession
    extends welvavex.jssi.drivercommon.interfaces.gnss.datalog.FastStaticSurveyLogSession
    implements ProxyHolder {

  /**
   * Generic session proxy; the fast-static view is derived from it on every call rather than
   * stored.
   */
  private ISurveyLogSessionProxy sessionProxy;
  /**
   * Last settings proxy sent to the device; cleared after cancel or store but kept after start.
   */
  private LogSettingsProxy logSettingsProxy;
  private LogInfoListenerBridge listenerNotifier;

  public FastStaticSurveyLogSession(ISsiDataLogSurvey dataLogInterface,
      ISurveyLogSessionProxy surveyLogSessionProxy) {
    super(dataLogInterface);
    this.sessionProxy = surveyLogSessionProxy;
    listenerNotifier = new LogInfoListenerBridge(surveyLogSessionProxy);
  }

  @Override
  public void release() {
  }

  @Override
  public List<LogParameterType> listSupportedSessionLogParameterTypes() {
    return SsiDataLogSurvey.toLogParameterTypes(sessionProxy.listSupportedSessionLogParameterTypes());
  }

  // ProxyHolder //
  @Override
  public Object getProxy() {
    return getSessionProxy();
  }

  public ISurveyLogSessionProxy getSessionProxy() {
    return sessionProxy;
  }

  private IFastStaticSurveyLogSessionProxy getFastStaticProxy() {
    return ISurveyLogSessionProxy.getFastStaticSurveyLogSession(sessionProxy);
  }

  // public methods //
  @Override
  public LogSettings getCurrentLogSettings() {
    // When the proxy reports no current settings, the locally recorded settings are cleared before
    // the base class is asked, so the local copy does not outlive the proxy's.
    if (sessionProxy.getCurrentLogSettings() == null)
      setCurrentLogSettings(null);
    return super.getCurrentLogSettings();
  }

  @Override
  public synchronized void startMeasurement(LogSettings logSettings) {
    setCurrentLogSettings(logSettings);
    // The session type is always FastStatic here, whatever type the supplied settings name.
    logSettingsProxy = new LogSettingsProxy(SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic);
    // Every parameter must be a ProxyHolder whose proxy is an ILogParameterProxy, or the cast
    // throws ClassCastException. An empty parameter list sends an empty settings proxy.
    for (ILogParameter param : logSettings.getLogParameters())
      logSettingsProxy.add((ILogParameterProxy) ((ProxyHolder) param).getProxy());

    getFastStaticProxy().startMeasurement(logSettingsProxy);
  }

  @Override
  public void addLogInfoListener(ILogInfoListener listener) {
    listenerNotifier.addListener(listener);
  }

  @Override
  public void cancelMeasurement(LogSettings logSettings) {
    setCurrentLogSettings(logSettings);
    logSettingsProxy = new LogSettingsProxy(SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic);
    for (ILogParameter param : logSettings.getLogParameters())
      logSettingsProxy.add((ILogParameterProxy) ((ProxyHolder) param).getProxy());

    getFastStaticProxy().cancelMeasurement(logSettingsProxy);
    // These are cleared only after the proxy call returns, so if cancelMeasurement throws, the
    // settings stay recorded.
    logSettingsProxy = null;
    setCurrentLogSettings(null);
  }

  @Override
  public synchronized void storeMeasurement(LogSettings logSettings) {
    setCurrentLogSettings(logSettings);
    logSettingsProxy = new LogSettingsProxy(SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic);
    for (ILogParameter param : logSettings.getLogParameters())
      logSettingsProxy.add((ILogParameterProxy) ((ProxyHolder) param).getProxy());

    getFastStaticProxy().storeMeasurement(logSettingsProxy);
    logSettingsProxy = null;
    setCurrentLogSettings(null);
  }

  @Override
  public void removeLogInfoListener(ILogInfoListener listener) {
    listenerNotifier.removeListener(listener);
  }
}
