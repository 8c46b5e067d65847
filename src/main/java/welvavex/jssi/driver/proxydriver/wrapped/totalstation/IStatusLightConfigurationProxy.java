/*
 * Reads and sets a native status-light configuration: its light type, its state among the
 * supported states, and its brightness. Unlike the interface wrappers, it is a root class that
 * holds its own ownership flag, and delete() frees the native object only when that flag is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IStatusLightConfigurationProxy {
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. delete() clears it before freeing, so the
   * free happens at most once.
   */
  protected boolean swigCMemOwn;

  protected IStatusLightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IStatusLightConfigurationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IStatusLightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IStatusLightConfigurationProxy) {
      return ((IStatusLightConfigurationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public StatusLightTypeProxy getLightType() {
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightType(swigCPtr, this));
  }

  public StatusLightStateProxy getLightState() {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getLightState(swigCPtr, this));
  }

  public void setLightState(StatusLightStateProxy state) {
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setLightState(swigCPtr, this, state.swigValue());
  }

  public StatusLightStateVector ListSupportedStatusLightStates() {
    // The vector is returned with ownership true, so that wrapper is responsible for the native
    // list.
    return new StatusLightStateVector(WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_ListSupportedStatusLightStates(swigCPtr, this), true);
  }

  public int getBrightness() {
    return WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_getBrightness(swigCPtr, this);
  }

  public void setBrightness(int brightness) {
    // The int is passed as is; Java enforces no range.
    WelvavexSsiTotalStationJNI.IStatusLightConfigurationProxy_setBrightness(swigCPtr, this, brightness);
  }
}
