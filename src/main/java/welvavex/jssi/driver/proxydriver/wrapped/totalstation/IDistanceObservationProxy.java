/*
 * Java proxy over a native total-station observation that carries a slope distance.
 * getSlopeDistance() reads it through the JNI class with the pointer kept here. The constructor
 * upcasts the pointer for ITSObservationProxy. delete() releases the native object at most once
 * and only when owned, before the superclass clears its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Observation holding the slope distance result.
 *
 */
public class IDistanceObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IDistanceObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDistanceObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDistanceObservationProxy obj) {
    // Null maps to 0, so callers can pass an absent proxy on as a null native pointer.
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
        WelvavexSsiTotalStationJNI.delete_IDistanceObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDistanceObservationProxy) {
      return ((IDistanceObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getSlopeDistance() : returns the Slope Distance [m]
  public double getSlopeDistance() {
    return WelvavexSsiTotalStationJNI.IDistanceObservationProxy_getSlopeDistance(swigCPtr, this);
  }

}
