/*
 * Wraps one native total-station observation and lets callers view it as a specific kind.
 * getObservationType reports the kind as an enum. Each static accessor takes a general observation
 * and returns a differently typed wrapper from native code, or null when native code returns 0.
 * None of those views owns native memory, so freeing stays with the general observation's wrapper
 * when that wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITSObservationProxy {
  /**
   * equals and hashCode compare this value, so two wrappers created separately for the same native
   * address are equal.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The address check runs first, so a second delete(), including the one from finalize(), does
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITSObservationProxy) {
      return ((ITSObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TSObservationTypeProxy getObservationType() {
    // swigToEnum maps the native integer back to a TSObservationTypeProxy constant.
    return TSObservationTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITSObservationProxy_getObservationType(swigCPtr, this));
  }

  public static IAngleObservationProxy getAngleObservation(ITSObservationProxy proxy) {
    // A null proxy is sent as address 0. A native 0 result gives null; any other result gives a
    // wrapper created with ownership false, and every accessor below follows the same rule.
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IAngleObservationProxy(cPtr, false);
  }

  public static IAngleAccuracyObservationProxy getAngleAccuracyObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAngleAccuracyObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IAngleAccuracyObservationProxy(cPtr, false);
  }

  public static IAnglePrecisionObservationProxy getAnglePrecisionObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getAnglePrecisionObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IAnglePrecisionObservationProxy(cPtr, false);
  }

  public static IDistanceObservationProxy getDistanceObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IDistanceObservationProxy(cPtr, false);
  }

  public static IDistanceAccuracyObservationProxy getDistanceAccuracyObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistanceAccuracyObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IDistanceAccuracyObservationProxy(cPtr, false);
  }

  public static IDistancePrecisionObservationProxy getDistancePrecisionObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getDistancePrecisionObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IDistancePrecisionObservationProxy(cPtr, false);
  }

  public static ITiltObservationProxy getTiltObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTiltObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new ITiltObservationProxy(cPtr, false);
  }

  public static ITimeObservationProxy getTimeObservation(ITSObservationProxy proxy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITSObservationProxy_getTimeObservation(ITSObservationProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new ITimeObservationProxy(cPtr, false);
  }
}
