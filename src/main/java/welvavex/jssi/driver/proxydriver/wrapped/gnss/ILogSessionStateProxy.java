/*
 * Read-only Java handle over a native object that reports a session state. The native call returns
 * an int, which SessionStateProxy.swigToEnum maps to the Java type. delete frees the native object
 * only when owned and then zeroes the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionStateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogSessionStateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSessionStateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogSessionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogSessionStateProxy) && ((ILogSessionStateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SessionStateProxy getSessionState() {
    // Each call crosses into native code; no result is cached here.
    return SessionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSessionStateProxy_getSessionState(swigCPtr, this));
  }
}
