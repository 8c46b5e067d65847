/*
 * Base wrapper for native target-aiming parameters. Type() reports which parameter a wrapper
 * holds, and getTargetAimingParameterLostTargetFollowTime returns the follow-time view of a
 * parameter, or null when native code returns 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITargetAimingParameterProxy {
  private long swigCPtr;
  /**
   * Subclasses share this flag and clear it before calling this class's delete(), so only one
   * native delete runs.
   */
  protected boolean swigCMemOwn;

  protected ITargetAimingParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetAimingParameterProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITargetAimingParameterProxy) {
      return ((ITargetAimingParameterProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TargetAimingParameterTypeProxy Type() {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_Type(swigCPtr, this));
  }

  public static ITargetAimingParameterLostTargetFollowTimeProxy getTargetAimingParameterLostTargetFollowTime(ITargetAimingParameterProxy parameter) {
    // The returned view is non-owning, so deleting it never frees the parameter. A null argument
    // is sent as address 0.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetAimingParameterProxy_getTargetAimingParameterLostTargetFollowTime(ITargetAimingParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ITargetAimingParameterLostTargetFollowTimeProxy(cPtr, false);
  }
}
