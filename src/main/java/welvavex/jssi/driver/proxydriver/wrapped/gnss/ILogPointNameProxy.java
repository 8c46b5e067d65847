/*
 * Read-only Java handle that fetches a point name string from a native object via
 * WelvavexSsiGnssJNI. delete frees the native object only if this handle owns it and then zeroes
 * the stored address. Repeated calls and the later finalize therefore do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogPointNameProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogPointNameProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Tests identity of the native object only, so distinct handles over one native object are
    // equal.
    return (obj instanceof ILogPointNameProxy) && ((ILogPointNameProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ILogPointNameProxy_getName(swigCPtr, this);
  }
}
