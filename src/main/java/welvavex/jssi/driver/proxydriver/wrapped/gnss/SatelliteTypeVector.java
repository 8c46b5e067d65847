/*
 * Java handle on a native list of satellite types. add stores each constant's int value, get
 * converts the stored int back with SatelliteTypeProxy.swigToEnum, and size reports the count as a
 * long. The public constructor creates an empty owned list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SatelliteTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SatelliteTypeVector obj) {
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
        WelvavexSsiGnssJNI.delete_SatelliteTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteTypeVector) && ((SatelliteTypeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SatelliteTypeVector() {
    this(WelvavexSsiGnssJNI.new_SatelliteTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.SatelliteTypeVector_size(swigCPtr, this);
  }

  /**
   * A stored 2 is returned as GLONASS; a code outside 0 to 6 makes swigToEnum throw
   * IllegalArgumentException.
   */
  public SatelliteTypeProxy get(int index) {
    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteTypeVector_get(swigCPtr, this, index));
  }

  public void add(SatelliteTypeProxy item) {
    WelvavexSsiGnssJNI.SatelliteTypeVector_add(swigCPtr, this, item.swigValue());
  }
}
