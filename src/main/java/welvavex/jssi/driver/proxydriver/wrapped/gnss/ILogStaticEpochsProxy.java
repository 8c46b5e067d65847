/*
 * Read-only Java handle that reports an epoch count as a long from a native object via
 * WelvavexSsiGnssJNI. delete frees the native object only when this handle owns it. It then zeroes
 * the address, so the finalizer's later call does nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStaticEpochsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogStaticEpochsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStaticEpochsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogStaticEpochsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogStaticEpochsProxy) && ((ILogStaticEpochsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getEpochs() {
    // Not cached: each call crosses into native code.
    return WelvavexSsiGnssJNI.ILogStaticEpochsProxy_getEpochs(swigCPtr, this);
  }
}
