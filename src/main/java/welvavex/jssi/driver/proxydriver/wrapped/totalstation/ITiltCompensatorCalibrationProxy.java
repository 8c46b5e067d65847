/*
 * Exposes a native tilt compensator calibration that lives inside a calibration container, along
 * with a call that runs it. Wrappers come from getTiltCompensatorCalibration and never own the
 * native object. Ownership is tracked by the base class flag, so the release happens at most once
 * across both levels.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class ITiltCompensatorCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  protected ITiltCompensatorCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base wrapper and this level keeps the original one, so each
    // level hands native code the address its own type expects.
    super(WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltCompensatorCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITiltCompensatorCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // By this point the shared flag is already false, so the base only zeroes its own pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITiltCompensatorCalibrationProxy) {
      return ((ITiltCompensatorCalibrationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void runCalibrationBlocking() {
    WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_runCalibrationBlocking(swigCPtr, this);
  }

  public static ITiltCompensatorCalibrationProxy getTiltCompensatorCalibration(ICalibrationContainerProxy container) {
    // A null container is sent as 0. A zero result becomes null, so callers must check for it. A
    // non-zero result gets a wrapper that will never free the object.
    long cPtr = WelvavexSsiTotalStationJNI.ITiltCompensatorCalibrationProxy_getTiltCompensatorCalibration(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new ITiltCompensatorCalibrationProxy(cPtr, false);
  }
}
