/*
 * Wraps a native advanced prism target, exposing its read-only state, a settable working mode and
 * the list of modes it supports. It sits between ITargetProxy and the size- and id-specific prism
 * proxies. Each of those passes an upcast address here while keeping its own address for its extra
 * calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismAdvancedTargetProxy extends ITargetProxy {
  private long swigCPtr;

  protected IPrismAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismAdvancedTargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IPrismAdvancedTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Subclass delete methods reach this only after clearing the shared ownership flag, so only
    // the most derived level ever frees the native target.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IPrismAdvancedTargetProxy) {
      return ((IPrismAdvancedTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TargetStateProxy getState() {
    return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getState(swigCPtr, this));
  }

  public WorkingModeProxy getWorkingMode() {
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_getWorkingMode(swigCPtr, this));
  }

  public void setWorkingMode(WorkingModeProxy mode) {
    WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_setWorkingMode(swigCPtr, this, mode.swigValue());
  }

  public WorkingModeVector listSupportedWorkingModes() {
    // Returns an owned WorkingModeVector, which the caller's proxy frees.
    return new WorkingModeVector(WelvavexSsiTotalStationJNI.IPrismAdvancedTargetProxy_listSupportedWorkingModes(swigCPtr, this), true);
  }
}
