/*
 * Exposes a native service-information interface: getSsiServiceInfo narrows a generic interface to
 * it, and getInfo fetches one entry by enum type. Lifetime handling matches the other interface
 * wrappers, and delete() frees the native side only when this object owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServiceInfoProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiServiceInfoProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiServiceInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiServiceInfoProxy) {
      return ((ISsiServiceInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IServiceInfoProxy getInfo(ServiceInfoTypeProxy type) {
    // The type's integer value selects the entry. A result of 0 yields null; otherwise the result
    // is a non-owning IServiceInfoProxy whose delete() never frees the entry. A null type throws
    // NullPointerException before native code runs.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getInfo(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IServiceInfoProxy(cPtr, false);
  }

  public static ISsiServiceInfoProxy getSsiServiceInfo(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServiceInfoProxy_getSsiServiceInfo(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiServiceInfoProxy(cPtr, false);
  }
}
