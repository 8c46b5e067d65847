/*
 * Wraps a native container of satellites and exposes them as an ISatelliteVector. It is reached
 * non-owning through SatelliteUpdateProxy.getSatelliteContainer, so delete on such an instance
 * only zeroes its address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SatelliteContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SatelliteContainerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_SatelliteContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteContainerProxy) && ((SatelliteContainerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The vector wrapper is created with ownership set to true, and each call returns a new wrapper
   * around the address the native side returns.
   */
  public ISatelliteVector getSatellites() {
    return new ISatelliteVector(WelvavexSsiGnssJNI.SatelliteContainerProxy_getSatellites(swigCPtr, this), true);
  }
}
