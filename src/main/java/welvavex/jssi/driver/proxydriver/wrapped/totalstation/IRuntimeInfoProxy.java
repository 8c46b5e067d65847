/*
 * Wraps a native runtime service-info entry and returns its value as a long through
 * WelvavexSsiTotalStationJNI. Like INextServiceDateInfoProxy, it passes an upcast address to
 * IServiceInfoProxy and frees through its own derived address. IServiceInfoProxy.delete then only
 * resets its pointer, because the ownership flag was already cleared.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeInfoProxy extends IServiceInfoProxy {
  private long swigCPtr;

  protected IRuntimeInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IRuntimeInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRuntimeInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IRuntimeInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IRuntimeInfoProxy) {
      return ((IRuntimeInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getValue() {
    return WelvavexSsiTotalStationJNI.IRuntimeInfoProxy_getValue(swigCPtr, this);
  }
}
