/*
 * Read-only Java handle over a native object that reports a survey motion state. On each call the
 * native int is mapped through SurveyMotionStateProxy.swigToEnum. delete frees the native object
 * only when this handle owns it, and zeroes a nonzero address afterwards.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyMotionStateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogSurveyMotionStateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSurveyMotionStateProxy obj) {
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
        // Ownership is dropped before the native free, so a second delete, such as the one from
        // finalize, cannot free the object again.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSurveyMotionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogSurveyMotionStateProxy) && ((ILogSurveyMotionStateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SurveyMotionStateProxy getSurveyMotionState() {
    return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyMotionStateProxy_getSurveyMotionState(swigCPtr, this));
  }
}
