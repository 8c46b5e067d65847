/*
 * Read-only Java handle that reads a start time as a long from a native object through
 * WelvavexSsiGnssJNI. Ownership decides whether delete frees the native object. Either way the
 * address is zeroed, so later deletes do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStartTimeProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogStartTimeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStartTimeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogStartTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogStartTimeProxy) && ((ILogStartTimeProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getStartTime() {
    // Returned as received, with no unit conversion in Java.
    return WelvavexSsiGnssJNI.ILogStartTimeProxy_getStartTime(swigCPtr, this);
  }
}
