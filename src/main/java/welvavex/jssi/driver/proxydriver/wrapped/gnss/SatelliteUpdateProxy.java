/*
 * Wraps a native satellite update and exposes the satellite container it carries. delete frees the
 * update's native object only while this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SatelliteUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SatelliteUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_SatelliteUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteUpdateProxy) && ((SatelliteUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The container is created non-owning, so deleting it never frees native memory. Its satellites
   * are reached through getSatellites, which returns an owning vector wrapper.
   */
  public SatelliteContainerProxy getSatelliteContainer() {
    return new SatelliteContainerProxy(WelvavexSsiGnssJNI.SatelliteUpdateProxy_getSatelliteContainer(swigCPtr, this), false);
  }
}
