/*
 * Base wrapper for a camera feature handle. It reports the feature type and the capture parameter
 * types the feature supports, and fetches a capture parameter by type. Static methods convert a
 * generic feature into the image, video, focus or panorama wrappers. Subclasses pass it an upcast
 * handle and reuse its protected ownership flag, which decides whether delete frees the native
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureProxy {
  private long swigCPtr;
  /**
   * Protected so that subclass delete methods can clear it before calling super.delete(), which
   * keeps a single native object from being freed twice.
   */
  protected boolean swigCMemOwn;

  public ICameraFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned. The flag is cleared before the native call and the handle is zeroed
   * after it, so a repeated call, including one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICameraFeatureProxy) &&
        (((ICameraFeatureProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public CameraFeatureTypeProxy getFeatureType() {
    return CameraFeatureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureProxy_getFeatureType(swigCPtr, this));
  }

  /**
   * The returned vector wrapper is built with ownership true, so the caller's wrapper is the one
   * that frees that native vector.
   */
  public CaptureParameterTypeVector listSupportedCaptureParameterTypes() {
    return new CaptureParameterTypeVector(WelvavexSsiVisionJNI.ICameraFeatureProxy_listSupportedCaptureParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupported(CaptureParameterTypeProxy paramType) {
    return WelvavexSsiVisionJNI.ICameraFeatureProxy_isSupported(swigCPtr, this, paramType.swigValue());
  }

  /**
   * Returns null when the native call yields 0. Otherwise the parameter is wrapped with ownership
   * false, so this wrapper is not marked as its owner.
   */
  public ICaptureParameterProxy getCaptureParameter(CaptureParameterTypeProxy captureParameterType) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_getCaptureParameter(swigCPtr, this, captureParameterType.swigValue());
    return (cPtr == 0) ? null : new ICaptureParameterProxy(cPtr, false);
  }

  /**
   * Each static conversion passes the feature's handle, or 0 for null, and returns null when the
   * native side answers 0. A non-zero result is wrapped with ownership false. For the image, focus
   * and panorama wrappers, that means delete frees nothing and only zeroes the handles.
   */
  public static ICameraFeatureImageProxy GetCameraFeatureImage(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_GetCameraFeatureImage(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureImageProxy(cPtr, false);
  }

  public static ICameraFeatureVideoProxy GetCameraFeatureVideo(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_GetCameraFeatureVideo(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureVideoProxy(cPtr, false);
  }

  public static ICameraFeatureFocusProxy GetCameraFeatureFocus(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_GetCameraFeatureFocus(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeatureFocusProxy(cPtr, false);
  }

  public static ICameraFeaturePanoramaProxy GetCameraFeaturePanorama(ICameraFeatureProxy feature) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureProxy_GetCameraFeaturePanorama(ICameraFeatureProxy.getCPtr(feature), feature);
    return (cPtr == 0) ? null : new ICameraFeaturePanoramaProxy(cPtr, false);
  }

}
