/*
 * Turn-to parameter that carries only a vertical angle, read and written through native code. It
 * is obtained through ITurnToParameterProxy.getTurnToParameterVerticalAngle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterVerticalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  protected ITurnToParameterVerticalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The base wrapper keeps the upcast address, and this level keeps the one used for the
    // vertical angle.
    super(WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToParameterVerticalAngleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterVerticalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Because the shared flag was already cleared, the base delete can only reset its own pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToParameterVerticalAngleProxy) {
      return ((ITurnToParameterVerticalAngleProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double angle) {
    // Sent to native code unchanged; no check is made here.
    WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_setVerticalAngle(swigCPtr, this, angle);
  }
}
