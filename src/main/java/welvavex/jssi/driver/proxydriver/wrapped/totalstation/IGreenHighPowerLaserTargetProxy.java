package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for altering Green High Power Laser specific parameters:
 * laser mode and distance, and reading the laser state.
 *
 */
public class IGreenHighPowerLaserTargetProxy extends ITargetProxy {
  private long swigCPtr;

  /**
   * The base target gets the upcast pointer, while the laser calls use this class's own pointer.
   */
  protected IGreenHighPowerLaserTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGreenHighPowerLaserTargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IGreenHighPowerLaserTargetProxy) {
      return ((IGreenHighPowerLaserTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // setLaserMode(value) : The laser mode is controlling if the point or stripped laser is emitted.
// [value]
  public void setLaserMode(GreenHighPowerLaserModeProxy value) {
    // A null value throws NullPointerException at swigValue before any native call.
    WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setLaserMode(swigCPtr, this, value.swigValue());
  }

  // getLaserMode() : The laser mode is controlling if the point or stripped laser is emitted.
  public GreenHighPowerLaserModeProxy getLaserMode() {
    // The native int is mapped back to the enum by swigToEnum.
    return GreenHighPowerLaserModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getLaserMode(swigCPtr, this));
  }

  // setDistance(value) : Sets laser distance. [m]
// [value]
  public void setDistance(double value) {
    // The distance is in metres, and this class does no range check on it.
    WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_setDistance(swigCPtr, this, value);
  }

  // getDistance() : Gets laser distance. [m]
  public double getDistance() {
    return WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getDistance(swigCPtr, this);
  }

  // getState() : Gets the state of the laser.
  public GreenHighPowerLaserStateProxy getState() {
    // This is read-only: the state is reported by native code, and no setter exists for it.
    return GreenHighPowerLaserStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserTargetProxy_getState(swigCPtr, this));
  }

}
