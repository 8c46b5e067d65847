/*
 * Java handle to a container of ICalibrationContainerProxy objects kept behind
 * WelvavexSsiCommonJNI and addressed by the long swigCPtr. swigCMemOwn records whether this
 * wrapper must release the container. delete releases it at most once and zeroes the handle, and
 * finalize calls delete when the wrapper is collected.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationContainerVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationContainerVector(long cPtr, boolean bMemoryOwn) {
    swigCMemOwn = bMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationContainerVector obj) {
    // A null wrapper maps to handle 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the release call, so the container is released only once
        // even if delete runs again.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationContainerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    // Equality is by handle, so two wrappers of the same container compare equal.
    return (obj instanceof CalibrationContainerVector) && (((CalibrationContainerVector) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits of the handle.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.CalibrationContainerVector_size(swigCPtr, this);
  }

  public void add(ICalibrationContainerProxy obj) {
    WelvavexSsiCommonJNI.CalibrationContainerVector_add(swigCPtr, this, ICalibrationContainerProxy.getCPtr(obj), obj);
  }

  public ICalibrationContainerProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.CalibrationContainerVector_get(swigCPtr, this, index);
    // Elements are wrapped without ownership, so deleting one does not release it; a 0 handle
    // gives null.
    return (cPtr == 0) ? null : new ICalibrationContainerProxy(cPtr, false);
  }

  public CalibrationContainerVector() {
    // Creates a new empty container and owns it.
    this(WelvavexSsiCommonJNI.new_CalibrationContainerVector(), true);
  }

}
