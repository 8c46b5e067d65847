/*
 * Calibration wrapper that extends ICalibrationContainerProxy. getAutolockAutomaticCalibration
 * views a container as this type, and runCalibrationBlocking then forwards one JNI call on the
 * result.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockAutomaticCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  /**
   * The superclass holds the upcast pointer with the same ownership flag, and this class keeps the
   * original pointer for its own calls.
   */
  protected IAutolockAutomaticCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAutolockAutomaticCalibrationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IAutolockAutomaticCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IAutolockAutomaticCalibrationProxy) {
      return ((IAutolockAutomaticCalibrationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void runCalibrationBlocking() {
    WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_runCalibrationBlocking(swigCPtr, this);
  }

  /**
   * A null container is passed as pointer 0, and a native result of 0 gives null, so callers must
   * null-check before calling runCalibrationBlocking. Any other result is wrapped without
   * ownership, so its delete makes no delete_IAutolockAutomaticCalibrationProxy call.
   */
  public static IAutolockAutomaticCalibrationProxy getAutolockAutomaticCalibration(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockAutomaticCalibrationProxy_getAutolockAutomaticCalibration(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new IAutolockAutomaticCalibrationProxy(cPtr, false);
  }
}
