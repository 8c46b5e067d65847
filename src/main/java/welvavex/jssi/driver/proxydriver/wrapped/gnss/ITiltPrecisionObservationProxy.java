/*
 * A read-only wrapper over a native tilt precision observation, returning pitch, roll and yaw
 * precision as doubles, each fetched by its own native call. It has no public constructor, and
 * delete frees the native object only when the ownership flag passed at creation is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITiltPrecisionObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITiltPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Whether owned or not, the pointer is set to 0 after the first call, so a second delete or
   * finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ITiltPrecisionObservationProxy) && ((ITiltPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getPitchPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getPitchPrecision(swigCPtr, this);
  }

  public double getRollPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getRollPrecision(swigCPtr, this);
  }

  public double getYawPrecision() {
    return WelvavexSsiGnssJNI.ITiltPrecisionObservationProxy_getYawPrecision(swigCPtr, this);
  }
}
