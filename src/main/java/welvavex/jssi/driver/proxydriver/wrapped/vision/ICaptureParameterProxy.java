/*
 * Base wrapper for native capture parameters. It holds a native address, reports the parameter
 * type, and offers static methods that turn a base parameter into one of the specific wrappers.
 * Each static method sends the base address to native code and wraps the returned address without
 * ownership, giving null when that address is 0, so callers must check for null. Subclasses pass
 * an upcast address to the protected constructor and share the ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterProxy {
  /**
   * Native address at this level; subclasses keep their own address and pass the upcast one here.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must free the native object. Subclasses clear it in their own
   * delete before calling this one.
   */
  protected boolean swigCMemOwn;

  protected ICaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize cannot both pass the checks and free the same
   * native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Only ICaptureParameterProxy instances, including subclasses, can be equal, and the
    // comparison uses this level's address.
    if (obj instanceof ICaptureParameterProxy)
      equal = ((ICaptureParameterProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CaptureParameterTypeProxy getType() {
    return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterProxy_getType(swigCPtr, this));
  }

  public static ICaptureParameterFrameProxy GetCaptureParameterFrame(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterFrame(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    // Built with ownership false, so deleting the returned wrapper leaves the native parameter
    // alone. A null argument is sent as address 0.
    return (cPtr == 0) ? null : new ICaptureParameterFrameProxy(cPtr, false);
  }

  public static ICaptureParameterFrameRateMaximumProxy GetCaptureParameterFrameRateMaximum(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterFrameRateMaximum(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    return (cPtr == 0) ? null : new ICaptureParameterFrameRateMaximumProxy(cPtr, false);
  }

  public static ICaptureParameterVideoStreamModeProxy GetCaptureParameterVideoStreamMode(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterVideoStreamMode(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    return (cPtr == 0) ? null : new ICaptureParameterVideoStreamModeProxy(cPtr, false);
  }

  public static ICaptureParameterOpticalZoomProxy GetCaptureParameterOpticalZoom(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterOpticalZoom(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    return (cPtr == 0) ? null : new ICaptureParameterOpticalZoomProxy(cPtr, false);
  }

  public static ICaptureParameterVideoDigitalZoomProxy GetCaptureParameterVideoDigitalZoom(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterVideoDigitalZoom(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    return (cPtr == 0) ? null : new ICaptureParameterVideoDigitalZoomProxy(cPtr, false);
  }

  public static ICaptureParameterVideoResolutionProxy GetCaptureParameterVideoResolution(ICaptureParameterProxy captureParameter) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterProxy_GetCaptureParameterVideoResolution(ICaptureParameterProxy.getCPtr(captureParameter), captureParameter);
    return (cPtr == 0) ? null : new ICaptureParameterVideoResolutionProxy(cPtr, false);
  }
}
