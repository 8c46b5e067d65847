/*
 * Callback object for search state changes, built the same way as the progress listener. A Java
 * subclass overrides searchStateChanged, the public constructor creates and links a native peer,
 * and the ownership flag decides who frees it. Instances are registered with
 * ISsiMultiTargetSearchProxy.addSearchStateChangedListener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISearchStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchStateChangedListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands the peer to native code: Java stops freeing it in delete(), and the native side is told
   * through change_ownership; swigTakeOwnership reverses both.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchStateChangedListenerProxy) {
      return ((ISearchStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The base implementation forwards the event's native address to the native method; an override
   * replaces this call.
   */
  public void searchStateChanged(SearchStateChangedEventProxy event) {
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_searchStateChanged(swigCPtr, this, SearchStateChangedEventProxy.getCPtr(event), event);
  }

  public ISearchStateChangedListenerProxy() {
    // Passes true as ownership, so the Java object frees the peer unless ownership is later
    // released.
    this(WelvavexSsiTotalStationJNI.new_ISearchStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
