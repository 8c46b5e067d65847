/*
 * Read-only Java handle over a native object that reports a survey mode, converting the native int
 * to SurveyModeProxy on every call. Equality and hash come from the native address. delete frees
 * the native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyModeProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogSurveyModeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyModeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSurveyModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogSurveyModeProxy) && ((ILogSurveyModeProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Narrows the address to its low 32 bits, so 0x200000005 hashes to 5.
    return (int) swigCPtr;
  }

  public SurveyModeProxy getSurveyMode() {
    return SurveyModeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyModeProxy_getSurveyMode(swigCPtr, this));
  }
}
