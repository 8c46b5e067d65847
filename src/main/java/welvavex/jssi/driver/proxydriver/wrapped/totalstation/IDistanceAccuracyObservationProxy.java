/*
 * Java proxy over a native total-station observation that carries a slope distance accuracy, read
 * through the JNI class with the derived pointer. The constructor upcasts the pointer for
 * ITSObservationProxy and keeps the original here. delete() frees the native object only if this
 * proxy owns it and zeroes the pointer so later calls do nothing. It then chains to the
 * superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Observation holding the slope distance accuracy result.
 *
 */
public class IDistanceAccuracyObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IDistanceAccuracyObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDistanceAccuracyObservationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IDistanceAccuracyObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Identity is the native address: two wrappers around the same observation are equal even if
    // only one owns it.
    if (obj instanceof IDistanceAccuracyObservationProxy) {
      return ((IDistanceAccuracyObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getSlopeDistanceAccuracy() : returns the Slope Distance Accuracy [m]
  public double getSlopeDistanceAccuracy() {
    return WelvavexSsiTotalStationJNI.IDistanceAccuracyObservationProxy_getSlopeDistanceAccuracy(swigCPtr, this);
  }

}
