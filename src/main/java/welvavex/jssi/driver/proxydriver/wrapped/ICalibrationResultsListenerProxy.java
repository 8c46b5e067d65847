/*
 * Lets Java code act as a native calibration-results listener. The wrapper keeps the native
 * object's address in swigCPtr, and calibrationResults sends that address and the event's address
 * to WelvavexSsiCommonJNI. The no-argument constructor creates a native object that this wrapper
 * owns, then registers this instance with it through director_connect. The two-argument
 * constructor only wraps an address it is given. delete frees the native object only while
 * swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultsListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationResultsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultsListenerProxy(swigCPtr);
      }
      // Zeroing the address makes every later call a no-op, so an explicit delete followed by
      // finalize never frees the same object twice.
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationResultsListenerProxy) && ((ICalibrationResultsListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void calibrationResults(CalibrationResultsEventProxy event) {
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_calibrationResults(swigCPtr, this, CalibrationResultsEventProxy.getCPtr(event), event);
  }

  public ICalibrationResultsListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICalibrationResultsListenerProxy(), true);
    WelvavexSsiCommonJNI.ICalibrationResultsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
