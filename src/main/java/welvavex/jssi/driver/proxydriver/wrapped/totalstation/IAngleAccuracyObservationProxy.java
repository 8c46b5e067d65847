/*
 * Wraps a native angle-accuracy observation that is also an ITSObservationProxy. It reads
 * horizontal and vertical accuracy as doubles through JNI calls on this class's own pointer, while
 * the superclass holds the upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAngleAccuracyObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IAngleAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the pointer returned by the upcast call together with the same ownership
    // flag. This class keeps the original pointer, which its own JNI calls take.
    super(WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAngleAccuracyObservationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IAngleAccuracyObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // By the time this runs, the inherited flag has already been cleared above, so the base delete
    // runs with the object no longer marked as owned.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IAngleAccuracyObservationProxy) {
      return ((IAngleAccuracyObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalAngleAccuracy() {
    return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getHorizontalAngleAccuracy(swigCPtr, this);
  }

  public double getVerticalAngleAccuracy() {
    return WelvavexSsiTotalStationJNI.IAngleAccuracyObservationProxy_getVerticalAngleAccuracy(swigCPtr, this);
  }
}
