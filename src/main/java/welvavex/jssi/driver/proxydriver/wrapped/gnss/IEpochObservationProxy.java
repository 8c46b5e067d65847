/*
 * Wraps an epoch observation handle and reads its single int value through WelvavexSsiGnssJNI.
 * IGNSSObservationProxy.getEpochObservation creates these with ownership false, so delete on such
 * an instance only zeroes the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IEpochObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IEpochObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IEpochObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IEpochObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IEpochObservationProxy) && ((IEpochObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Each call goes back through the JNI layer; the value is not stored in the wrapper.
   */
  public int getEpoch() {
    return WelvavexSsiGnssJNI.IEpochObservationProxy_getEpoch(swigCPtr, this);
  }
}
