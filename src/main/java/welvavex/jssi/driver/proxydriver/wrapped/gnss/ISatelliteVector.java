/*
 * Growable native list of satellites, wrapped as a Java handle. The public constructor allocates
 * an empty native list that this wrapper owns and frees on delete(). size, get and add each pass
 * the list pointer to WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteVector obj) {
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
        WelvavexSsiGnssJNI.delete_ISatelliteVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteVector) && ((ISatelliteVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ISatelliteVector() {
    // Ownership true, so this list is freed by delete() or the finalizer.
    this(WelvavexSsiGnssJNI.new_ISatelliteVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.ISatelliteVector_size(swigCPtr, this);
  }

  public ISatelliteProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteVector_get(swigCPtr, this, index);
    // Elements come back as non-owning wrappers, so deleting one never frees the element inside
    // the list; a zero pointer yields null.
    return (cPtr == 0) ? null : new ISatelliteProxy(cPtr, false);
  }

  public void add(ISatelliteProxy item) {
    // A null item is passed as pointer 0 through getCPtr.
    WelvavexSsiGnssJNI.ISatelliteVector_add(swigCPtr, this, ISatelliteProxy.getCPtr(item), item);
  }
}
