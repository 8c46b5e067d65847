/*
 * Wraps a native tracking-observations event that holds an observation container and, optionally,
 * an invalid-observations exception. Constructors pass the arguments' native addresses to
 * WelvavexSsiTotalStationJNI and own the event they create. Getters wrap native results in new
 * Java handles with differing ownership, so callers must know which returned handles free their
 * native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingObservationsEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TrackingObservationsEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackingObservationsEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingObservationsEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TrackingObservationsEventProxy) {
      TrackingObservationsEventProxy rhs = (TrackingObservationsEventProxy) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public TrackingObservationsEventProxy(TSObservationContainerProxy arg0, InvalidTrackingObservationsExceptionProxy arg1) {
    // A null argument is passed on as address 0 by getCPtr rather than failing here.
    this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_0(TSObservationContainerProxy.getCPtr(arg0), arg0, InvalidTrackingObservationsExceptionProxy.getCPtr(arg1), arg1), true);
  }

  public TrackingObservationsEventProxy(TSObservationContainerProxy arg0) {
    this(WelvavexSsiTotalStationJNI.new_TrackingObservationsEventProxy__SWIG_1(TSObservationContainerProxy.getCPtr(arg0), arg0), true);
  }

  public TSObservationContainerProxy getObservationContainer() {
    // The returned handle owns its native container, so deleting it or letting it be finalized
    // frees that container.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainer(swigCPtr, this), true);
  }

  public TSObservationContainerProxy getObservationContainerNoThrow() {
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getObservationContainerNoThrow(swigCPtr, this), true);
  }

  public InvalidTrackingObservationsExceptionProxy getException() {
    long cPtr = WelvavexSsiTotalStationJNI.TrackingObservationsEventProxy_getException(swigCPtr, this);
    // Address 0 yields null. Otherwise the handle does not own the exception, so its delete only
    // clears the address and never frees the native object.
    return (cPtr == 0) ? null : new InvalidTrackingObservationsExceptionProxy(cPtr, false);
  }

}
