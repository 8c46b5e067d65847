/*
 * Wraps a native vector of calibration results. size, add and get go through WelvavexSsiCommonJNI
 * on the vector's pointer, and the no-argument constructor makes a new vector owned by this
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationResultVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationResultVector) && ((ICalibrationResultVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    // The size comes back as a long.
    return WelvavexSsiCommonJNI.ICalibrationResultVector_size(swigCPtr, this);
  }

  public void add(ICalibrationResultProxy x) {
    WelvavexSsiCommonJNI.ICalibrationResultVector_add(swigCPtr, this, ICalibrationResultProxy.getCPtr(x), x);
  }

  public ICalibrationResultProxy get(int i) {
    long cPtr = WelvavexSsiCommonJNI.ICalibrationResultVector_get(swigCPtr, this, i);
    // The element proxy doesn't own its native object, so deleting the proxy never frees the
    // element. A 0 pointer gives null.
    return (cPtr == 0) ? null : new ICalibrationResultProxy(cPtr, false);
  }

  public ICalibrationResultVector() {
    this(WelvavexSsiCommonJNI.new_ICalibrationResultVector(), true);
  }

}
