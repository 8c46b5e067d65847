/*
 * Wraps a native calibration step that carries results. It returns either the whole result
 * collection or a single result chosen by CalibrationResultTypeProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepResultProxy extends ICalibrationStepProxy {
  private long swigCPtr;

  public ICalibrationStepResultProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepResultProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepResultProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepResultProxy) && ((ICalibrationStepResultProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ICalibrationResultVector getCalibrationResults() {
    // The collection is wrapped with ownership true, so this vector frees that native object when
    // deleted or finalized.
    return new ICalibrationResultVector(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResults(swigCPtr, this), true);
  }

  public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
    // type.swigValue() is evaluated before the native call, so a null type throws
    // NullPointerException in Java.
    return WelvavexSsiCommonJNI.ICalibrationStepResultProxy_hasCalibrationResult(swigCPtr, this, type.swigValue());
  }

  public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResult(swigCPtr, this, type.swigValue());
    // A native 0 becomes null; any other address is wrapped without ownership.
    return (cPtr == 0) ? null : new ICalibrationResultProxy(cPtr, false);
  }

}
