/*
 * Wraps a native status-light interface that is reached through a long handle. Callers can list
 * the supported light types, test one, and get, create or apply light configurations. An instance
 * comes from getSsiStatusLight. Every instance method passes swigCPtr, this and any enum's int
 * value to WelvavexSsiTotalStationJNI. After delete resets swigCPtr, calls pass handle 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiStatusLightProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * The base class gets the handle converted by the upcast call, while swigCPtr keeps the
   * unconverted handle that every call in this class uses.
   */
  protected ISsiStatusLightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiStatusLightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The shared ownership flag is cleared before the native free, so a second call or a later
   * finalize frees nothing more, and super.delete() sees the flag already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiStatusLightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiStatusLightProxy)) {
      return false;
    } else if (((ISsiStatusLightProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The vector is wrapped with ownership, so its own delete or finalize frees it.
   */
  public StatusLightTypeVector ListSupportedStatusLightTypes() {
    return new StatusLightTypeVector(
            WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_ListSupportedStatusLightTypes(
                    swigCPtr, this),
            true);
  }

  public boolean IsSupported(StatusLightTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_IsSupported(
            swigCPtr, this, type.swigValue());
  }

  /**
   * Both overloads return null when the native call gives handle 0; otherwise they return an
   * owning wrapper.
   */
  public IStatusLightConfigurationProxy CreateStatusLightConfiguration(StatusLightTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_CreateStatusLightConfiguration__SWIG_0(
            swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, true);
  }

  public IStatusLightConfigurationProxy CreateStatusLightConfiguration() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_CreateStatusLightConfiguration__SWIG_1(
            swigCPtr, this);
    return (cPtr == 0) ? null : new IStatusLightConfigurationProxy(cPtr, true);
  }

  /**
   * The result is wrapped without ownership, so deleting it frees nothing.
   */
  public IStatusLightConfigurationProxy getStatusLightConfiguration(StatusLightTypeProxy type) {
    return new IStatusLightConfigurationProxy(
            WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getStatusLightConfiguration(
                    swigCPtr, this, type.swigValue()),
            false);
  }

  public void setStatusLightConfiguration(IStatusLightConfigurationProxy config) {
    WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_setStatusLightConfiguration(
            swigCPtr, this, IStatusLightConfigurationProxy.getCPtr(config), config);
  }

  public static ISsiStatusLightProxy getSsiStatusLight(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiStatusLightProxy_getSsiStatusLight(
            ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiStatusLightProxy(cPtr, false);
  }
}
