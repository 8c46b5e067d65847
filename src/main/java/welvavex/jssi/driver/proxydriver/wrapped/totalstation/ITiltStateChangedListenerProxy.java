/*
 * Wraps a native listener for tilt-state changes, and lets a Java instance stand behind that
 * native object. The no-argument constructor creates the native object owned from the Java side
 * and connects it to this instance. The ownership methods move responsibility for freeing it
 * between Java and native code, and every release path ends in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITiltStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltStateChangedListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITiltStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Dropping ownership before delete turns the release into a pointer reset only; the native
   * object itself stays in place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java gives up freeing the object, and the native side is told through change_ownership with
   * false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Java takes back responsibility for freeing, so a later delete or finalization frees the native
   * object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITiltStateChangedListenerProxy) {
      return ((ITiltStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void tiltStateChanged(TiltStateChangedEventProxy event) {
    // The event's own address is passed as well as the event object, so the event wrapper also
    // stays reachable during the call.
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_tiltStateChanged(swigCPtr, this, TiltStateChangedEventProxy.getCPtr(event), event);
  }

  public ITiltStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltStateChangedListenerProxy(), true);
    // Uses the swigCPtr and swigCMemOwn just set by this(...), so this call must stay after it.
    WelvavexSsiTotalStationJNI.ITiltStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
