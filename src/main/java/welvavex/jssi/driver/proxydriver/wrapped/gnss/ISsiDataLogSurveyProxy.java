/*
 * Survey data-logging capability of an SSI interface. A caller lists session types and the log
 * parameters each supports, creates parameter objects, starts a survey with LogSettingsProxy and
 * later ends it. While a survey runs, the caller can query the session, motion state and log
 * interval. getSsiDataLogSurvey narrows a generic interface to this view and returns null when the
 * native lookup yields 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiDataLogSurveyProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiDataLogSurveyProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class, and cPtr stays here for the survey-specific
    // calls.
    super(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiDataLogSurveyProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiDataLogSurveyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Base cleanup runs last, after this class has zeroed its pointer and cleared the inherited
    // ownership flag.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiDataLogSurveyProxy) && ((ISsiDataLogSurveyProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyLogSessionTypeVector listSupportedSessionTypes() {
    // The result is an owning vector, freed by its own delete() or finalizer independently of this
    // proxy.
    return new SurveyLogSessionTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSessionTypes(swigCPtr, this), true);
  }

  public LogParameterTypeVector listSupportedSurveyLogParameters(SurveyLogSessionTypeProxy sessionType) {
    // sessionType is converted by swigValue() first, so a null session type fails in Java before
    // reaching native code.
    return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(swigCPtr, this, sessionType.swigValue()), true);
  }

  public ILogParameterProxy createLogParameter(LogParameterTypeProxy parameterType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_createLogParameter(swigCPtr, this, parameterType.swigValue());
    // Non-owning wrapper: deleting the created parameter from Java never frees it natively.
    return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, false);
  }

  public ISurveyLogSessionProxy startSurvey(LogSettingsProxy settings) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_startSurvey(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
    // The session is returned without ownership; a zero pointer from the native start gives null.
    return (cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }

  public void endSurvey() {
    WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_endSurvey(swigCPtr, this);
  }

  public boolean isLoggingActive() {
    return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isLoggingActive(swigCPtr, this);
  }

  public ISurveyLogSessionProxy getRunningSurveyLogSession() {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getRunningSurveyLogSession(swigCPtr, this);
    // Null when the native lookup returns 0; otherwise the result is a non-owning session wrapper.
    return (cPtr == 0) ? null : new ISurveyLogSessionProxy(cPtr, false);
  }

  public SurveyMotionStateProxy getCurrentSurveyMotionState() {
    // The integer motion-state code is mapped to its enum constant by
    // SurveyMotionStateProxy.swigToEnum.
    return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(swigCPtr, this));
  }

  public double getLogInterval() {
    return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getLogInterval(swigCPtr, this);
  }

  public static ISsiDataLogSurveyProxy getSsiDataLogSurvey(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getSsiDataLogSurvey(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiDataLogSurveyProxy(cPtr, false);
  }
}
