/*
 * Read-only view of a native tilt observation, built on the total-station observation wrapper. Its
 * trunnion and sighting values come straight from native code as doubles.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected ITiltObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address, and this level keeps the address used for the
    // tilt-specific getters below.
    super(WelvavexSsiTotalStationJNI.ITiltObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltObservationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITiltObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has cleared the shared ownership flag, so the base releases nothing a
    // second time.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITiltObservationProxy) {
      return ((ITiltObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltObservationProxy_getSighting(swigCPtr, this);
  }
}
