/*
 * Wraps a native calibration-step-changed event behind a long handle and an ownership flag. All
 * state lives on the native side, and each call passes the handle to WelvavexSsiCommonJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStepChangedEventProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public CalibrationStepChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(CalibrationStepChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Releases the native event only if this wrapper owns it, then zeroes the handle, so a later
   * finalize or a second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationStepChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CalibrationStepChangedEventProxy)
      equal = (((CalibrationStepChangedEventProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public CalibrationStepChangedEventProxy(ICalibrationStepProxy step) {
    this(WelvavexSsiCommonJNI.new_CalibrationStepChangedEventProxy(ICalibrationStepProxy.getCPtr(step), step), true);
  }
  
  /**
   * The returned step wrapper does not own its handle.
   */
  public ICalibrationStepProxy getStep() {
    return new ICalibrationStepProxy(WelvavexSsiCommonJNI.CalibrationStepChangedEventProxy_getStep(swigCPtr, this), false);
  }
  
}
