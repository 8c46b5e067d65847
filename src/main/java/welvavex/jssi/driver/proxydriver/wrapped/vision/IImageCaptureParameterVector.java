/*
 * Wraps a native list of IImageCaptureParameterProxy entries: the no-argument constructor creates
 * and owns an empty list, add appends to it, and size and get read it back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IImageCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageCaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImageCaptureParameterVector) && ((IImageCaptureParameterVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.IImageCaptureParameterVector_size(swigCPtr, this);
  }

  public void add(IImageCaptureParameterProxy x) {
    // The native list receives the element's own handle, not its upcast base handle, and a null
    // element becomes 0.
    WelvavexSsiVisionJNI.IImageCaptureParameterVector_add(swigCPtr, this, IImageCaptureParameterProxy.getCPtr(x), x);
  }

  public IImageCaptureParameterProxy get(int i) {
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureParameterVector_get(swigCPtr, this, i);
    // Entries come back as fresh non-owning wrappers, so two get calls for one index return
    // distinct objects that are still equal.
    return (cPtr == 0) ? null : new IImageCaptureParameterProxy(cPtr, false);
  }

  public IImageCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IImageCaptureParameterVector(), true);
  }

}
