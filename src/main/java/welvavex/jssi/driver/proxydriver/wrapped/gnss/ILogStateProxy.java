/*
 * Read-only Java handle over a native object that reports a log activity state. The native int is
 * mapped to LogActivityStateProxy on each call. delete frees the native side only when this handle
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogStateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogStateProxy) && ((ILogStateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public LogActivityStateProxy getLogActivityState() {
    // LogActivityStateProxy.swigToEnum does the conversion, so an int it does not recognise fails
    // in that method rather than here.
    return LogActivityStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogStateProxy_getLogActivityState(swigCPtr, this));
  }
}
