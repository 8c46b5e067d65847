/*
 * Wraps a native external power source beneath IPowerSourceProxy. It reports the source's state by
 * mapping the returned native integer through ExternalPowerStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IExternalPowerProxy extends IPowerSourceProxy {
  private long swigCPtr;

  public IExternalPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IExternalPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExternalPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IExternalPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has cleared swigCMemOwn and zeroed its own pointer. The parent
    // therefore sees no ownership and handles only its own copy.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IExternalPowerProxy) && ((IExternalPowerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ExternalPowerStateProxy getExternalPowerState() {
    return ExternalPowerStateProxy.swigToEnum(WelvavexSsiCommonJNI.IExternalPowerProxy_getExternalPowerState(swigCPtr, this));
  }

}
