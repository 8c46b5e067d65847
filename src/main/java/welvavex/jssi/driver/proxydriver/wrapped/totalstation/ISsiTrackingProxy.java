/*
 * Controls a native tracking interface. Callers attach listeners for state changes and for
 * observations, check the supported modes and targets, and then start and stop tracking.
 * getSsiTracking narrows a generic interface, and each listener method hands native code both the
 * listener's address and the Java object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTrackingProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTrackingProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTrackingProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiTrackingProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiTrackingProxy) {
      return ((ISsiTrackingProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void addTrackingStateChangedListener(ITrackingStateChangedListenerProxy listener) {
    // A null listener is sent as address 0 alongside the null reference. This class keeps no
    // Java-side list of listeners, so registration lives only in native code.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTrackingStateChangedListener(ITrackingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingStateChangedListener(swigCPtr, this, ITrackingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addTrackingObservationsListener(ITrackingObservationsListenerProxy listener) {
    // Observation listeners are registered apart from state listeners, so each kind is removed
    // only through its own remove method.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_addTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void removeTrackingObservationsListener(ITrackingObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_removeTrackingObservationsListener(swigCPtr, this, ITrackingObservationsListenerProxy.getCPtr(listener), listener);
  }

  public TrackingStateProxy getTrackingState() {
    return TrackingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getTrackingState(swigCPtr, this));
  }

  public TrackingModeVector listSupportedTrackingModes() {
    // The vector is created with ownership true, unlike the non-owning interface wrapper returned
    // by getSsiTracking.
    return new TrackingModeVector(WelvavexSsiTotalStationJNI.ISsiTrackingProxy_listSupportedTrackingModes(swigCPtr, this), true);
  }

  public boolean isTrackingModeSupported(TrackingModeProxy mode) {
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTrackingModeSupported(swigCPtr, this, mode.swigValue());
  }

  public boolean isTargetSupported(ITargetProxy target, TrackingModeProxy mode) {
    // The overloads with and without a mode go to different native entry points; the mode travels
    // as its integer value, and a null mode throws NullPointerException.
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_0(swigCPtr, this, ITargetProxy.getCPtr(target), target, mode.swigValue());
  }

  public boolean isTargetSupported(ITargetProxy target) {
    return WelvavexSsiTotalStationJNI.ISsiTrackingProxy_isTargetSupported__SWIG_1(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public void startTracking(TrackingModeProxy mode) {
    // This overload and the no-argument one below map to distinct native entry points, and the
    // no-argument form sends no mode at all.
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_0(swigCPtr, this, mode.swigValue());
  }

  public void startTracking() {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_startTracking__SWIG_1(swigCPtr, this);
  }

  public void stopTracking() {
    WelvavexSsiTotalStationJNI.ISsiTrackingProxy_stopTracking(swigCPtr, this);
  }

  public static ISsiTrackingProxy getSsiTracking(ISsiInterfaceProxy iInterface) {
    // A native 0 becomes null. A non-null result never owns the native object, so its delete()
    // does not free it.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTrackingProxy_getSsiTracking(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiTrackingProxy(cPtr, false);
  }
}
