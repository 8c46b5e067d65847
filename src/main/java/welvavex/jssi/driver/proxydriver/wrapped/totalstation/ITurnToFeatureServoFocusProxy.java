/*
 * Turn-to feature that carries a slope distance, which native code reads and writes on every call.
 * Wrappers are obtained by narrowing through ITurnToFeatureProxy.getTurnToFeatureServoFocus.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureServoFocusProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureServoFocusProxy(long cPtr, boolean cMemoryOwn) {
    // The base keeps the upcast address, and this level keeps the address used for the slope
    // distance.
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureServoFocusProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureServoFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureServoFocusProxy) {
      return ((ITurnToFeatureServoFocusProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getSlopeDistance() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_getSlopeDistance(swigCPtr, this);
  }

  public void setSlopeDistance(double distance) {
    // The distance goes to native code as given; the Java side does not validate it.
    WelvavexSsiTotalStationJNI.ITurnToFeatureServoFocusProxy_setSlopeDistance(swigCPtr, this, distance);
  }
}
