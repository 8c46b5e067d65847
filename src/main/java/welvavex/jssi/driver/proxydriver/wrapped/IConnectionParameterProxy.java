/*
 * Wraps a generic native connection parameter. getConnectionParameterType reports its kind as a
 * ConnectionParameterTypeProxy constant. The static getters return a typed view of the same
 * parameter for Bluetooth, radio, TCP/IP, USB or Wi-Fi. Each getter turns a native address of 0
 * into null and otherwise wraps the address without ownership, so the typed view never frees the
 * parameter it came from.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Subclasses call this last from their own delete after clearing swigCMemOwn, so in that path it
   * only zeroes the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterProxy) && ((IConnectionParameterProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ConnectionParameterTypeProxy getConnectionParameterType() {
    // The native integer is mapped onto an enum constant by swigToEnum.
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IConnectionParameterProxy_getConnectionParameterType(swigCPtr, this));
  }

  public static IConnectionParameterBluetoothSettingsProxy getBluetoothSettings(IConnectionParameterProxy parameter) {
    // A null parameter is passed as address 0 along with the null reference.
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getBluetoothSettings(IConnectionParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IConnectionParameterBluetoothSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterRadioSettingsProxy getRadioSettings(IConnectionParameterProxy parameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getRadioSettings(IConnectionParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IConnectionParameterRadioSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterTCPIPSettingsProxy getTCPIPSettings(IConnectionParameterProxy parameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getTCPIPSettings(IConnectionParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IConnectionParameterTCPIPSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterUSBSettingsProxy getUSBSettings(IConnectionParameterProxy parameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getUSBSettings(IConnectionParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IConnectionParameterUSBSettingsProxy(cPtr, false);
  }

  public static IConnectionParameterWifiSettingsProxy getWifiSettings(IConnectionParameterProxy parameter) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterProxy_getWifiSettings(IConnectionParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IConnectionParameterWifiSettingsProxy(cPtr, false);
  }

}
