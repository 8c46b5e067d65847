/*
 * Wraps a native radio configuration and is the base for the per-feature configuration wrappers.
 * It reports the radio protocol as a RadioProtocolTypeProxy. Its static getters each ask the
 * native side for one feature view of a configuration. A nonzero answer is wrapped without
 * ownership and zero becomes null, so callers test for null to see whether a view was given.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationBetaProxy {
  /**
   * This is the address as this class sees it. Subclasses keep their own address in a private
   * field of the same name and pass the upcast one here.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object. Subclasses read and clear this same flag.
   */
  protected boolean swigCMemOwn;

  public IRadioConfigurationBetaProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationBetaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only while owned, clearing the flag first so repeat calls do nothing more than keep the
   * address at zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Compares addresses only, so two wrappers around the same native object are equal even if only
   * one of them owns it.
   */
  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationBetaProxy) && ((IRadioConfigurationBetaProxy) obj).swigCPtr == swigCPtr;
  }

  /**
   * Casts the 64-bit address to int, keeping its low 32 bits. Equal wrappers share an address and
   * so share this hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public RadioProtocolTypeProxy getRadioProtocol() {
    return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getRadioProtocol(swigCPtr, this));
  }

  /**
   * getCPtr reads this class's address, which for a subclass wrapper passed as self is the upcast
   * one. A null self is sent as zero.
   */
  public static IRadioConfigurationAirLinkSpeedProxy getAirLinkSpeed(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getAirLinkSpeed(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationAirLinkSpeedProxy(cPtr, false);
  }

  public static IRadioConfigurationForwardErrorCorrectionProxy getForwardErrorCorrection(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getForwardErrorCorrection(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationForwardErrorCorrectionProxy(cPtr, false);
  }

  public static IRadioConfigurationOutputPowerProxy getOutputPower(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getOutputPower(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationOutputPowerProxy(cPtr, false);
  }

  public static IRadioConfigurationSatelProxy getSatel(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getSatel(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationSatelProxy(cPtr, false);
  }

  public static IRadioConfigurationScramblerProxy getScrambler(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getScrambler(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationScramblerProxy(cPtr, false);
  }

  public static IRadioConfigurationSensitivityProxy getSensitivity(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getSensitivity(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationSensitivityProxy(cPtr, false);
  }

  /**
   * This getter returns an IRadioConfigurationWelvavexProxy, whatever its name suggests.
   */
  public static IRadioConfigurationWelvavexProxy getTransparent(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTransparent(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationWelvavexProxy(cPtr, false);
  }

  public static IRadioConfigurationTransparentFSTProxy getTransparentFST(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTransparentFST(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTransparentFSTProxy(cPtr, false);
  }

  public static IRadioConfigurationTrimMark2Proxy getTrimMark2(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTrimMark2(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTrimMark2Proxy(cPtr, false);
  }

  public static IRadioConfigurationTrimMark3Proxy getTrimMark3(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTrimMark3(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTrimMark3Proxy(cPtr, false);
  }

  public static IRadioConfigurationTrimTalk450SProxy getTrimTalk450s(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTrimTalk450s(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTrimTalk450SProxy(cPtr, false);
  }

  public static IRadioConfigurationTT450S_HWProxy getTT450s_hw(IRadioConfigurationBetaProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IRadioConfigurationBetaProxy_getTT450s_hw(IRadioConfigurationBetaProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioConfigurationTT450S_HWProxy(cPtr, false);
  }

}
