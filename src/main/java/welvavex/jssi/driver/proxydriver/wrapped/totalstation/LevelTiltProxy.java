/*
 * Read-only handle on a native level-tilt reading that exposes a tilt state and two doubles,
 * trunnion and sighting. Each getter is a direct JNI call on the stored pointer, so it reads
 * whatever the native object holds at that moment. The state int is mapped through
 * TiltStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LevelTiltProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LevelTiltProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LevelTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The pointer is zeroed even when the native object is not owned, so later getters run with
   * pointer 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LevelTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof LevelTiltProxy) {
      return ((LevelTiltProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TiltStateProxy getTiltState() {
    // An unknown state code throws IllegalArgumentException rather than returning null.
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.LevelTiltProxy_getTiltState(swigCPtr, this));
  }

  /**
   * No unit conversion is applied in Java; the native double is returned unchanged.
   */
  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getSighting(swigCPtr, this);
  }
}
