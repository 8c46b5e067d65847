/*
 * Wraps a native Wi-Fi settings object held as a long pointer. It reads and writes that object's
 * IPv4 address and TCP/IP port by passing the pointer and this instance to WelvavexSsiCommonJNI.
 * The parent class receives an upcast pointer, while this class keeps the raw one for its own
 * calls and for freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterWifiSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterWifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores whatever the upcast call returns, and this class keeps the unconverted
    // cPtr. The getters, setters and the delete call below all use the unconverted cPtr.
    super(WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterWifiSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing swigCMemOwn here, before super.delete(), means the parent's delete() sees the
      // inherited flag already false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterWifiSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterWifiSettingsProxy) && ((IConnectionParameterWifiSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public void setIPV4Address(String address) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setIPV4Address(swigCPtr, this, address);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  public void setTCPIPPort(int port) {
    WelvavexSsiCommonJNI.IConnectionParameterWifiSettingsProxy_setTCPIPPort(swigCPtr, this, port);
  }

}
