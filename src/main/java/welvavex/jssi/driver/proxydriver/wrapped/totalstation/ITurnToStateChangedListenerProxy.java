/*
 * Wraps a native listener for turn-to state changes that a Java object can stand behind. The
 * constructor allocates an owned native object and connects it to this instance. Ownership can be
 * released or retaken later, and every release path, including finalization and disconnection,
 * ends in the synchronized delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurnToStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    // Protected so that subclasses and same-package code can wrap an existing native listener,
    // with or without ownership.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Only reached when the wrapper owns the object; the flag was cleared just above so the
        // free cannot repeat.
        WelvavexSsiTotalStationJNI.delete_ITurnToStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Disconnection never frees the native object here, because ownership is dropped before delete
    // runs.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call, neither delete nor finalization frees the native listener.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToStateChangedListenerProxy) {
      return ((ITurnToStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void turnToStateChanged(TurnToStateChangedEventProxy event) {
    // Both this and the event are passed so that they stay reachable during the native call; a
    // null event is sent as 0.
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_turnToStateChanged(swigCPtr, this, TurnToStateChangedEventProxy.getCPtr(event), event);
  }

  public ITurnToStateChangedListenerProxy() {
    // A new native object is created and owned from the Java side, and the next call binds it to
    // this instance using the fields just set.
    this(WelvavexSsiTotalStationJNI.new_ITurnToStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITurnToStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
