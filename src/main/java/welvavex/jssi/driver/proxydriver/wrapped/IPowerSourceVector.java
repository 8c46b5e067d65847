/*
 * Holds a native sequence of power-source wrappers and forwards size, add and get through
 * WelvavexSsiCommonJNI. The no-argument constructor creates a new native sequence and owns it, so
 * delete or finalize frees it. The other constructor wraps an existing address with whatever
 * ownership the caller passes.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPowerSourceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPowerSourceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPowerSourceVector) && ((IPowerSourceVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.IPowerSourceVector_size(swigCPtr, this);
  }

  public void add(IPowerSourceProxy item) {
    // Adding null sends address zero to the native side.
    WelvavexSsiCommonJNI.IPowerSourceVector_add(swigCPtr, this, IPowerSourceProxy.getCPtr(item), item);
  }

  /**
   * Elements come back unowned, so deleting the returned wrapper leaves the element in place. The
   * index is not range-checked here, and a zero address becomes null.
   */
  public IPowerSourceProxy get(int index) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }

  public IPowerSourceVector() {
    this(WelvavexSsiCommonJNI.new_IPowerSourceVector(), true);
  }

}
