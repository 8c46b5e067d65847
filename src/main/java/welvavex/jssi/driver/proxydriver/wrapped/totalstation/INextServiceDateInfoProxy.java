/*
 * Wraps a native service-info entry of the next-service-date kind and exposes its single value as
 * a long read through WelvavexSsiTotalStationJNI. It uses the same two-pointer scheme as the other
 * derived proxies. The upcast address goes to IServiceInfoProxy, while the derived address is used
 * for getValue and is freed first in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class INextServiceDateInfoProxy extends IServiceInfoProxy {
  private long swigCPtr;

  protected INextServiceDateInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.INextServiceDateInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INextServiceDateInfoProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_INextServiceDateInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof INextServiceDateInfoProxy) {
      return ((INextServiceDateInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getValue() {
    return WelvavexSsiTotalStationJNI.INextServiceDateInfoProxy_getValue(swigCPtr, this);
  }
}
