/*
 * Wraps a native object that reports available memory as a byte count, which getBytes reads
 * through WelvavexSsiGnssJNI. The wrapper is built from an existing pointer, and delete() or
 * finalization frees that object once, only while it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAvailableMemoryProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IAvailableMemoryProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAvailableMemoryProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IAvailableMemoryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Two wrappers are equal when they hold the same native pointer, even if they are distinct
    // Java objects.
    return (obj instanceof IAvailableMemoryProxy) && ((IAvailableMemoryProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getBytes() {
    return WelvavexSsiGnssJNI.IAvailableMemoryProxy_getBytes(swigCPtr, this);
  }
}
