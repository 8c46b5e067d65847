/*
 * Wraps a native calibration-step-changed listener so that calibrationStepChanged calls reach the
 * native object by address, with a null event sent as 0. The no-argument constructor makes an
 * owned native object and ties this instance to it with director_connect. The release and take
 * ownership calls switch who frees the native object, both in swigCMemOwn and on the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The local flag goes false before the native side is told, so a later delete or finalize leaves
   * the native object alive for its new owner.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepChangedListenerProxy) && ((ICalibrationStepChangedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void calibrationStepChanged(CalibrationStepChangedEventProxy event) {
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_calibrationStepChanged(swigCPtr, this, CalibrationStepChangedEventProxy.getCPtr(event), event);
  }

  public ICalibrationStepChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStepChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.ICalibrationStepChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
