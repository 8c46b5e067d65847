/*
 * Wraps native TCP/IP connection settings, reading and writing the IPv4 address as a String and
 * the port as an int. It inherits setCommunicator from the external settings class.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterTCPIPSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterTCPIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterTCPIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterTCPIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterTCPIPSettingsProxy) && ((IConnectionParameterTCPIPSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getIPV4Address() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getIPV4Address(swigCPtr, this);
  }

  public void setIPV4Address(String address) {
    // The string is passed on unchanged; no format check of the address happens in Java.
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setIPV4Address(swigCPtr, this, address);
  }

  public int getTCPIPPort() {
    return WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_getTCPIPPort(swigCPtr, this);
  }

  public void setTCPIPPort(int port) {
    // No range check is done here, so a value such as 70000 reaches the native call unchanged.
    WelvavexSsiCommonJNI.IConnectionParameterTCPIPSettingsProxy_setTCPIPPort(swigCPtr, this, port);
  }

}
