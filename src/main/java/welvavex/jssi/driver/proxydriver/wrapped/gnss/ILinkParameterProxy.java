/*
 * Wraps a native link parameter and offers static lookups that view it as one of five kinds of
 * settings: controller internet, external radio, internal internet, internal modem or internal
 * radio. Each lookup passes the link's address to native code. It then wraps a non-zero result in
 * a non-owning proxy, or returns null. Callers try the kind they need and must check for null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILinkParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterProxy) && ((ILinkParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public static ILinkParameterControllerInternetSettingsProxy getLinkParameterControllerInternetSettings(ILinkParameterProxy linkParameter) {
    // A null linkParameter is sent as address 0 via getCPtr; the result for that case comes from
    // native code.
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterControllerInternetSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    // Address 0 means the native side gave no object, so null is returned. Otherwise the proxy is
    // made with false, so its delete or finalizer never frees the native settings.
    return (cPtr == 0) ? null : new ILinkParameterControllerInternetSettingsProxy(cPtr, false);
  }

  public static ILinkParameterExternalRadioSettingsProxy getLinkParameterExternalRadioSettings(ILinkParameterProxy linkParameter) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterExternalRadioSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    return (cPtr == 0) ? null : new ILinkParameterExternalRadioSettingsProxy(cPtr, false);
  }

  public static ILinkParameterInternalInternetSettingsProxy getLinkParameterInternalInternetSettings(ILinkParameterProxy linkParameter) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalInternetSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    return (cPtr == 0) ? null : new ILinkParameterInternalInternetSettingsProxy(cPtr, false);
  }

  public static ILinkParameterInternalModemSettingsProxy getLinkParameterInternalModemSettings(ILinkParameterProxy linkParameter) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalModemSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    return (cPtr == 0) ? null : new ILinkParameterInternalModemSettingsProxy(cPtr, false);
  }

  public static ILinkParameterInternalRadioSettingsProxy getLinkParameterInternalRadioSettings(ILinkParameterProxy linkParameter) {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalRadioSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    // Follows the same pattern as the lookups above; two calls yield two distinct wrappers, which
    // compare equal when the native side returns the same address.
    return (cPtr == 0) ? null : new ILinkParameterInternalRadioSettingsProxy(cPtr, false);
  }
}
