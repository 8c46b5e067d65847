/*
 * A Java-side survey state listener backed by a native director object. Subclasses override
 * onSurveyStateChanged, and the public constructor creates the native object and connects it back
 * to this Java object so native notifications can reach the override. Ownership can be moved
 * between Java and native with swigReleaseOwnership and swigTakeOwnership, which update both the
 * Java flag and the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISurveyStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISurveyStateListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISurveyStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first so that the following delete only zeroes the pointer and does not
   * free the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISurveyStateListenerProxy) && ((ISurveyStateListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onSurveyStateChanged(SurveyStateUpdateProxy update) {
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_onSurveyStateChanged(swigCPtr, this, SurveyStateUpdateProxy.getCPtr(update), update);
  }

  public ISurveyStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISurveyStateListenerProxy(), true);
    // director_connect must run after the native object exists and its pointer is stored, because
    // it receives swigCPtr and the ownership flag set by this(...).
    WelvavexSsiGnssJNI.ISurveyStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
