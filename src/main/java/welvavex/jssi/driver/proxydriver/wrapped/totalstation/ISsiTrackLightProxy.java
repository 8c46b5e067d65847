/*
 * Wraps a native track-light interface behind a long handle, so callers can list and test
 * supported track-light states and read or set the current one. getSsiTrackLight looks the
 * capability up from a general ISsiInterfaceProxy. States travel to and from
 * WelvavexSsiTotalStationJNI as ints, converted with swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTrackLightProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTrackLightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTrackLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if this wrapper owns it; wrappers from getSsiTrackLight do not,
   * so for them this only zeroes swigCPtr.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTrackLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTrackLightProxy)) {
      return false;
    } else if (((ISsiTrackLightProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public TrackLightStateVector listSupportedTrackLightStates() {
    return new TrackLightStateVector(
            WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_listSupportedTrackLightStates(
                    swigCPtr, this),
            true);
  }

  public boolean isTrackLightStateSupported(TrackLightStateProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_isTrackLightStateSupported(
            swigCPtr, this, type.swigValue());
  }

  public TrackLightStateProxy getTrackLightState() {
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getTrackLightState(swigCPtr, this));
  }

  /**
   * state must not be null, because swigValue() is called on it before the native call.
   */
  public void setTrackLightState(TrackLightStateProxy state) {
    WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_setTrackLightState(swigCPtr, this, state.swigValue());
  }

  /**
   * Returns null when the lookup gives handle 0, otherwise a non-owning wrapper.
   */
  public static ISsiTrackLightProxy getSsiTrackLight(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackLightProxy_getSsiTrackLight(
            ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiTrackLightProxy(cPtr, false);
  }
}
