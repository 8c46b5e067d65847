/*
 * Java proxy over a native total-station observation that carries a slope distance precision,
 * fetched through the JNI class each time it is asked for. The constructor gives
 * ITSObservationProxy the upcast pointer and keeps the derived one, which
 * getSlopeDistancePrecision() passes to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Observation holding the slope distance precision result.
 *
 */
public class IDistancePrecisionObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IDistancePrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDistancePrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After delete() the pointer is 0, so a second call, for example from finalize(), skips the
    // native free and only chains to the superclass.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDistancePrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDistancePrecisionObservationProxy) {
      return ((IDistancePrecisionObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getSlopeDistancePrecision() : returns the Slope Distance Precision [m]
  public double getSlopeDistancePrecision() {
    return WelvavexSsiTotalStationJNI.IDistancePrecisionObservationProxy_getSlopeDistancePrecision(swigCPtr, this);
  }

}
