/*
 * Wraps a native calibration-state-changed listener. Each calibrationStateChanged call passes
 * WelvavexSsiCommonJNI the listener's address, this object, the event's address and the event
 * itself; a null event goes as address 0. Instances built with no arguments own a fresh native
 * object and are registered with it through director_connect. Wrappers built from an address own
 * it only when cMemoryOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the delete that follows only drops the address and never frees
   * the native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStateChangedListenerProxy) && ((ICalibrationStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Only the low 32 bits of the address are used; wrappers of the same object therefore hash
    // alike, which matches equals.
    return (int) swigCPtr;
  }

  public void calibrationStateChanged(CalibrationStateChangedEventProxy event) {
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_calibrationStateChanged(swigCPtr, this, CalibrationStateChangedEventProxy.getCPtr(event), event);
  }

  public ICalibrationStateChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStateChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.ICalibrationStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
