/*
 * Wraps a native update object that holds datum parameters; getDatumRTCMParameters fetches them
 * through WelvavexSsiGnssJNI. Built from an existing pointer, the wrapper frees the native update
 * once, on delete() or finalization, and only while it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DatumRtcmParametersUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DatumRtcmParametersUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DatumRtcmParametersUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_DatumRtcmParametersUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof DatumRtcmParametersUpdateProxy) && ((DatumRtcmParametersUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IDatumRtcmParametersProxy getDatumRTCMParameters() {
    long cPtr = WelvavexSsiGnssJNI.DatumRtcmParametersUpdateProxy_getDatumRTCMParameters(swigCPtr, this);
    // The parameters come back without ownership, so deleting that proxy never frees them; a zero
    // pointer yields null.
    return (cPtr == 0) ? null : new IDatumRtcmParametersProxy(cPtr, false);
  }
}
