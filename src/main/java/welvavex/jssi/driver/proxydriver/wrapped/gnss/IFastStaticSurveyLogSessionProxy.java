/*
 * Drives a fast-static survey logging session through a wrapped handle: start, store and cancel
 * each forward the session handle and a LogSettingsProxy to WelvavexSsiGnssJNI. The only state is
 * the handle and the ownership flag. No call order is checked here, so whatever sequence the
 * session needs is not enforced by this class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IFastStaticSurveyLogSessionProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IFastStaticSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFastStaticSurveyLogSessionProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IFastStaticSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IFastStaticSurveyLogSessionProxy) && ((IFastStaticSurveyLogSessionProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Passes both the settings handle (0 for null, via getCPtr) and the settings object itself.
   */
  public void startMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_startMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }

  public void storeMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_storeMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }

  /**
   * Takes the same settings type as start and store. The wrapper does not check that a measurement
   * was started first.
   */
  public void cancelMeasurement(LogSettingsProxy settings) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_cancelMeasurement(swigCPtr, this, LogSettingsProxy.getCPtr(settings), settings);
  }
}
