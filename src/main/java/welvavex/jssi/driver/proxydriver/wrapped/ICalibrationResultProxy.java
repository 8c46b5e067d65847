/*
 * Wraps a native calibration result by its pointer. It frees the native object on delete or
 * finalize only when it owns it, and equality compares pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationResultProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationResultProxy) && ((ICalibrationResultProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public CalibrationResultTypeProxy getCalibrationResultType() {
    // CalibrationResultTypeProxy.swigToEnum turns the native type value into its enum.
    return CalibrationResultTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationResultProxy_getCalibrationResultType(swigCPtr, this));
  }

}
