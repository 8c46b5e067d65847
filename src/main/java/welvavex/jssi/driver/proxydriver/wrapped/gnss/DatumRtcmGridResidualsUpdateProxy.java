/*
 * Wraps a native update object that holds datum grid residuals; getDatumRTCMGridResiduals asks
 * WelvavexSsiGnssJNI for the contained object. The wrapper is built only from an existing pointer.
 * It frees the native update once, in delete() or finalization, and only when it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmGridResidualsUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DatumRtcmGridResidualsUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DatumRtcmGridResidualsUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_DatumRtcmGridResidualsUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof DatumRtcmGridResidualsUpdateProxy) && ((DatumRtcmGridResidualsUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IDatumRtcmGridResidualsProxy getDatumRTCMGridResiduals() {
    long cPtr = WelvavexSsiGnssJNI.DatumRtcmGridResidualsUpdateProxy_getDatumRTCMGridResiduals(swigCPtr, this);
    // The residuals are wrapped without ownership, so deleting that wrapper never frees them; a
    // zero pointer becomes null.
    return (cPtr == 0) ? null : new IDatumRtcmGridResidualsProxy(cPtr, false);
  }
}
