/*
 * Calibration result that carries a collimation error. The static
 * getCalibrationResultCollimationError views a general ICalibrationResultProxy as this type, and
 * getCollimationError then yields the ICollimationErrorProxy inside it. Both return null when the
 * native call gives 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;

public class ICalibrationResultCollimationErrorProxy extends ICalibrationResultProxy {
  private long swigCPtr;

  protected ICalibrationResultCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICalibrationResultCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The native delete goes through this class's pointer only while the object is owned, and
   * super.delete follows with the shared flag already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICalibrationResultCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICalibrationResultCollimationErrorProxy) {
      return ((ICalibrationResultCollimationErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ICollimationErrorProxy getCollimationError() {
    // The returned wrapper is not marked as owning its native object, and a 0 reply becomes null.
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCollimationError(swigCPtr, this);
    return (cPtr == 0) ? null : new ICollimationErrorProxy(cPtr, false);
  }

  public static ICalibrationResultCollimationErrorProxy getCalibrationResultCollimationError(ICalibrationResultProxy result) {
    // A null result is sent as pointer 0 and a 0 reply becomes null, so check before calling
    // getCollimationError. A non-zero reply is wrapped without ownership.
    long cPtr = WelvavexSsiTotalStationJNI.ICalibrationResultCollimationErrorProxy_getCalibrationResultCollimationError(ICalibrationResultProxy.getCPtr(result), result);
    return (cPtr == 0) ? null : new ICalibrationResultCollimationErrorProxy(cPtr, false);
  }
}
