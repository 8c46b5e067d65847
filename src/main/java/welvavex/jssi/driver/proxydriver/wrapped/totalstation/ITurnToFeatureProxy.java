/*
 * Base wrapper for native turn-to features. It reports which kind of feature it is and offers
 * static narrowing to the speed, dual-speed and servo-focus kinds. Narrowing asks native code for
 * the matching address and returns null when there is none. Ownership uses the same flag-then-free
 * pattern as the other wrappers, and subclasses build on it through their upcast constructors.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITurnToFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureProxy) {
      return ((ITurnToFeatureProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TurnToFeatureTypeProxy getType() {
    // Native code returns an integer that swigToEnum maps to the Java enum constant.
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getType(swigCPtr, this));
  }

  public static ITurnToFeatureSpeedProxy getTurnToFeatureSpeed(ITurnToFeatureProxy feature) {
    // A null feature is sent as address 0. The result is the address of the same feature viewed as
    // a speed feature, or 0.
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureSpeed(ITurnToFeatureProxy.getCPtr(feature), feature);
    // Zero becomes null, for example when the feature is of another kind. A non-zero result is
    // wrapped without ownership, so releasing this wrapper never frees the native object.
    return (cPtr == 0) ? null : new ITurnToFeatureSpeedProxy(cPtr, false);
  }

  public static ITurnToFeatureDualSpeedProxy getTurnToFeatureDualSpeed(ITurnToFeatureProxy feature) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureDualSpeed(ITurnToFeatureProxy.getCPtr(feature), feature);
    // Same narrowing pattern for the dual-speed kind, with null on a zero address.
    return (cPtr == 0) ? null : new ITurnToFeatureDualSpeedProxy(cPtr, false);
  }

  public static ITurnToFeatureServoFocusProxy getTurnToFeatureServoFocus(ITurnToFeatureProxy feature) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToFeatureProxy_getTurnToFeatureServoFocus(ITurnToFeatureProxy.getCPtr(feature), feature);
    // Same narrowing pattern for the servo-focus kind; the returned wrapper does not own the
    // object.
    return (cPtr == 0) ? null : new ITurnToFeatureServoFocusProxy(cPtr, false);
  }
}
