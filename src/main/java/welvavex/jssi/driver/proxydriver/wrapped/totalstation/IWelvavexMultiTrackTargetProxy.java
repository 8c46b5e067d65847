/*
 * Java handle on a native multi-track target that extends IPrismIdTargetProxy with a check-ID
 * mode. The mode can be read, written and listed. Each mode travels to and from the native side as
 * its int code through WelvavexMultiTrackCheckIdModeProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavexMultiTrackTargetProxy extends IPrismIdTargetProxy {
  private long swigCPtr;

  protected IWelvavexMultiTrackTargetProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to the base class and the unconverted pointer stays here. Both
    // classes read the one inherited ownership flag.
    super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IWelvavexMultiTrackTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears this class's pointer and the shared flag first, then chains to the base delete;
   * repeated calls find the pointer at 0 and skip the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IWelvavexMultiTrackTargetProxy) {
      return ((IWelvavexMultiTrackTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public WelvavexMultiTrackCheckIdModeProxy getCheckIdMode() {
    // An int code that matches no constant makes swigToEnum throw IllegalArgumentException.
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_getCheckIdMode(swigCPtr, this));
  }

  public void setCheckIdMode(WelvavexMultiTrackCheckIdModeProxy mode) {
    WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_setCheckIdMode(swigCPtr, this, mode.swigValue());
  }

  public WelvavexMultiTrackCheckIdModeVector listSupportedCheckIdModes() {
    // Each call wraps the returned pointer in a new vector marked as owner.
    return new WelvavexMultiTrackCheckIdModeVector(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackTargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
  }
}
