/*
 * Wraps native external connection settings, the shared base of the Bluetooth, TCP/IP and USB
 * settings wrappers, and lets an ICommunicatorProxy be attached to them.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterExternalSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterExternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to IConnectionParameterProxy, while this class keeps its own address
    // for setCommunicator.
    super(WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterExternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterExternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterExternalSettingsProxy) && ((IConnectionParameterExternalSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    // The communicator's address and the object itself are both passed; a null communicator is
    // sent as address 0.
    WelvavexSsiCommonJNI.IConnectionParameterExternalSettingsProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

}
