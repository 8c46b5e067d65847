/*
 * Wraps a native target-management interface behind a long handle. Callers can add or remove
 * target-change listeners, list and test supported target types, fetch a target by type or the
 * current one, and select a target. getSsiTargets obtains an instance from a general
 * ISsiInterfaceProxy. Every other method passes swigCPtr, this, and any argument's handle or enum
 * int to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTargetsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * The base class keeps the upcast handle, and swigCPtr keeps this type's own handle for the
   * calls below.
   */
  protected ISsiTargetsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTargetsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTargetsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Two wrappers are equal exactly when they hold the same handle, whatever their ownership, so an
   * owning wrapper and a non-owning wrapper of one object compare equal.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTargetsProxy)) {
      return false;
    } else if (((ISsiTargetsProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A null listener is sent as handle 0 together with the null reference, since getCPtr maps null
   * to 0.
   */
  public void addTargetChangedListener(ITargetChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_addTargetChangedListener(
            swigCPtr, this, ITargetChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTargetChangedListener(ITargetChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_removeTargetChangedListener(
            swigCPtr, this, ITargetChangedListenerProxy.getCPtr(listener), listener);
  }

  public TargetTypeVector listSupportedTargetTypes() {
    return new TargetTypeVector(
            WelvavexSsiTotalStationJNI.ISsiTargetsProxy_listSupportedTargetTypes(
                    swigCPtr, this),
            true);
  }

  public boolean isTargetSupported(TargetTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiTargetsProxy_isTargetSupported(
            swigCPtr, this, type.swigValue());
  }

  /**
   * getTarget and getCurrentTarget both wrap their results without ownership, so delete on those
   * results frees nothing.
   */
  public ITargetProxy getTarget(TargetTypeProxy type) {
    return new ITargetProxy(
            WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getTarget(
                    swigCPtr, this, type.swigValue()),
            false);
  }

  public ITargetProxy getCurrentTarget() {
    return new ITargetProxy(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getCurrentTarget(swigCPtr, this), false);
  }

  public void setTarget(ITargetProxy target) {
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_setTarget(
            swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public static ISsiTargetsProxy getSsiTargets(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getSsiTargets(
            ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiTargetsProxy(cPtr, false);
  }
}
