/*
 * NMEA output capability of an SSI interface. Callers list or check supported device ports, create
 * a settings object for a chosen port, and then hand it back to configureNmeaOutput.
 * getSsiNmeaOutput narrows a generic ISsiInterfaceProxy to this view, or returns null when the
 * native lookup yields 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiNmeaOutputProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiNmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The upcast address goes to the base class, and cPtr is kept for the NMEA-specific calls.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiNmeaOutputProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiNmeaOutputProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base cleanup runs after this class has zeroed its pointer and cleared the inherited
    // ownership flag.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiNmeaOutputProxy) && ((ISsiNmeaOutputProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public NmeaDevicePortVector listSupportedNmeaDevicePort() {
    // Owning vector of ports, freed through its own delete() or finalizer.
    return new NmeaDevicePortVector(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(swigCPtr, this), true);
  }

  public boolean isSupported(NmeaDevicePortProxy port) {
    // port.swigValue() converts the enum to its native code, so a null port throws before the
    // native call.
    return WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_isSupported(swigCPtr, this, port.swigValue());
  }

  public INmeaOutputSettingsProxy createNmeaOutputSettings(NmeaDevicePortProxy port) {
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_createNmeaOutputSettings(swigCPtr, this, port.swigValue());
    // Settings come back non-owning, so the Java wrapper never frees them; a zero pointer becomes
    // null.
    return (cPtr == 0) ? null : new INmeaOutputSettingsProxy(cPtr, false);
  }

  public void configureNmeaOutput(INmeaOutputSettingsProxy settings) {
    // A null settings wrapper is sent as pointer 0 through getCPtr.
    WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_configureNmeaOutput(swigCPtr, this, INmeaOutputSettingsProxy.getCPtr(settings), settings);
  }

  public static ISsiNmeaOutputProxy getSsiNmeaOutput(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_getSsiNmeaOutput(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiNmeaOutputProxy(cPtr, false);
  }
}
