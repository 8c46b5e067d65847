/*
 * Wraps a native target-aiming interface behind a long handle. Callers can list the aiming
 * parameter types it supports, check one, and read or write a parameter. Instances come from
 * getTargetAiming, and each method forwards its handle and any enum's int value through
 * WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTargetAimingProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTargetAimingProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTargetAimingProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it, and zeroes swigCPtr in either case, so
   * repeated calls do nothing further.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTargetAimingProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTargetAimingProxy)) {
      return false;
    } else if (((ISsiTargetAimingProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Truncates the 64-bit handle to int, so handle 0x100000005 hashes to 5; equal handles still
   * give equal hashes, which matches equals.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TargetAimingParameterTypeVector listSupportedParameterTypes() {
    return new TargetAimingParameterTypeVector(
            WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_listSupportedParameterTypes(
                    swigCPtr, this),
            true);
  }

  public boolean isSupported(TargetAimingParameterTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_isSupported(
            swigCPtr, this, type.swigValue());
  }

  /**
   * The result is wrapped without ownership, so deleting the returned parameter frees nothing.
   * type must not be null, because swigValue() is called on it.
   */
  public ITargetAimingParameterProxy getTargetAimingParameter(TargetAimingParameterTypeProxy type) {
    return new ITargetAimingParameterProxy(
            WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAimingParameter(
                    swigCPtr, this, type.swigValue()),
            false);
  }

  public void setTargetAimingParameter(ITargetAimingParameterProxy parameter) {
    WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_setTargetAimingParameter(
            swigCPtr, this, ITargetAimingParameterProxy.getCPtr(parameter), parameter);
  }

  public static ISsiTargetAimingProxy getTargetAiming(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetAimingProxy_getTargetAiming(
            ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiTargetAimingProxy(cPtr, false);
  }
}
