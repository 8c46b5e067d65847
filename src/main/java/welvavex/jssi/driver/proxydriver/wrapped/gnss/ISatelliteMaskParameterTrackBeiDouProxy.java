/*
 * Wraps a native BeiDou tracking switch and reads or writes its single boolean through
 * WelvavexSsiGnssJNI. ISatelliteMaskParameterProxy hands these out with ownership false, so
 * delete() then only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackBeiDouProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackBeiDouProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackBeiDouProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Frees natively only for owning wrappers; borrowed ones skip straight to zeroing the
      // pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackBeiDouProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackBeiDouProxy) && ((ISatelliteMaskParameterTrackBeiDouProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackBeiDou() {
    // Nothing is cached in Java; each get and set goes through swigCPtr, which is 0 after
    // delete().
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackBeiDouProxy_getTrackBeiDou(swigCPtr, this);
  }

  public void setTrackBeiDou(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackBeiDouProxy_setTrackBeiDou(swigCPtr, this, track);
  }
}
