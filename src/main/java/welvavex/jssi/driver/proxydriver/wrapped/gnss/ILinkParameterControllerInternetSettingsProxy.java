/*
 * Wraps the native internet settings of a link parameter controller; its only operation hands a
 * TCP communicator to the native side. Both objects are passed as addresses taken from their
 * wrappers' getCPtr.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;

public class ILinkParameterControllerInternetSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkParameterControllerInternetSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterControllerInternetSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILinkParameterControllerInternetSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterControllerInternetSettingsProxy) && ((ILinkParameterControllerInternetSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setCommunicator(ITCPCommunicatorProxy communicator) {
    // A null communicator becomes address 0 through getCPtr; the communicator wrapper is also
    // passed, which keeps it reachable for the length of the native call.
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_setCommunicator(swigCPtr, this, ITCPCommunicatorProxy.getCPtr(communicator), communicator);
  }
}
