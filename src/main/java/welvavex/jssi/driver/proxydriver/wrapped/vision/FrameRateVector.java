/*
 * Wraps a native vector of frame-rate codes behind a long handle. The public constructor creates a
 * new native vector and owns it. add stores a constant's code, and get converts the stored code
 * back through FrameRateProxy.swigToEnum. delete, or finalization, frees the native vector only
 * when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FrameRateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FrameRateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FrameRateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before freeing and zeroes the handle afterwards. A repeated call, or
   * a call from finalize after an explicit one, therefore frees the native vector at most once.
   * synchronized keeps those two paths from racing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameRateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof FrameRateVector) &&
        (((FrameRateVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameRateVector_size(swigCPtr, this);
  }

  public void add(FrameRateProxy in_value) {
    WelvavexSsiVisionJNI.FrameRateVector_add(swigCPtr, this, in_value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the stored code matches no FrameRateProxy constant.
   */
  public FrameRateProxy get(int i) {
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.FrameRateVector_get(swigCPtr, this, i));
  }

  public FrameRateVector() {
    this(WelvavexSsiVisionJNI.new_FrameRateVector(), true);
  }

}
