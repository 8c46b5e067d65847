/*
 * Wraps a native ground coordinate observation; getCoordinates fetches a result from the native
 * side on every call and wraps it in a new CoordinatesProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGroundCoordinateObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGroundCoordinateObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGroundCoordinateObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGroundCoordinateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGroundCoordinateObservationProxy) && ((IGroundCoordinateObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CoordinatesProxy getCoordinates() {
    // Passes true as the ownership flag, unlike the null-checked accessors in this package, which
    // pass false; the native result is not checked for address 0 here.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.IGroundCoordinateObservationProxy_getCoordinates(swigCPtr, this), true);
  }
}
