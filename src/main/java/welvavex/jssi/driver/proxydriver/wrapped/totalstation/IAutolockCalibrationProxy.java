/*
 * Calibration wrapper over ICalibrationContainerProxy, reached through the static
 * getAutolockCalibration and driven by runCalibrationBlocking. Both steps go through the JNI class
 * using this class's own pointer rather than the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;

public class IAutolockCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  protected IAutolockCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAutolockCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is inherited and cleared before the native delete, so a second call, or the
   * finalizer after an explicit delete, skips the native call and only zeroes the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IAutolockCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IAutolockCalibrationProxy) {
      return ((IAutolockCalibrationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void runCalibrationBlocking() {
    WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_runCalibrationBlocking(swigCPtr, this);
  }

  /**
   * A null container becomes pointer 0 and a 0 reply becomes null. A non-zero reply is wrapped
   * with ownership false, so the returned object never issues delete_IAutolockCalibrationProxy.
   */
  public static IAutolockCalibrationProxy getAutolockCalibration(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiTotalStationJNI.IAutolockCalibrationProxy_getAutolockCalibration(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new IAutolockCalibrationProxy(cPtr, false);
  }
}
