/*
 * Turn-to parameter that holds a pair of spherical angles. The angles are read as a newly wrapped
 * native result and written by passing an existing angles wrapper's address. Wrappers come from
 * ITurnToParameterProxy.getTurnToParameterAngle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class ITurnToParameterAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The base parameter wrapper gets the upcast address, and this level keeps the original for
    // the angle calls.
    super(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterAngleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterAngleProxy) {
      return ((ITurnToParameterAngleProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SphericalAnglesProxy getAngles() {
    // The returned wrapper owns its native result, so it is freed when that wrapper is deleted or
    // finalized, independently of this parameter.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_getAngles(swigCPtr, this), true);
  }

  public void setAngles(SphericalAnglesProxy angles) {
    // The address of the given angles is handed to native code. A null argument is sent as 0.
    WelvavexSsiTotalStationJNI.ITurnToParameterAngleProxy_setAngles(swigCPtr, this, SphericalAnglesProxy.getCPtr(angles), angles);
  }
}
