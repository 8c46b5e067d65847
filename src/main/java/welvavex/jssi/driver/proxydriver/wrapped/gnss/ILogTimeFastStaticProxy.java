/*
 * Read-only Java handle over a native object that exposes three long values, told apart by the
 * 4SV, 5SV and 6SV suffixes. Each getter is a separate native call, so the three values are not
 * read together as one snapshot. delete frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeFastStaticProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogTimeFastStaticProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeFastStaticProxy obj) {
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
        // Ownership is dropped before the free, so the finalizer's later delete cannot free the
        // object again.
        WelvavexSsiGnssJNI.delete_ILogTimeFastStaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogTimeFastStaticProxy) && ((ILogTimeFastStaticProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getTime4SV() {
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime4SV(swigCPtr, this);
  }

  public long getTime5SV() {
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime5SV(swigCPtr, this);
  }

  public long getTime6SV() {
    return WelvavexSsiGnssJNI.ILogTimeFastStaticProxy_getTime6SV(swigCPtr, this);
  }
}
