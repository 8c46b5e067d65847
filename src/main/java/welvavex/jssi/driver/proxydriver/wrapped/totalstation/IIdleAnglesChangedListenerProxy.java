/*
 * Java-side listener for idle-angle changes. Its public constructor creates a native listener and
 * links it to this object through director_connect, and onIdleAnglesChanged forwards an event with
 * its pointer. swigReleaseOwnership and swigTakeOwnership set the Java flag and report the same
 * choice through change_ownership. delete calls the native delete only while the object is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IIdleAnglesChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IIdleAnglesChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IIdleAnglesChangedListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IIdleAnglesChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete, so the pointer is zeroed without the
   * delete_IIdleAnglesChangedListenerProxy call.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IIdleAnglesChangedListenerProxy) {
      return ((IIdleAnglesChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onIdleAnglesChanged(IdleAnglesChangedEventProxy event) {
    // A null event is passed as pointer 0.
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_onIdleAnglesChanged(swigCPtr, this, IdleAnglesChangedEventProxy.getCPtr(event), event);
  }

  public IIdleAnglesChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IIdleAnglesChangedListenerProxy(), true);
    // This runs after this(...) has stored the new pointer and set ownership to true, and those
    // are the values handed over here.
    WelvavexSsiTotalStationJNI.IIdleAnglesChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
