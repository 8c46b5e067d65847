/*
 * Lets callers read a maximum speed and set separate horizontal and vertical turning speeds on a
 * native turn-to feature. Wrappers are obtained through
 * ITurnToFeatureProxy.getTurnToFeatureDualSpeed and do not own the native object. Each getter and
 * setter is a direct native call on this level's own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureDualSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureDualSpeedProxy(long cPtr, boolean cMemoryOwn) {
    // Two addresses are kept: the upcast one in the base for getType and release, and the original
    // one here for the speed accessors.
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureDualSpeedProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureDualSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete runs after the shared flag has been cleared, so there is no second native
    // free.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureDualSpeedProxy) {
      return ((ITurnToFeatureDualSpeedProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Read fresh from native code on each call. The Java side does not use this value to limit the
   * setters below.
   */
  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getHorizontalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getHorizontalAngleSpeed(swigCPtr, this);
  }

  public void setHorizontalAngleSpeed(double speed) {
    // The speed is forwarded without any range check on the Java side.
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setHorizontalAngleSpeed(swigCPtr, this, speed);
  }

  public double getVerticalAngleSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_getVerticalAngleSpeed(swigCPtr, this);
  }

  public void setVerticalAngleSpeed(double speed) {
    // Also forwarded unchecked. The horizontal and vertical setters are independent calls, and
    // neither reads the other value.
    WelvavexSsiTotalStationJNI.ITurnToFeatureDualSpeedProxy_setVerticalAngleSpeed(swigCPtr, this, speed);
  }
}
