/*
 * Java side of a native target-changed listener. The public constructor allocates a native object
 * owned by this wrapper and connects it to this Java instance, so a subclass overriding
 * targetChanged can receive native calls. Ownership can later be handed to native code or taken
 * back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITargetChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITargetChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetChangedListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITargetChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the delete() that follows only zeroes the address and leaves
    // the native object alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag changes before native code is told, so from then on delete() on this wrapper
    // no longer frees the native listener.
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITargetChangedListenerProxy) {
      return ((ITargetChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void targetChanged(TargetChangedEventProxy event) {
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_targetChanged(swigCPtr, this, TargetChangedEventProxy.getCPtr(event), event);
  }

  public ITargetChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITargetChangedListenerProxy(), true);
    // The connect call runs only after this(...) has stored the new address and set ownership to
    // true, because both values are passed here.
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
