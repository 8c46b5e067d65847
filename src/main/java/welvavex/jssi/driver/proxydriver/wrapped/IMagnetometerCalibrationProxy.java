/*
 * Calibration-container view for magnetometer calibration. It is obtained only through the static
 * getter, which turns the container's pointer into this view.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMagnetometerCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IMagnetometerCalibrationProxy) && ((IMagnetometerCalibrationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IMagnetometerCalibrationProxy getMagnetometerCalibration(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_getMagnetometerCalibration(ICalibrationContainerProxy.getCPtr(container), container);
    // If the native side returns 0, the result is null instead of a wrapper. Callers must check
    // for null before use. A wrapper is never the owner of the native object.
    return (cPtr == 0) ? null : new IMagnetometerCalibrationProxy(cPtr, false);
  }

}
