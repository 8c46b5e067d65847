/*
 * Read-only wrapper for a native reference station, returning its id, name, antenna height and
 * whether advanced base data exists. Coordinate and advanced-base-data objects are wrapped as new
 * proxies. When the station is obtained non-owning from
 * ReferenceStationUpdateProxy.getReferenceStation, delete only clears the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ReferenceStationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReferenceStationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ReferenceStationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationProxy) && ((ReferenceStationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getID() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getID(swigCPtr, this);
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getName(swigCPtr, this);
  }

  /**
   * Created with ownership set to true, unlike the non-owning wrappers that the vector and update
   * getters return.
   */
  public CoordinatesProxy getCoordinates() {
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getCoordinates(swigCPtr, this), true);
  }

  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getAntennaHeight(swigCPtr, this);
  }

  public boolean hasAdvancedBaseData() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_hasAdvancedBaseData(swigCPtr, this);
  }

  /**
   * Also wrapped with ownership set to true, and each call yields a separate wrapper.
   */
  public AdvancedBaseDataProxy getAdvancedBaseData() {
    return new AdvancedBaseDataProxy(WelvavexSsiGnssJNI.ReferenceStationProxy_getAdvancedBaseData(swigCPtr, this), true);
  }
}
