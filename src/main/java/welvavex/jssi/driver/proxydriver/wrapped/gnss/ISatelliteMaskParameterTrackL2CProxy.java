/*
 * Wraps a native L2C tracking switch and reads or writes its single boolean through
 * WelvavexSsiGnssJNI. ISatelliteMaskParameterProxy builds these with ownership false, so delete()
 * only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL2CProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackL2CProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackL2CProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The native free happens only for owning wrappers, and the flag is cleared before that
      // call.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL2CProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackL2CProxy) && ((ISatelliteMaskParameterTrackL2CProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackL2C() {
    // The value is fetched live each time; setTrackL2C writes through the same pointer.
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_getTrackL2C(swigCPtr, this);
  }

  public void setTrackL2C(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL2CProxy_setTrackL2C(swigCPtr, this, track);
  }
}
