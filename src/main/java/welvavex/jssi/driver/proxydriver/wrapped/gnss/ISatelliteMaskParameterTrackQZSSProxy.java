/*
 * Wraps a native QZSS tracking switch and reads or writes one boolean through WelvavexSsiGnssJNI.
 * ISatelliteMaskParameterProxy returns these with ownership false, so delete() only zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackQZSSProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackQZSSProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackQZSSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Owning wrappers free natively after clearing their flag; borrowed ones only drop the
      // pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackQZSSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackQZSSProxy) && ((ISatelliteMaskParameterTrackQZSSProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackQZSS() {
    // The value is read live; setTrackQZSS writes through the same swigCPtr, which is 0 after
    // delete().
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_getTrackQZSS(swigCPtr, this);
  }

  public void setTrackQZSS(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackQZSSProxy_setTrackQZSS(swigCPtr, this, track);
  }
}
