/*
 * Read-only handle on a native RTK status observation. getRTKErrorStatus fetches an integer code
 * through JNI and converts it to the RTKErrorStatusProxy constant with that value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKStatusObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKStatusObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKStatusObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a user call and the finalizer thread cannot both pass the checks and free
   * the native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKStatusObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTKStatusObservationProxy) && ((IRTKStatusObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public RTKErrorStatusProxy getRTKErrorStatus() {
    return RTKErrorStatusProxy.swigToEnum(WelvavexSsiGnssJNI.IRTKStatusObservationProxy_getRTKErrorStatus(swigCPtr, this));
  }
}
