/*
 * Wraps the native lost-target follow-time aiming parameter, exposing a getter and a setter for a
 * single double and inheriting the parameter type query from ITargetAimingParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITargetAimingParameterLostTargetFollowTimeProxy extends ITargetAimingParameterProxy {
  private long swigCPtr;

  protected ITargetAimingParameterLostTargetFollowTimeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetAimingParameterLostTargetFollowTimeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // For an owning wrapper the flag is true, so it is cleared and the derived native delete
      // runs. super.delete() then sees the flag false and only zeroes the base address, so the
      // object is freed exactly once.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetAimingParameterLostTargetFollowTimeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITargetAimingParameterLostTargetFollowTimeProxy) {
      return ((ITargetAimingParameterLostTargetFollowTimeProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getLostTargetFollowTime() {
    return WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_getLostTargetFollowTime(swigCPtr, this);
  }

  public void setLostTargetFollowTime(double time) {
    // The time is forwarded unchanged, with no check in Java.
    WelvavexSsiTotalStationJNI.ITargetAimingParameterLostTargetFollowTimeProxy_setLostTargetFollowTime(swigCPtr, this, time);
  }
}
