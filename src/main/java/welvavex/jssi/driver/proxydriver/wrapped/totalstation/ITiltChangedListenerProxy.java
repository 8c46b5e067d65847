/*
 * Wraps a native tilt-change listener so that Java code can create one and have native callers
 * reach it. The public constructor allocates the native object, takes ownership of it and links it
 * back to this instance. delete, the finalizer and swigDirectorDisconnect all release through one
 * path, and that path is guarded by swigCPtr and swigCMemOwn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltChangedListenerProxy {
  /**
   * Native address of the wrapped listener; 0 means no object or already released.
   */
  private long swigCPtr;
  /**
   * True while this wrapper is responsible for freeing the native object.
   */
  protected boolean swigCMemOwn;

  protected ITiltChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltChangedListenerProxy obj) {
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
        // The flag is cleared before the native free, so a repeated or concurrent delete never
        // frees the same address twice.
        WelvavexSsiTotalStationJNI.delete_ITiltChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means the following delete only zeroes the pointer and leaves the
    // native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITiltChangedListenerProxy) {
      return ((ITiltChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void tiltChanged(TiltChangedEventProxy event) {
    // Passing this keeps the wrapper reachable for the whole native call, so the finalizer cannot
    // free the object partway through. A null event is sent as pointer 0.
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_tiltChanged(swigCPtr, this, TiltChangedEventProxy.getCPtr(event), event);
  }

  public ITiltChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITiltChangedListenerProxy(), true);
    // Connecting after construction lets native calls on the new object be dispatched to this Java
    // instance, including subclass overrides.
    WelvavexSsiTotalStationJNI.ITiltChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
