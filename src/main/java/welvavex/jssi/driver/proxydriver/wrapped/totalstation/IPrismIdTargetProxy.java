/*
 * Wraps a native prism target identified by an integer id that can be read, set and picked from a
 * list of supported ids. It extends IPrismAdvancedTargetProxy, so state and working-mode calls go
 * through the upcast address held there.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismIdTargetProxy extends IPrismAdvancedTargetProxy {
  private long swigCPtr;

  protected IPrismIdTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismIdTargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IPrismIdTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IPrismIdTargetProxy) {
      return ((IPrismIdTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getTargetId() {
    return WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_getTargetId(swigCPtr, this);
  }

  public void setTargetId(int id) {
    // There is no Java-side check against listSupportedTargetIds.
    WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_setTargetId(swigCPtr, this, id);
  }

  /**
   * The IntVectorTS is created with ownership true, so it frees its native list when deleted or
   * finalized.
   */
  public IntVectorTS listSupportedTargetIds() {
    return new IntVectorTS(WelvavexSsiTotalStationJNI.IPrismIdTargetProxy_listSupportedTargetIds(swigCPtr, this), true);
  }
}
