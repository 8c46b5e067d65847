/*
 * Wraps a native survey-state update by pointer and converts its integer state into a
 * SurveyStateProxy constant. Ownership and delete follow the same scheme as the other pointer
 * wrappers: an owned pointer goes to the JNI delete call at most once, and the pointer is then
 * zeroed.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SurveyStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SurveyStateUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_SurveyStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SurveyStateUpdateProxy) && ((SurveyStateUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A code outside 0 to 4 makes swigToEnum throw IllegalArgumentException.
   */
  public SurveyStateProxy getSurveyState() {
    return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyStateUpdateProxy_getSurveyState(swigCPtr, this));
  }
}
