/*
 * Wraps native serial connection settings. It extends IConnectionParameterProxy directly, so it
 * has no setCommunicator, and IConnectionParameterProxy offers no static getter that returns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterSerialSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterSerialSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterSerialSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterSerialSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterSerialSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The chain to IConnectionParameterProxy.delete finishes cleanup after this level has cleared
    // the shared ownership flag.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterSerialSettingsProxy) && ((IConnectionParameterSerialSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
