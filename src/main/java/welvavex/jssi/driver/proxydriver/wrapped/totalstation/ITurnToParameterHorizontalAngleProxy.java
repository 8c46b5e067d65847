/*
 * Turn-to parameter that carries only a horizontal angle, which is read and written through native
 * code. It is obtained by narrowing through
 * ITurnToParameterProxy.getTurnToParameterHorizontalAngle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterHorizontalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address configures the base wrapper, and this level keeps its own address for the
    // horizontal angle calls.
    super(WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterHorizontalAngleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete runs last; by then ownership is already cleared, so it only resets the base
    // pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterHorizontalAngleProxy) {
      return ((ITurnToParameterHorizontalAngleProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double angle) {
    // The angle is passed through unchecked, and any range or unit rules are left to native code.
    WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, angle);
  }
}
