/*
 * Turn-to feature with one turning speed and a maximum speed, both served directly by native code.
 * It is obtained through ITurnToFeatureProxy.getTurnToFeatureSpeed as a non-owning wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToFeatureSpeedProxy extends ITurnToFeatureProxy {
  private long swigCPtr;

  protected ITurnToFeatureSpeedProxy(long cPtr, boolean cMemoryOwn) {
    // The base wrapper receives the upcast address, and this level keeps the original address for
    // the speed calls.
    super(WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITurnToFeatureSpeedProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITurnToFeatureSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITurnToFeatureSpeedProxy) {
      return ((ITurnToFeatureSpeedProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getMaximumSpeed() {
    // Read from native code on each call; setSpeed does not consult it on the Java side.
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getSpeed() {
    return WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(double speed) {
    // The speed is forwarded as given, with no comparison against getMaximumSpeed here.
    WelvavexSsiTotalStationJNI.ITurnToFeatureSpeedProxy_setSpeed(swigCPtr, this, speed);
  }
}
