/*
 * Wraps a native update object that reports a modem dial-in status. getStatus reads an int through
 * WelvavexSsiGnssJNI and decodes it with GSMModemDialStatusProxy.swigToEnum. The wrapper is built
 * from an existing pointer and frees the native object once, only while it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DialInStatusUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DialInStatusUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DialInStatusUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes repeated delete() calls, including the finalizer's, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_DialInStatusUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof DialInStatusUpdateProxy) && ((DialInStatusUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public GSMModemDialStatusProxy getStatus() {
    return GSMModemDialStatusProxy.swigToEnum(WelvavexSsiGnssJNI.DialInStatusUpdateProxy_getStatus(swigCPtr, this));
  }
}
