/*
 * Exposes the satellite functions of a native SSI interface. Callers query which satellite and
 * mask-parameter types are supported, build and apply a satellite mask, switch single satellites
 * on or off, and receive updates through listeners while streaming runs. getSsiSatellites is the
 * entry point from a generic ISsiInterfaceProxy and returns null when the native side answers 0.
 * The parent holds an upcast address and this class the original one, and delete frees the native
 * object at most once before clearing the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSatellitesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiSatellitesProxy(long cPtr, boolean cMemoryOwn) {
    // The parent proxy gets the upcast address, while this class keeps the address it was given.
    super(WelvavexSsiGnssJNI.ISsiSatellitesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiSatellitesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the shared flag here means super.delete only zeroes the parent's address and does
      // not free the object a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiSatellitesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiSatellitesProxy) && ((ISsiSatellitesProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SatelliteTypeVector listSupportedSatelliteTypes() {
    // The returned vector owns its native storage and frees it on delete or finalize.
    return new SatelliteTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteTypes(swigCPtr, this), true);
  }

  public boolean isSupported(SatelliteTypeProxy type) {
    // A null type throws NullPointerException before any native call, because its numeric value is
    // read first.
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_0(swigCPtr, this, type.swigValue());
  }

  public SatelliteMaskParameterTypeVector listSupportedSatelliteMaskParameterTypes() {
    return new SatelliteMaskParameterTypeVector(WelvavexSsiGnssJNI.ISsiSatellitesProxy_listSupportedSatelliteMaskParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupported(SatelliteMaskParameterTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiSatellitesProxy_isSupported__SWIG_1(swigCPtr, this, type.swigValue());
  }

  public ISatelliteMaskParameterProxy createSatelliteMaskParameter(SatelliteMaskParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_createSatelliteMaskParameter(swigCPtr, this, type.swigValue());
    // The parameter proxy does not own its native object, and null stands for an answer of 0.
    return (cPtr == 0) ? null : new ISatelliteMaskParameterProxy(cPtr, false);
  }

  public void setSatelliteMask(SatelliteMaskProxy mask) {
    // A null mask reaches the native side as address 0.
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteMask(swigCPtr, this, SatelliteMaskProxy.getCPtr(mask), mask);
  }

  public void setSatelliteEnabled(ISatelliteProxy satellite, boolean enabled) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_setSatelliteEnabled(swigCPtr, this, ISatelliteProxy.getCPtr(satellite), satellite, enabled);
  }

  public void startSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_startSatelliteStreaming(swigCPtr, this);
  }

  public void stopSatelliteStreaming() {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_stopSatelliteStreaming(swigCPtr, this);
  }

  public void addSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_addSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  public void removeSatelliteUpdateListener(ISatelliteUpdateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiSatellitesProxy_removeSatelliteUpdateListener(swigCPtr, this, ISatelliteUpdateListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiSatellitesProxy getSsiSatellites(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSatellitesProxy_getSsiSatellites(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // The wrapper does not own the interface it returns, so deleting it never frees the native
    // interface.
    return (cPtr == 0) ? null : new ISsiSatellitesProxy(cPtr, false);
  }
}
