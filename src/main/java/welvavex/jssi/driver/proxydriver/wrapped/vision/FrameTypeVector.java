/*
 * Wraps a native vector of frame-type codes through a long handle and an ownership flag. add
 * stores a constant's code, and get returns it through FrameTypeProxy.swigToEnum. The wrapper made
 * by the public constructor owns its native vector and frees it in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FrameTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FrameTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper; otherwise returns the raw handle.
   */
  protected static long getCPtr(FrameTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FrameTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by handle, so two wrappers of one native vector are equal. hashCode truncates the
   * same handle to int, which keeps it consistent with this.
   */
  public boolean equals(Object obj) {
    return (obj instanceof FrameTypeVector) &&
        (((FrameTypeVector)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.FrameTypeVector_size(swigCPtr, this);
  }

  public void add(FrameTypeProxy in_value) {
    WelvavexSsiVisionJNI.FrameTypeVector_add(swigCPtr, this, in_value.swigValue());
  }

  public FrameTypeProxy get(int i) {
    return FrameTypeProxy.swigToEnum(WelvavexSsiVisionJNI.FrameTypeVector_get(swigCPtr, this, i));
  }

  public FrameTypeVector() {
    this(WelvavexSsiVisionJNI.new_FrameTypeVector(), true);
  }

}
