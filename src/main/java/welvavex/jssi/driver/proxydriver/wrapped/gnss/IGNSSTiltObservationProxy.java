/*
 * Reads pitch, roll and yaw doubles from a wrapped tilt observation, with one JNI call each.
 * IGNSSObservationProxy.getGNSSTiltObservation creates these with ownership false, so delete on
 * such a view only zeroes the handle, and any later getter then passes 0 to the JNI layer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSTiltObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGNSSTiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGNSSTiltObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: once the handle is 0, further calls, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSTiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGNSSTiltObservationProxy) && ((IGNSSTiltObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getPitch() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getPitch(swigCPtr, this);
  }

  public double getRoll() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getRoll(swigCPtr, this);
  }

  public double getYaw() {
    return WelvavexSsiGnssJNI.IGNSSTiltObservationProxy_getYaw(swigCPtr, this);
  }
}
