/*
 * Wraps a native list of calibration steps with size, add and indexed get. The no-argument
 * constructor makes an empty native list that this wrapper owns and frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationStepVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepVector) && ((ICalibrationStepVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.ICalibrationStepVector_size(swigCPtr, this);
  }

  public void add(ICalibrationStepProxy x) {
    // Both the step's address and the step itself are passed; a null step goes in as address 0.
    WelvavexSsiCommonJNI.ICalibrationStepVector_add(swigCPtr, this, ICalibrationStepProxy.getCPtr(x), x);
  }

  /**
   * Each get builds a new non-owning wrapper, so two calls for the same index give different
   * objects that are still equal by address.
   */
  public ICalibrationStepProxy get(int i) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationStepVector_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new ICalibrationStepProxy(cPtr, false);
  }

  public ICalibrationStepVector() {
    this(WelvavexSsiCommonJNI.new_ICalibrationStepVector(), true);
  }

}
