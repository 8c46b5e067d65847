/*
 * Wraps an event carrying calibration results, with a cancel flag that can be read and set.
 * Results are looked up by CalibrationResultTypeProxy, whose integer code selects the entry.
 * hasCalibrationResult reports whether a type is present, and getCalibrationResult returns it.
 * Release follows the same owned-handle pattern as the other wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationResultsEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationResultsEventProxy(long cPtr, boolean bMemoryOwn) {
    swigCMemOwn = bMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationResultsEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationResultsEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CalibrationResultsEventProxy) && (((CalibrationResultsEventProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public CalibrationResultsEventProxy(ICalibrationResultVector results) {
    // Creates a new owned event from the results vector, passing both its handle and the Java
    // object.
    this(WelvavexSsiCommonJNI.new_CalibrationResultsEventProxy(ICalibrationResultVector.getCPtr(results), results), true);
  }

  public boolean getCancel() {
    return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCancel(swigCPtr, this);
  }

  public void setCancel(boolean value) {
    WelvavexSsiCommonJNI.CalibrationResultsEventProxy_setCancel(swigCPtr, this, value);
  }

  public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
    // A null type throws NullPointerException at swigValue() before anything is sent.
    return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_hasCalibrationResult(swigCPtr, this, type.swigValue());
  }

  public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
    // The result is wrapped without ownership, so deleting it does not release it, and a 0 handle
    // still yields a wrapper rather than null.
    return new ICalibrationResultProxy(WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCalibrationResult(swigCPtr, this, type.swigValue()), false);
  }

}
