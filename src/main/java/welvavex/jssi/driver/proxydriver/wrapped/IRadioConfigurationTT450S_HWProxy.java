/*
 * Wraps a native TT450S_HW radio configuration under IRadioConfigurationWelvavexProxy. It offers
 * only the inherited operations plus its own lifetime and identity handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationTT450S_HWProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTT450S_HWProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationTT450S_HWProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTT450S_HWProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationTT450S_HWProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called last, so the parent handles its copy of the pointer only after this level has
    // released and zeroed its own.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationTT450S_HWProxy) && ((IRadioConfigurationTT450S_HWProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
