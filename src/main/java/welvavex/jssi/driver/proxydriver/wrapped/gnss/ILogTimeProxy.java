/*
 * Read-only Java handle that returns a long time value from a native object through
 * WelvavexSsiGnssJNI. delete frees the native object only when owned, and zeroes the address so
 * that repeat calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogTimeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogTimeProxy) && ((ILogTimeProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getTime() {
    // The value is returned as delivered, with no unit conversion in Java.
    return WelvavexSsiGnssJNI.ILogTimeProxy_getTime(swigCPtr, this);
  }
}
