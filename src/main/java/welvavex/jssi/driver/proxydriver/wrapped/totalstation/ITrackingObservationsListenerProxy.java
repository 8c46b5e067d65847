/*
 * Wraps a native listener for tracking observations, so that a Java object can act as that
 * listener. The constructor creates and owns the native object and then connects it to this
 * instance. observationTracked forwards to native code, and delete, the finalizer and director
 * disconnection share one release path.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackingObservationsListenerProxy {
  /**
   * Address of the native listener; set to 0 once released, after which delete does nothing.
   */
  private long swigCPtr;
  /**
   * Decides whether delete frees the native object. It is changed by the ownership methods and by
   * disconnection.
   */
  protected boolean swigCMemOwn;

  protected ITrackingObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrackingObservationsListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Checking for 0 first makes repeated calls, for example an explicit delete followed by
    // finalization, harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingObservationsListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrackingObservationsListenerProxy) {
      return ((ITrackingObservationsListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void observationTracked(TrackingObservationsEventProxy event) {
    // Keeps both this listener and the event reachable until the native call returns. A null event
    // becomes pointer 0.
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_observationTracked(swigCPtr, this, TrackingObservationsEventProxy.getCPtr(event), event);
  }

  public ITrackingObservationsListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITrackingObservationsListenerProxy(), true);
    // The final true argument is passed straight to native code. The arguments come from the
    // just-built object, which is why this call follows this(...).
    WelvavexSsiTotalStationJNI.ITrackingObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
