/*
 * Wraps a native capture parameter for the highest video frame rate and extends the video capture
 * parameter wrapper. Callers can list the supported rates, test one with isSupported before
 * setting it, and read the current maximum. Rates go into native code as FrameRateProxy integer
 * values and come back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterFrameRateMaximumProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterFrameRateMaximumProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterFrameRateMaximumProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // The inherited ownership flag is cleared before the native delete, so it is already false
    // when super.delete() runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterFrameRateMaximumProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterFrameRateMaximumProxy)
      equal = ((ICaptureParameterFrameRateMaximumProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public FrameRateVector listSupportedFrameRates() {
    // The returned vector owns its native list and frees it on delete or finalize.
    return new FrameRateVector(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(swigCPtr, this), true);
  }

  public boolean isSupported(FrameRateProxy frameRateMax) {
    return WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_isSupported(swigCPtr, this, frameRateMax.swigValue());
  }

  public FrameRateProxy getFrameRateMaximum() {
    return FrameRateProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(swigCPtr, this));
  }

  public void setFrameRateMaximum(FrameRateProxy frameRateMax) {
    // This method makes no Java-side check against isSupported, so the value goes straight to
    // native code. A null rate throws NullPointerException first.
    WelvavexSsiVisionJNI.ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(swigCPtr, this, frameRateMax.swigValue());
  }
}
