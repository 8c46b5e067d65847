/*
 * Wraps a native radio battery as an IBatteryProxy subclass. It keeps its own address and hands
 * the base class the address converted by IRadioBatteryProxy_SWIGUpcast.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioBatteryProxy extends IBatteryProxy {
  private long swigCPtr;

  public IRadioBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the radio-battery entry point while owned, then calls the base delete after the
   * shared ownership flag has already been cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioBatteryProxy) && ((IRadioBatteryProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
