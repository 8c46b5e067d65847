/*
 * Java view of a native list of RTK features. The public constructor allocates an empty,
 * Java-owned list, and add passes an element's native pointer. get returns elements as non-owning
 * handles, so deleting an element handle never frees the native element.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKFeatureVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKFeatureVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTKFeatureVector) && ((IRTKFeatureVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IRTKFeatureVector() {
    this(WelvavexSsiGnssJNI.new_IRTKFeatureVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.IRTKFeatureVector_size(swigCPtr, this);
  }

  /**
   * A zero pointer from JNI becomes null rather than a handle, so callers should check the result.
   */
  public IRTKFeatureProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IRTKFeatureVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IRTKFeatureProxy(cPtr, false);
  }

  public void add(IRTKFeatureProxy item) {
    WelvavexSsiGnssJNI.IRTKFeatureVector_add(swigCPtr, this, IRTKFeatureProxy.getCPtr(item), item);
  }
}
