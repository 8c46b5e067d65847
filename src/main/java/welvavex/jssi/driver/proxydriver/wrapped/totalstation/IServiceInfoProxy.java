/*
 * Base Java handle for native service information, from which static accessors produce typed
 * handles for next service date, runtime, runtime left and service-required details. Each accessor
 * passes the generic handle's address to JNI and wraps a nonzero result in a non-owning subclass
 * handle; a zero result is returned as null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceInfoProxy {
  private long swigCPtr;
  /**
   * Protected so that subclass delete() methods can clear it before calling this one, which keeps
   * the native object from being freed twice.
   */
  protected boolean swigCMemOwn;

  protected IServiceInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IServiceInfoProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IServiceInfoProxy(swigCPtr);
      }
      // Zeroed even when the handle does not own the object, so later calls on this handle pass
      // address zero.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IServiceInfoProxy) {
      return ((IServiceInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public static INextServiceDateInfoProxy getNextServiceDateInfo(IServiceInfoProxy info) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getNextServiceDateInfo(IServiceInfoProxy.getCPtr(info), info);
    // A null info sends address zero to native code, because getCPtr maps null to 0.
    return (cPtr == 0) ? null : new INextServiceDateInfoProxy(cPtr, false);
  }

  public static IRuntimeInfoProxy getRuntimeInfo(IServiceInfoProxy info) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeInfo(IServiceInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new IRuntimeInfoProxy(cPtr, false);
  }

  public static IRuntimeLeftInfoProxy getRuntimeLeftInfo(IServiceInfoProxy info) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getRuntimeLeftInfo(IServiceInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new IRuntimeLeftInfoProxy(cPtr, false);
  }

  public static IServiceRequiredInfoProxy getServiceRequiredInfo(IServiceInfoProxy info) {
    long cPtr = WelvavexSsiTotalStationJNI.IServiceInfoProxy_getServiceRequiredInfo(IServiceInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new IServiceRequiredInfoProxy(cPtr, false);
  }
}
