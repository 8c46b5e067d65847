/*
 * Java side of a native observation-search listener. The public constructor creates an owned
 * native listener and connects it, so native search events can be delivered to observationSearch.
 * Ownership can later be handed to native code with swigReleaseOwnership or taken back with
 * swigTakeOwnership, and swigDirectorDisconnect drops the link without freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchObservationsListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISearchObservationsListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchObservationsListenerProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchObservationsListenerProxy(swigCPtr);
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
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Java becomes responsible again, so a later delete or finalize frees the native listener
    // through delete_ISearchObservationsListenerProxy.
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchObservationsListenerProxy) {
      return ((ISearchObservationsListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void observationSearch(SearchObservationsEventProxy event) {
    // Passes both the event's native address and the event itself; a null event sends address 0.
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_observationSearch(swigCPtr, this, SearchObservationsEventProxy.getCPtr(event), event);
  }

  public ISearchObservationsListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ISearchObservationsListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ISearchObservationsListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
