/*
 * Java handle on a native 360 target that adds check-ID mode control to the IPrismIdTargetProxy
 * base. Modes cross the native boundary as ints: setCheckIdMode sends mode.swigValue(), and
 * getCheckIdMode maps the returned int back through Welvavex360CheckIdModeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IWelvavex360TargetProxy extends IPrismIdTargetProxy {
  private long swigCPtr;

  protected IWelvavex360TargetProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by the upcast call, while this class keeps the
    // original pointer for its own native calls. The ownership flag is inherited and shared with
    // the base.
    super(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IWelvavex360TargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IWelvavex360TargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after the shared flag was cleared above, so the base class sees the object as no longer
    // owned.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IWelvavex360TargetProxy) {
      return ((IWelvavex360TargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public Welvavex360CheckIdModeProxy getCheckIdMode() {
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_getCheckIdMode(swigCPtr, this));
  }

  public void setCheckIdMode(Welvavex360CheckIdModeProxy mode) {
    // A null mode throws NullPointerException here, before any native call is made.
    WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_setCheckIdMode(swigCPtr, this, mode.swigValue());
  }

  public Welvavex360CheckIdModeVector listSupportedCheckIdModes() {
    // The returned vector is marked as owned, so its delete or finalize frees the native storage
    // it holds.
    return new Welvavex360CheckIdModeVector(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
  }
}
