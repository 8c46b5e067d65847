/*
 * Wraps a native GPS time observation at the address in swigCPtr and reads its time and UTC offset
 * through WelvavexSsiGnssJNI on every call. The native object is freed only when this wrapper owns
 * it, either by an explicit delete or later by finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGPSTimeObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGPSTimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGPSTimeObservationProxy obj) {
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
        // Cleared before the native call, so if that call fails, a later delete or the finalizer
        // will not try to free the same object again.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGPSTimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGPSTimeObservationProxy) && ((IGPSTimeObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getGPSTime() {
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSTime(swigCPtr, this);
  }

  public int getGPSUTCOffset() {
    return WelvavexSsiGnssJNI.IGPSTimeObservationProxy_getGPSUTCOffset(swigCPtr, this);
  }
}
