/*
 * Wraps a native power source, reports its type and offers three more specific views of it. The
 * type comes back as a number that PowerSourceTypeProxy.swigToEnum turns into an enum. Each static
 * getter sends the given wrapper's address to the native side, using zero for a null wrapper. A
 * nonzero result is wrapped without ownership, so deleting the returned wrapper never frees the
 * native object, and a zero result becomes null.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IPowerSourceProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IPowerSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IPowerSourceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only while this wrapper owns it. Clearing the flag before the free
   * keeps a repeat call or finalize from freeing it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IPowerSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IPowerSourceProxy) && ((IPowerSourceProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public PowerSourceTypeProxy getPowerSourceType() {
    return PowerSourceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IPowerSourceProxy_getPowerSourceType(swigCPtr, this));
  }

  /**
   * It is static with an explicit self, so getInternalBattery(null) sends address zero instead of
   * throwing in Java. If zero comes back, it returns null.
   */
  public static IInternalBatteryProxy getInternalBattery(IPowerSourceProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getInternalBattery(IPowerSourceProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IInternalBatteryProxy(cPtr, false);
  }

  public static IRadioBatteryProxy getRadioBattery(IPowerSourceProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getRadioBattery(IPowerSourceProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IRadioBatteryProxy(cPtr, false);
  }

  public static IExternalPowerProxy getExternalPower(IPowerSourceProxy self) {
    long cPtr = WelvavexSsiCommonJNI.IPowerSourceProxy_getExternalPower(IPowerSourceProxy.getCPtr(self), self);
    return (cPtr == 0) ? null : new IExternalPowerProxy(cPtr, false);
  }

}
