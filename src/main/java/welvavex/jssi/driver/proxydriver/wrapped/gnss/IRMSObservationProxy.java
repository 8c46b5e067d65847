/*
 * Read-only handle on a native observation that carries one RMS value, which getRMS fetches
 * through JNI on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRMSObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRMSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRMSObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRMSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRMSObservationProxy) && ((IRMSObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getRMS() {
    return WelvavexSsiGnssJNI.IRMSObservationProxy_getRMS(swigCPtr, this);
  }
}
