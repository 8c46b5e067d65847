/*
 * Electronic bubble capability of an SSI interface. It reads the bubble state, calibration age and
 * tilt values, sets a calibration age limit in days, switches tilt streaming on and off, and
 * manages listeners for state and tilt updates. getSsiElectronicBubble narrows a generic
 * ISsiInterfaceProxy to this view and returns null when the native lookup yields 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiElectronicBubbleProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiElectronicBubbleProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address, while cPtr is kept for the bubble-specific calls
    // below.
    super(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiElectronicBubbleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiElectronicBubbleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The inherited ownership flag is already false when the base delete runs.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiElectronicBubbleProxy) && ((ISsiElectronicBubbleProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ElectronicBubbleStateProxy getElectronicBubbleState() {
    // The native integer state is mapped to its enum constant by
    // ElectronicBubbleStateProxy.swigToEnum.
    return ElectronicBubbleStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getElectronicBubbleState(swigCPtr, this));
  }

  public CalibrationAgeInformationProxy getCalibrationAgeInformation() {
    // Each call yields a new wrapper that owns its native result and is freed by its own delete()
    // or finalizer.
    return new CalibrationAgeInformationProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getCalibrationAgeInformation(swigCPtr, this), true);
  }

  public void setCalibrationAgeLimit(int days) {
    // days is passed through unchanged, with no range check on the Java side.
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_setCalibrationAgeLimit(swigCPtr, this, days);
  }

  public TiltValuesProxy getTiltValues() {
    // Like getCalibrationAgeInformation, this returns a fresh owning wrapper on every call.
    return new TiltValuesProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getTiltValues(swigCPtr, this), true);
  }

  public void startStreamingTiltValues() {
    // The paired start and stop calls switch streaming on and off; the Java side keeps no
    // streaming state of its own.
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues(swigCPtr, this);
  }

  public void stopStreamingTiltValues() {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_stopStreamingTiltValues(swigCPtr, this);
  }

  public void addElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy listener) {
    // The listener is passed as its native pointer plus Java reference; a null listener becomes
    // pointer 0.
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addElectronicBubbleStateListener(swigCPtr, this, IElectronicBubbleStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy listener) {
    // Removal receives the listener's native pointer, matching what the add call passed for the
    // same wrapper.
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeElectronicBubbleStateListener(swigCPtr, this, IElectronicBubbleStateListenerProxy.getCPtr(listener), listener);
  }

  public void addTiltValuesListener(ITiltValuesListenerProxy listener) {
    // Tilt listeners use the same pointer-plus-reference passing as the state listeners above.
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addTiltValuesListener(swigCPtr, this, ITiltValuesListenerProxy.getCPtr(listener), listener);
  }

  public void removeTiltValuesListener(ITiltValuesListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeTiltValuesListener(swigCPtr, this, ITiltValuesListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiElectronicBubbleProxy getSsiElectronicBubble(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getSsiElectronicBubble(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // The result is non-owning, so deleting it leaves the native interface alive.
    return (cPtr == 0) ? null : new ISsiElectronicBubbleProxy(cPtr, false);
  }
}
