/*
 * Wraps a native log entry about a file; getReceiverFileInfo returns its details as a
 * ReceiverFileInfoProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFileInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogFileInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogFileInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogFileInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality follows the native address, not the file details, so two entries with the same
    // details at different addresses are not equal.
    return (obj instanceof ILogFileInfoProxy) && ((ILogFileInfoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ReceiverFileInfoProxy getReceiverFileInfo() {
    // A new wrapper is made on every call, with ownership true and no check for address 0.
    return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ILogFileInfoProxy_getReceiverFileInfo(swigCPtr, this), true);
  }
}
