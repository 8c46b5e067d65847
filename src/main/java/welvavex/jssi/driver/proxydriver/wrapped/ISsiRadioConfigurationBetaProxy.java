/*
 * Gives access to a native radio-configuration interface. It lists the supported radio protocols,
 * tests a single protocol, creates a configuration for a protocol, and reads or replaces the
 * active configuration. A typical path is getSsiRadioConfigurationBeta on a generic interface,
 * then createRadioConfiguration for a supported protocol, then setRadioConfiguration with the
 * result. Protocols cross JNI as their swigValue() ints.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiRadioConfigurationBetaProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiRadioConfigurationBetaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRadioConfigurationBetaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiRadioConfigurationBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRadioConfigurationBetaProxy) && ((ISsiRadioConfigurationBetaProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public RadioProtocolTypeVector listSupportedRadioProtocols() {
    // The returned vector is owned and is freed when its wrapper is deleted or finalized.
    return new RadioProtocolTypeVector(WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_listSupportedRadioProtocols(swigCPtr, this), true);
  }

  public boolean isSupported(RadioProtocolTypeProxy protocolType) {
    return WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_isSupported(swigCPtr, this, protocolType.swigValue());
  }

  public IRadioConfigurationBetaProxy createRadioConfiguration(RadioProtocolTypeProxy protocolType) {
    long cPtr = WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_createRadioConfiguration(swigCPtr, this, protocolType.swigValue());
    // The created configuration is wrapped without ownership, so Java never frees it through
    // delete() or finalization; a zero pointer becomes null.
    return (cPtr == 0) ? null : new IRadioConfigurationBetaProxy(cPtr, false);
  }

  public IRadioConfigurationBetaProxy getRadioConfiguration() {
    long cPtr = WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_getRadioConfiguration(swigCPtr, this);
    return (cPtr == 0) ? null : new IRadioConfigurationBetaProxy(cPtr, false);
  }

  public void setRadioConfiguration(IRadioConfigurationBetaProxy configuration) {
    // Only the argument's native pointer is used, with null sent as 0. The wrapper itself is
    // passed too, so it stays reachable during the call.
    WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_setRadioConfiguration(swigCPtr, this, IRadioConfigurationBetaProxy.getCPtr(configuration), configuration);
  }

  public static ISsiRadioConfigurationBetaProxy getSsiRadioConfigurationBeta(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiRadioConfigurationBetaProxy_getSsiRadioConfigurationBeta(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiRadioConfigurationBetaProxy(cPtr, false);
  }

}
