/*
 * Wraps a native observation that yields coordinates through WelvavexSsiGnssJNI. The wrapper is
 * built from an existing pointer and frees it once, only while it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICoordinateObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICoordinateObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICoordinateObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICoordinateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICoordinateObservationProxy) && ((ICoordinateObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CoordinatesProxy getCoordinates() {
    // The coordinates come back owned, unlike the borrowed wrappers returned elsewhere, so
    // deleting or finalizing the returned proxy frees that native object.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICoordinateObservationProxy_getCoordinates(swigCPtr, this), true);
  }
}
