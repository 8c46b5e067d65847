/*
 * Base wrapper for native turn-to parameters. It reports the parameter's kind and narrows it to
 * the angle, horizontal-angle or vertical-angle forms. Each narrowing sends the parameter's
 * address to native code, returns null when native code answers 0, and otherwise builds a wrapper
 * that never frees the native object. Release follows the usual pattern: clear the owner flag,
 * free, then zero the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterProxy {
  private long swigCPtr;
  /**
   * Also read and cleared by subclasses before they call the base delete, which prevents a second
   * free at this level.
   */
  protected boolean swigCMemOwn;

  protected ITurnToParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means nothing to release. This covers parameters that were already deleted.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterProxy) {
      return ((ITurnToParameterProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    // The native kind code is turned into an enum constant by swigToEnum.
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterType(swigCPtr, this));
  }

  public static ITurnToParameterAngleProxy getTurnToParameterAngle(ITurnToParameterProxy parameter) {
    // getCPtr turns a null parameter into 0, so the native side receives a null address.
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    // A zero answer becomes null, for example when the parameter is of a different kind. Otherwise
    // the new wrapper is created with ownership false.
    return (cPtr == 0) ? null : new ITurnToParameterAngleProxy(cPtr, false);
  }

  public static ITurnToParameterHorizontalAngleProxy getTurnToParameterHorizontalAngle(ITurnToParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterHorizontalAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    // Same narrowing to the horizontal-angle form; the caller gets null or a non-owning wrapper.
    return (cPtr == 0) ? null : new ITurnToParameterHorizontalAngleProxy(cPtr, false);
  }

  public static ITurnToParameterVerticalAngleProxy getTurnToParameterVerticalAngle(ITurnToParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterVerticalAngle(ITurnToParameterProxy.getCPtr(parameter), parameter);
    // Same narrowing to the vertical-angle form.
    return (cPtr == 0) ? null : new ITurnToParameterVerticalAngleProxy(cPtr, false);
  }
}
