/*
 * Battery wrapper layered on a power-source wrapper. The constructor hands an upcast pointer to
 * the parent and keeps the original pointer for its own level and state calls. Native int states
 * are mapped to enum constants through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IBatteryProxy extends IPowerSourceProxy {
  private long swigCPtr;

  public IBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees this class's pointer if it is owned, clearing the shared flag first, and calls
   * super.delete() every time, even when its own pointer is already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IBatteryProxy)
      return ((IBatteryProxy) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  public int getLevel() {
    return WelvavexSsiCommonJNI.IBatteryProxy_getLevel(swigCPtr, this);
  }

  public BatteryStateProxy getBatteryState() {
    return BatteryStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryState(swigCPtr, this));
  }

  public BatteryChargingStateProxy getBatteryChargingState() {
    return BatteryChargingStateProxy.swigToEnum(WelvavexSsiCommonJNI.IBatteryProxy_getBatteryChargingState(swigCPtr, this));
  }

}
