/*
 * Wraps a native event that carries one tracking state. The constructor sends the state's int code
 * to WelvavexSsiTotalStationJNI and owns the event it creates. getTrackingState maps the stored
 * code back to a TrackingStateProxy constant, and delete or finalize frees the event once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TrackingStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackingStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TrackingStateChangedEventProxy) {
      TrackingStateChangedEventProxy rhs = (TrackingStateChangedEventProxy) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public TrackingStateChangedEventProxy(TrackingStateProxy arg0) {
    // A null state throws NullPointerException before any native object is made.
    this(WelvavexSsiTotalStationJNI.new_TrackingStateChangedEventProxy(arg0.swigValue()), true);
  }

  public TrackingStateProxy getTrackingState() {
    // Throws IllegalArgumentException if the native code matches none of the four constants.
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingStateChangedEventProxy_getTrackingState(swigCPtr, this));
  }

}
