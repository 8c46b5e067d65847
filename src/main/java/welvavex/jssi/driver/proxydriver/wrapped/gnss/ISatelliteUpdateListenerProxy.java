/*
 * Bridges satellite-update callbacks between native code and Java. The public constructor builds a
 * native listener and connects it to this Java object, and onSatelliteUpdate forwards an update to
 * the native implementation. Ownership can move either way at run time: swigCMemOwn tracks it on
 * the Java side, and change_ownership keeps the native side in step.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteUpdateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteUpdateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteUpdateListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISatelliteUpdateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the following delete() only zeroes the pointer and never frees
   * the native listener.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both swap methods set the Java flag and then tell the native side the new owner; after a
   * release, neither delete() nor finalization frees the native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteUpdateListenerProxy) && ((ISatelliteUpdateListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onSatelliteUpdate(SatelliteUpdateProxy update) {
    // A null update is sent as pointer 0, because getCPtr maps null to 0.
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_onSatelliteUpdate(swigCPtr, this, SatelliteUpdateProxy.getCPtr(update), update);
  }

  public ISatelliteUpdateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ISatelliteUpdateListenerProxy(), true);
    // This must come after this(...), because the connect call needs swigCPtr already set and
    // passes the ownership flag true set there.
    WelvavexSsiGnssJNI.ISatelliteUpdateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
