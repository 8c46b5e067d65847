/*
 * Callback object for search progress. Subclasses override searchProgressChanged, and the public
 * constructor creates a native peer linked to this Java object so native code can deliver events
 * to the override. Ownership can move between Java and native code at run time, which decides
 * whether delete() frees the peer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISearchProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchProgressListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the following delete() only zeroes the address and leaves the peer
   * to native code.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the peer in delete(), and the native side is told through change_ownership;
   * swigTakeOwnership reverses both.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchProgressListenerProxy) {
      return ((ISearchProgressListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void searchProgressChanged(SearchProgressEventProxy event) {
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_searchProgressChanged(swigCPtr, this, SearchProgressEventProxy.getCPtr(event), event);
  }

  /**
   * The peer starts owned by Java; director_connect must run after this(...) has stored swigCPtr,
   * because it passes that address.
   */
  public ISearchProgressListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ISearchProgressListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
