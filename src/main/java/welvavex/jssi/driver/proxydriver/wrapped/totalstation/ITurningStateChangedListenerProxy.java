/*
 * Wraps a native turning-state listener so that Java code can create one and receive
 * onTurningStateChanged calls. The public constructor creates the native object, makes this
 * wrapper its owner and connects the two. delete, finalize and the two ownership methods then
 * decide whether the native object is freed when the wrapper goes away.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurningStateChangedListenerProxy {
  /**
   * Native address of the listener; it is set to 0 once deleted, which turns every later delete
   * into a no-op.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurningStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurningStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the ownership flag is cleared before the native delete, so a
   * repeated or racing call cannot delete the native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurningStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete() only drops the pointer and leaves the native object
    // in place.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurningStateChangedListenerProxy) {
      return ((ITurningStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onTurningStateChanged(TurningStateChangedEventProxy event) {
    // Passes both the event's pointer (0 for a null event) and the event object itself.
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_onTurningStateChanged(swigCPtr, this, TurningStateChangedEventProxy.getCPtr(event), event);
  }

  public ITurningStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITurningStateChangedListenerProxy(), true);
    // Connects the new native object to this Java object and passes the ownership flag, which is
    // true at this point.
    WelvavexSsiTotalStationJNI.ITurningStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
