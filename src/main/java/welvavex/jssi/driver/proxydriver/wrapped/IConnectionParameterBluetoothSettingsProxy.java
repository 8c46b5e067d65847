/*
 * Wraps the Bluetooth variant of the external connection settings. It adds no calls of its own and
 * inherits setCommunicator from IConnectionParameterExternalSettingsProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterBluetoothSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterBluetoothSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterBluetoothSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // delete runs up a three-level chain, here, then the external settings class, then
    // IConnectionParameterProxy, and each level zeroes its own address.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterBluetoothSettingsProxy) && ((IConnectionParameterBluetoothSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
