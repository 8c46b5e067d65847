/*
 * Java handle for a native vector of doubles: size, add and get forward to native calls along with
 * the pointer, and ownership decides whether delete frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class DoubleVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DoubleVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null argument becomes pointer 0 instead of raising
   * NullPointerException here.
   */
  public static long getCPtr(DoubleVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_DoubleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof DoubleVector)
      return ((DoubleVector) obj).swigCPtr == swigCPtr;
    return false;
  }

  /**
   * Truncates the 64-bit pointer to an int; wrappers that are equal share a pointer and so a hash,
   * and after delete every wrapper holds pointer 0.
   */
  public int hashCode() {
     return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.DoubleVector_size(swigCPtr, this);
  }

  public void add(double x) {
    WelvavexSsiCommonJNI.DoubleVector_add(swigCPtr, this, x);
  }

  public double get(int i) {
    return WelvavexSsiCommonJNI.DoubleVector_get(swigCPtr, this, i);
  }

  public DoubleVector() {
    this(WelvavexSsiCommonJNI.new_DoubleVector(), true);
  }

}
