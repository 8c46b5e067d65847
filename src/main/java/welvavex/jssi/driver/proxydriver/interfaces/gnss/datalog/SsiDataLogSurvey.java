/*
 * Drives survey data logging on the native survey proxy inherited from SsiInterfaceBase,
 * translating between public enums and proxy enums through three static two-way mappings shared
 * within the package. startSurvey turns public LogSettings into a LogSettingsProxy, starts the
 * survey on the proxy and wraps the returned session proxy in a session class picked by the type
 * the proxy reports. That wrapper and the settings are kept as shared state until endSurvey or a
 * later start replaces them. createLogParameter produces the parameter wrappers whose proxies
 * startSurvey and the sessions later unpack, and the begin methods run startSurvey and endSurvey
 * on background AsyncTask instances.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.ProxyDriver;
import welvavex.jssi.driver.proxydriver.interfaces.ProxyHolder;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.TwoWayMapping;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiDataLogSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyMotionStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncTask;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;

public class SsiDataLogSurvey extends SsiInterfaceBase<ISsiDataLogSurveyProxy>
    implements ISsiDataLogSurvey {

  /**
   * Wrapper for the last started session. It is dropped on endSurvey, on a new start, or lazily
   * when the proxy reports no running session.
   */
  private ISurveyLogSession runningSurveyLogSession;
  /**
   * Settings of the last startSurvey call; endSurvey does not clear them.
   */
  private LogSettings currentLogSettings;

  /**
   * Last settings proxy passed to the proxy's startSurvey, kept after the call returns.
   */
  private LogSettingsProxy logSettingsProxy;
  /**
   * Five session types mapped one-to-one; Continue has a mapping but startSurvey creates no
   * wrapper for it.
   */
  static final TwoWayMapping<SurveyLogSessionType, SurveyLogSessionTypeProxy> sessionTypeMapper =
      new TwoWayMapping<SurveyLogSessionType, SurveyLogSessionTypeProxy>() {

        @Override
        public void initMappings() {
            addMapping(SurveyLogSessionType.Check, SurveyLogSessionTypeProxy.SurveyLogSessionType_Check);
            addMapping(SurveyLogSessionType.Continue, SurveyLogSessionTypeProxy.SurveyLogSessionType_Continue);
            addMapping(SurveyLogSessionType.FastStatic, SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic);
            addMapping(SurveyLogSessionType.ScheduledStaticSingle,
                SurveyLogSessionTypeProxy.SurveyLogSessionType_ScheduledStaticSingle);
            addMapping(SurveyLogSessionType.StaticSingle, SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingle);
        }
      };
  /**
   * Seven parameter types; toLogParameterTypes also uses this table, which
   * FastStaticSurveyLogSession reaches through that method.
   */
  static final TwoWayMapping<LogParameterType, LogParameterTypeProxy> logParameterTypeMapper =
      new TwoWayMapping<LogParameterType, LogParameterTypeProxy>() {

        @Override
        public void initMappings() {
            addMapping(LogParameterType.LogAntennaHeight, LogParameterTypeProxy.LogParameterType_LogAntennaHeight);
            addMapping(LogParameterType.LogDuration, LogParameterTypeProxy.LogParameterType_LogDuration);
            addMapping(LogParameterType.LogInterval, LogParameterTypeProxy.LogParameterType_LogInterval);
            addMapping(LogParameterType.LogPointCode, LogParameterTypeProxy.LogParameterType_LogPointCode);
            addMapping(LogParameterType.LogPointName, LogParameterTypeProxy.LogParameterType_LogPointName);
            addMapping(LogParameterType.LogStartTime, LogParameterTypeProxy.LogParameterType_LogStartTime);
            addMapping(LogParameterType.LogFastStaticTime, LogParameterTypeProxy.LogParameterType_LogFastStaticTime);
        }
      };
  /**
   * Six motion states, used here only to translate the proxy's current state to the public enum.
   */
  static final TwoWayMapping<SurveyMotionState, SurveyMotionStateProxy> motionStateMapper =
      new TwoWayMapping<SurveyMotionState, SurveyMotionStateProxy>() {

        @Override
        public void initMappings() {
            addMapping(SurveyMotionState.FastStatic, SurveyMotionStateProxy.SurveyMotionState_FastStatic);
            addMapping(SurveyMotionState.ForceRoving, SurveyMotionStateProxy.SurveyMotionState_ForceRoving);
            addMapping(SurveyMotionState.Roving, SurveyMotionStateProxy.SurveyMotionState_Roving);
            addMapping(SurveyMotionState.Static, SurveyMotionStateProxy.SurveyMotionState_Static);
            addMapping(SurveyMotionState.StaticKBI, SurveyMotionStateProxy.SurveyMotionState_StaticKBI);
            addMapping(SurveyMotionState.Undefined, SurveyMotionStateProxy.SurveyMotionState_Undefined);
        }
      };

  public SsiDataLogSurvey(ProxyDriver boardAccessor) {
    super(boardAccessor);
  }

  // ISsiDataLogSurvey //
  @Override
  public ISurveyLogSession getRunningSurveyLogSession() {
    // The cached wrapper is only ever cleared here, never rebuilt. If the proxy has no running
    // session the cache is dropped, but a proxy session started outside startSurvey is not picked
    // up while the cache is null.
    if (runningSurveyLogSession != null && proxy.getRunningSurveyLogSession() == null)
      runningSurveyLogSession = null;
    return runningSurveyLogSession;
  }

  @Override
  public LogSettings getCurrentLogSettings() {
    return currentLogSettings;
  }

  @Override
  public double getLogInterval() {
    return proxy.getLogInterval();
  }

  @Override
  public boolean isLoggingActive() {
    return proxy.isLoggingActive();
  }

  @Override
  public SurveyMotionState getCurrentSurveyMotionState() {
    return motionStateMapper.getKeyFor(proxy.getCurrentSurveyMotionState());
  }

  @Override
  public void beginStartSurvey(LogSettings logSettings, AsyncCallback<ISurveyLogSession> callback) {
    // Runs startSurvey on the task's worker, and the session it returns becomes the task's result
    // for callback. The inner start uses the captured logSettings, which is the same value the
    // task was given as input.
    new AsyncTask<LogSettings, ISurveyLogSession>(callback, logSettings) {
      public ISurveyLogSession doWork(LogSettings input) {
        return start(input);
      }

      private ISurveyLogSession start(LogSettings settings) {
        return startSurvey(logSettings);
      }
    }.start();
  }

  @Override
  public void beginEndSurvey(AsyncCallback<Void> callback) {
    // No input is needed, so the task is given null and returns null once endSurvey completes.
    new AsyncTask<Void, Void>(callback, null) {
      public Void doWork(Void input) {
        return end(input);
      }

      private Void end(Void input) {
        endSurvey();
        return null;
      }
    }.start();
  }

  @Override
  public boolean isSupported(SurveyLogSessionType type) {
    // Asks the proxy for the full list on every call and compares by equals.
    return listSupportedSessionTypes().contains(type);
  }

  @Override
  public boolean isSupported(SurveyLogSessionType type, LogParameterType parameterType) {
    // Likewise fetches the parameter list for the session type each time.
    return listSupportedSurveyLogParameters(type).contains(parameterType);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(
      LogParameterTypeGeneric<TLogParameter> parameterType) {
    TLogParameter result = null;

    // Parameter types are compared by identity against the LogParameterType constants, and a type
    // matching none of the seven leaves result null without calling the proxy. Each branch asks
    // the proxy for a new parameter proxy of the mapped type. The unchecked cast relies on the
    // caller's generic type matching the wrapper class; for example, LogAntennaHeight yields a
    // LogAntennaHeightParameter.
    if (parameterType == LogParameterType.LogAntennaHeight)
      result = (TLogParameter) new LogAntennaHeightParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogDuration)
      result = (TLogParameter) new DurationLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogPointCode)
      result = (TLogParameter) new PointCodeLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogPointName)
      result = (TLogParameter) new PointNameLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogInterval)
      result = (TLogParameter) new IntervalLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogStartTime)
      result = (TLogParameter) new StartTimeLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));
    else if (parameterType == LogParameterType.LogFastStaticTime)
      result = (TLogParameter) new FastStaticTimeLogParameter(
          proxy.createLogParameter(logParameterTypeMapper.getValueFor(parameterType)));

    return result;
  }

  @Override
  public ISurveyLogSession startSurvey(LogSettings logSettings) {
    // Cleared first so that a failing proxy start or an unmatched session type leaves no stale
    // session behind.
    runningSurveyLogSession = null;

    currentLogSettings = logSettings;
    logSettingsProxy = new LogSettingsProxy(sessionTypeMapper.getValueFor(logSettings.getLogSessionType()));
    // Every parameter must be a ProxyHolder wrapping an ILogParameterProxy, as createLogParameter
    // produces; any other kind fails with ClassCastException.
    for (ILogParameter param : logSettings.getLogParameters())
      logSettingsProxy.add((ILogParameterProxy) ((ProxyHolder) param).getProxy());

    ISurveyLogSessionProxy sessionProxy = this.proxy.startSurvey(logSettingsProxy);
    // The wrapper follows the type the proxy reports, not the requested one. Check gets a
    // TypedSurveyLogSession, StaticSingle a LegacySurveyLogSession, ScheduledStaticSingle a
    // SurveyLogSession and FastStatic a FastStaticSurveyLogSession; any other type returns null.
    if (sessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_Check)
      runningSurveyLogSession = new TypedSurveyLogSession(this, sessionProxy, SurveyLogSessionType.Check);
    else if (sessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingle)
      runningSurveyLogSession = new LegacySurveyLogSession(this, sessionProxy);
    else if (sessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_ScheduledStaticSingle)
      runningSurveyLogSession = new SurveyLogSession(this, sessionProxy);
    else if (sessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic)
      runningSurveyLogSession = new FastStaticSurveyLogSession(this, sessionProxy);
    return runningSurveyLogSession;
  }

  @Override
  public void endSurvey() {
    // The proxy is ended first, so if it throws, the cached session remains.
    proxy.endSurvey();
    runningSurveyLogSession = null;
  }

  /**
   * Converts each supported proxy type to its public value in the proxy's order.
   */
  public List<SurveyLogSessionType> listSupportedSessionTypes() {
    List<SurveyLogSessionType> typeList = new ArrayList<>();
    SurveyLogSessionTypeVector suppList = proxy.listSupportedSessionTypes();
    for (int i = 0; i < suppList.size(); i++)
      typeList.add(sessionTypeMapper.getKeyFor(suppList.get(i)));
    return typeList;
  }

  public List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType sessionType) {
    SurveyLogSessionTypeProxy sessionProxy = sessionTypeMapper.getValueFor(sessionType);
    return toLogParameterTypes(proxy.listSupportedSurveyLogParameters(sessionProxy));
  }

  /**
   * Package-private and static so that session classes can convert their own parameter vectors; an
   * empty vector gives an empty list.
   */
  static List<LogParameterType> toLogParameterTypes(LogParameterTypeVector suppList) {
    List<LogParameterType> typeList = new ArrayList<>();
    for (int i = 0; i < suppList.size(); i++)
      typeList.add(logParameterTypeMapper.getKeyFor(suppList.get(i)));
    return typeList;
  }
}
