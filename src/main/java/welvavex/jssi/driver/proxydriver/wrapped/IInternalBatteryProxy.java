/*
 * Wrapper for a native internal battery under IBatteryProxy. It adds no calls of its own beyond
 * lifetime and identity handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IInternalBatteryProxy extends IBatteryProxy {
  private long swigCPtr;

  public IInternalBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IInternalBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInternalBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInternalBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this class has zeroed its own pointer, so each level of the hierarchy clears its
    // own copy in turn.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IInternalBatteryProxy) && ((IInternalBatteryProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
