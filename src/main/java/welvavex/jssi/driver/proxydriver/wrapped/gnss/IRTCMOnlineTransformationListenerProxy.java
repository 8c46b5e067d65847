/*
 * Callback object through which native code delivers datum RTCM parameter and grid-residual
 * updates to Java. The public constructor allocates a Java-owned native counterpart and connects
 * it to this instance, so a Java subclass can override the two update methods. Calling those
 * methods directly forwards the update to the native implementation instead. Ownership moves with
 * swigReleaseOwnership and swigTakeOwnership, and delete frees native memory only while Java owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTCMOnlineTransformationListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTCMOnlineTransformationListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTCMOnlineTransformationListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTCMOnlineTransformationListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java flag and tells native code that it now owns the object, so neither delete nor
   * finalize frees it afterwards; swigTakeOwnership reverses both steps.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTCMOnlineTransformationListenerProxy) && ((IRTCMOnlineTransformationListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The update's pointer is taken with getCPtr, so a null update is passed as 0.
   */
  public void onDatumRtcmParametersUpdate(DatumRtcmParametersUpdateProxy update) {
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_onDatumRtcmParametersUpdate(swigCPtr, this, DatumRtcmParametersUpdateProxy.getCPtr(update), update);
  }

  public void onDatumRtcmGridResidualsUpdate(DatumRtcmGridResidualsUpdateProxy update) {
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_onDatumRtcmGridResidualsUpdate(swigCPtr, this, DatumRtcmGridResidualsUpdateProxy.getCPtr(update), update);
  }

  public IRTCMOnlineTransformationListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IRTCMOnlineTransformationListenerProxy(), true);
    WelvavexSsiGnssJNI.IRTCMOnlineTransformationListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
