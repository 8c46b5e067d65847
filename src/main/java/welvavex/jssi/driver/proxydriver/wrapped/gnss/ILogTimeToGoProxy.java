/*
 * Read-only Java handle that returns a time value as an int from a native object through
 * WelvavexSsiGnssJNI. delete frees native memory only for an owning handle, then zeroes the stored
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogTimeToGoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogTimeToGoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogTimeToGoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogTimeToGoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogTimeToGoProxy) && ((ILogTimeToGoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getTime() {
    // ILogTimeProxy.getTime returns a long, but this method yields an int straight from the native
    // call.
    return WelvavexSsiGnssJNI.ILogTimeToGoProxy_getTime(swigCPtr, this);
  }
}
