/*
 * Java handle on a native list of satellite mask parameter kinds. Elements are stored as the ints
 * from swigValue and rebuilt with SatelliteMaskParameterTypeProxy.swigToEnum when read. The public
 * constructor creates an empty list owned by this wrapper, which delete or finalize frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SatelliteMaskParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SatelliteMaskParameterTypeVector obj) {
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
        WelvavexSsiGnssJNI.delete_SatelliteMaskParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteMaskParameterTypeVector) && ((SatelliteMaskParameterTypeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SatelliteMaskParameterTypeVector() {
    this(WelvavexSsiGnssJNI.new_SatelliteMaskParameterTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_size(swigCPtr, this);
  }

  /**
   * For example, a stored 7 comes back as TrackL5. The index is an int even though size returns a
   * long.
   */
  public SatelliteMaskParameterTypeProxy get(int index) {
    return SatelliteMaskParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_get(swigCPtr, this, index));
  }

  /**
   * A null item throws NullPointerException at swigValue() before the native list is touched.
   */
  public void add(SatelliteMaskParameterTypeProxy item) {
    WelvavexSsiGnssJNI.SatelliteMaskParameterTypeVector_add(swigCPtr, this, item.swigValue());
  }
}
