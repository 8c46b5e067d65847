/*
 * Wraps a native calibration step. State queries and the confirm, cancel and reset actions go
 * straight to WelvavexSsiCommonJNI with this object's address, and the listener methods pass both
 * the listener's address and the listener itself. The static getCalibrationStepAutomatic,
 * getCalibrationStepManual and getCalibrationStepResult helpers ask the native side for a
 * specialised view of a step. Each view is wrapped without ownership, so the step's lifetime stays
 * with whoever owns the original. Subclasses chain their delete into this one after dropping
 * ownership themselves.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native step. Wrappers built with false, such as those from
   * the static helpers below or from ICalibrationStepVector.get, just zero their address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepProxy) && ((ICalibrationStepProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Both this and getState receive a native integer and map it onto an enum constant with
   * swigToEnum.
   */
  public CalibrationStepTypeProxy getType() {
    return CalibrationStepTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getType(swigCPtr, this));
  }

  public CalibrationStateProxy getState() {
    return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getState(swigCPtr, this));
  }

  public void confirm() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_confirm(swigCPtr, this);
  }

  public boolean isConfirmed() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isConfirmed(swigCPtr, this);
  }

  public void cancel() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_cancel(swigCPtr, this);
  }

  public boolean isCanceled() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isCanceled(swigCPtr, this);
  }

  public void reset() {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_reset(swigCPtr, this);
  }

  public boolean isProgressUpdateSupported() {
    return WelvavexSsiCommonJNI.ICalibrationStepProxy_isProgressUpdateSupported(swigCPtr, this);
  }

  /**
   * getCPtr sends a null listener as address 0 together with the null reference.
   */
  public void addCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationProgressListener(swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationStateChangedListener(swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public static ICalibrationStepAutomaticProxy getCalibrationStepAutomatic(ICalibrationStepProxy step) {
    // A null step goes out as address 0, and a returned address of 0 becomes null in Java.
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepAutomatic(ICalibrationStepProxy.getCPtr(step), step);
    // false means this wrapper does not own the native step, so deleting or collecting it never
    // frees the object behind the original step.
    return (cPtr == 0) ? null : new ICalibrationStepAutomaticProxy(cPtr, false);
  }

  public static ICalibrationStepManualProxy getCalibrationStepManual(ICalibrationStepProxy step) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepManual(ICalibrationStepProxy.getCPtr(step), step);
    return (cPtr == 0) ? null : new ICalibrationStepManualProxy(cPtr, false);
  }

  public static ICalibrationStepResultProxy getCalibrationStepResult(ICalibrationStepProxy step) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepResult(ICalibrationStepProxy.getCPtr(step), step);
    return (cPtr == 0) ? null : new ICalibrationStepResultProxy(cPtr, false);
  }

}
