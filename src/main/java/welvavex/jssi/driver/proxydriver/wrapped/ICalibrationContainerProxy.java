/*
 * Wraps a native calibration container. Steps are read and written as ICalibrationStepVector
 * handles, step-change listeners are added and removed by native pointer, and the calibration type
 * arrives as an int converted by CalibrationTypeProxy.swigToEnum. Each method forwards the held
 * pointer plus this wrapper to a native call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICalibrationContainerProxy)
      return ((ICalibrationContainerProxy) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  /**
   * Each call builds a new wrapper marked as owner, so the returned wrapper frees its native
   * vector when it is deleted or finalized.
   */
  public ICalibrationStepVector getSteps() {
    return new ICalibrationStepVector(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getSteps(swigCPtr, this), true);
  }

  public void setSteps(ICalibrationStepVector steps) {
    // A null steps argument passes pointer 0 through getCPtr.
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_setSteps(swigCPtr, this, ICalibrationStepVector.getCPtr(steps), steps);
  }

  public void addCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy listener) {
    // A null listener becomes pointer 0 through getCPtr, and the Java object is passed along with
    // it.
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_addCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCalibrationStepChangedListener(ICalibrationStepChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_removeCalibrationStepChangedListener(swigCPtr, this, ICalibrationStepChangedListenerProxy.getCPtr(listener), listener);
  }

  public CalibrationTypeProxy getType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationContainerProxy_getType(swigCPtr, this));
  }

  public void runCalibrationBlocking() {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_runCalibrationBlocking(swigCPtr, this);
  }

  public void onCalibrationStepChanged(ICalibrationStepProxy newStep) {
    WelvavexSsiCommonJNI.ICalibrationContainerProxy_onCalibrationStepChanged(swigCPtr, this, ICalibrationStepProxy.getCPtr(newStep), newStep);
  }

}
