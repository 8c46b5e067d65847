/*
 * Base Java handle for every native search parameter: it stores a native address and an ownership
 * flag, reports the parameter's type, and offers static accessors that turn a generic handle into
 * a typed subclass handle. Subclasses pass this class an upcast address and keep their own. Their
 * delete() clears the shared ownership flag before calling this delete(), so the native object is
 * freed once. A typical path is to read getSearchParameterType() and then call the matching static
 * accessor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterProxy {
  /**
   * Native address of the object; zero means there is no object or it was already deleted, and
   * every method sends this value to JNI.
   */
  private long swigCPtr;
  /**
   * True when this handle must free the native object; handles returned by the static accessors
   * are always created with false.
   */
  protected boolean swigCMemOwn;

  protected ISearchParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeated calls do nothing, because the address is zeroed on the first call, and the flag is
   * cleared before the native delete so no second call can free the object again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterProxy) {
      return ((ISearchParameterProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the address, so handles that are equal by address hash alike; for
    // example, address 0x100000010 hashes to 16.
    return (int) swigCPtr;
  }

  public SearchParameterTypeProxy getSearchParameterType() {
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterType(swigCPtr, this));
  }

  public static ISearchParameterAbsoluteAnglesProxy getSearchParameterAbsoluteAngles(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterAbsoluteAngles(ISearchParameterProxy.getCPtr(parameter), parameter);
    // A zero native result becomes null; otherwise the new handle borrows the native object
    // (ownership false), so deleting it never frees what parameter refers to.
    return (cPtr == 0) ? null : new ISearchParameterAbsoluteAnglesProxy(cPtr, false);
  }

  public static ISearchParameterRelativeAnglesProxy getSearchParameterRelativeAngles(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterRelativeAngles(ISearchParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISearchParameterRelativeAnglesProxy(cPtr, false);
  }

  public static ISearchParameterHorizontalAngleProxy getSearchParameterHorizontalAngle(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterHorizontalAngle(ISearchParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISearchParameterHorizontalAngleProxy(cPtr, false);
  }

  public static ISearchParameterModeProxy getSearchParameterMode(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterMode(ISearchParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISearchParameterModeProxy(cPtr, false);
  }

  public static ISearchParameterTargetModeProxy getSearchParameterTargetMode(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterTargetMode(ISearchParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISearchParameterTargetModeProxy(cPtr, false);
  }

  public static ISearchParameterViewProxy getSearchParameterView(ISearchParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterView(ISearchParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISearchParameterViewProxy(cPtr, false);
  }
}
