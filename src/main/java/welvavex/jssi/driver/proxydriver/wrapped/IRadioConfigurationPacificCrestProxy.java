/*
 * Wraps a native radio configuration as a subclass of IRadioConfigurationWelvavexProxy. It hands
 * that class's constructor the address converted by the upcast call and adds no operations of its
 * own beyond lifetime and identity handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationPacificCrestProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationPacificCrestProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationPacificCrestProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationPacificCrestProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through this class's entry point while owned, then the superclass delete runs with the
   * shared flag already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationPacificCrestProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationPacificCrestProxy) && ((IRadioConfigurationPacificCrestProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
