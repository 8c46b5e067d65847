/*
 * Wraps a native survey log session. It reports the session type, lists the log parameter types
 * the session supports, returns its current log settings, and passes log info to registered
 * listeners. Unlike the interface wrappers it has no base class and keeps its own ownership flag.
 * getFastStaticSurveyLogSession asks the native side for a fast-static session from a given
 * session and wraps it without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyLogSessionProxy {
  private long swigCPtr;
  /**
   * True when this wrapper must free the native session on delete. It is set by the constructor
   * and cleared by delete before the native free.
   */
  protected boolean swigCMemOwn;

  protected ISurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISurveyLogSessionProxy) && ((ISurveyLogSessionProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyLogSessionTypeProxy getSurveyLogSessionType() {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getSurveyLogSessionType(swigCPtr, this));
  }

  public LogParameterTypeVector listSupportedSessionLogParameterTypes() {
    // The parameter-type vector here and the settings object below come back owned by Java, so
    // each is freed by its own delete or finalizer.
    return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_listSupportedSessionLogParameterTypes(swigCPtr, this), true);
  }

  public LogSettingsProxy getCurrentLogSettings() {
    return new LogSettingsProxy(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getCurrentLogSettings(swigCPtr, this), true);
  }

  public void addLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_addLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

  public void removeLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_removeLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

  public static IFastStaticSurveyLogSessionProxy getFastStaticSurveyLogSession(ISurveyLogSessionProxy session) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getFastStaticSurveyLogSession(ISurveyLogSessionProxy.getCPtr(session), session);
    // A zero pointer gives null, so callers must check before using the fast-static session.
    return (cPtr == 0) ? null : new IFastStaticSurveyLogSessionProxy(cPtr, false);
  }
}
