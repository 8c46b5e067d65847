/*
 * Read-only handle on a native search-observations event. getObservation fetches the observation
 * container through JNI and wraps it. delete frees the event only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchObservationsEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SearchObservationsEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SearchObservationsEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete, and synchronized guards the
   * check-then-clear, so a repeated or concurrent call cannot delete twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchObservationsEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof SearchObservationsEventProxy) {
      return ((SearchObservationsEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TSObservationContainerProxy getObservation() {
    // The returned container wrapper is marked as owner, so each call yields a separate wrapper
    // whose delete or finalize frees the pointer it was given.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.SearchObservationsEventProxy_getObservation(swigCPtr, this), true);
  }
}
