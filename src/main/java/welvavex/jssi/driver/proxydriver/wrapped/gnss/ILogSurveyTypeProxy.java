/*
 * Read-only Java handle over a native object that reports a survey type. On every call
 * SurveyTypeProxy.swigToEnum turns the native int into that type. Deleting frees native memory
 * only for an owning handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyTypeProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogSurveyTypeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyTypeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSurveyTypeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Compares addresses only, so two handles over one native object are equal even if only one of
    // them owns it.
    return (obj instanceof ILogSurveyTypeProxy) && ((ILogSurveyTypeProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyTypeProxy getSurveyType() {
    return SurveyTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyTypeProxy_getSurveyType(swigCPtr, this));
  }
}
