/*
 * Wraps a native Galileo tracking switch and reads or writes its single boolean through
 * WelvavexSsiGnssJNI. ISatelliteMaskParameterProxy returns these without ownership, so delete()
 * only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGalileoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackGalileoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackGalileoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object, and its flag drops to false first to block
      // a second free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGalileoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackGalileoProxy) && ((ISatelliteMaskParameterTrackGalileoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackGalileo() {
    // Each call goes to native code through swigCPtr; after delete() that pointer is 0.
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_getTrackGalileo(swigCPtr, this);
  }

  public void setTrackGalileo(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGalileoProxy_setTrackGalileo(swigCPtr, this, track);
  }
}
