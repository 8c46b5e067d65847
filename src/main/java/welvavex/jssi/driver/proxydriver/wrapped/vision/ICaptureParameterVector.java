/*
 * Wraps a native list of capture parameters. Java code builds it with the public constructor and
 * add, then passes it to camera calls such as ICameraFeatureVideoProxy.startVideo. Elements read
 * back with get are non-owning base wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterVector)
      equal = ((ICaptureParameterVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ICaptureParameterVector() {
    // The new native list is owned by this wrapper and freed by delete or finalize.
    this(WelvavexSsiVisionJNI.new_ICaptureParameterVector(), true);
  }

  public long size() {
    return WelvavexSsiVisionJNI.ICaptureParameterVector_size(swigCPtr, this);
  }

  public void add(ICaptureParameterProxy element) {
    // The element wrapper is passed along with its address, which keeps it reachable during the
    // call. A null element is sent as address 0.
    WelvavexSsiVisionJNI.ICaptureParameterVector_add(swigCPtr, this, ICaptureParameterProxy.getCPtr(element), element);
  }

  public ICaptureParameterProxy get(int index) {
    // The index goes straight to native code with no Java bounds check, and a 0 address becomes
    // null.
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, false);
  }
}
