/*
 * Wraps a native angle observation, an ITSObservationProxy subtype, and returns its angles as a
 * SphericalAnglesProxy. Construction and delete follow the same two-pointer scheme as the other
 * observation wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IAngleObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IAngleObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IAngleObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAngleObservationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IAngleObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IAngleObservationProxy) {
      return ((IAngleObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SphericalAnglesProxy getAngles() {
    // The result is wrapped as owned, so each call returns a separate wrapper that the caller
    // should delete or leave to finalize.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IAngleObservationProxy_getAngles(swigCPtr, this), true);
  }
}
