/*
 * Wraps a native listener for tracking-state changes that a Java instance can back. Creation
 * allocates an owned native object and links it to this instance. Ownership can later be handed
 * over in either direction, and every release goes through the synchronized delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackingStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITrackingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrackingStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both see ownership and free
   * the object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackingStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Used when the native link is broken: ownership is dropped first, so delete only forgets the
   * address.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The local flag is updated before native code is told, so a delete that runs afterwards will
   * not free an object that Java no longer owns.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITrackingStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes Java the owner again, so the object is freed on delete or when this wrapper is
   * finalized.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITrackingStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrackingStateChangedListenerProxy) {
      return ((ITrackingStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void trackingStateChanged(TrackingStateChangedEventProxy event) {
    // this and the event wrapper are passed alongside their addresses so neither can be finalized
    // during the call.
    WelvavexSsiTotalStationJNI.ITrackingStateChangedListenerProxy_trackingStateChanged(swigCPtr, this, TrackingStateChangedEventProxy.getCPtr(event), event);
  }

  public ITrackingStateChangedListenerProxy() {
    // Starts as the owner of a fresh native object, which is then connected back to this wrapper.
    this(WelvavexSsiTotalStationJNI.new_ITrackingStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITrackingStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
