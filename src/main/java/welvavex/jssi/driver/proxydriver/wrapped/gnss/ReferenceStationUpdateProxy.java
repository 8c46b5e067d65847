/*
 * Wraps a native reference-station update and exposes the station it carries. delete frees the
 * update's native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ReferenceStationUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReferenceStationUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ReferenceStationUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationUpdateProxy) && ((ReferenceStationUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The station wrapper is created non-owning, so deleting it never frees the station. It shares
   * no Java state with this update, so deleting the update does not zero the station wrapper's
   * address.
   */
  public ReferenceStationProxy getReferenceStation() {
    return new ReferenceStationProxy(WelvavexSsiGnssJNI.ReferenceStationUpdateProxy_getReferenceStation(swigCPtr, this), false);
  }
}
