/*
 * Controls a panorama run: start it with a vector of panoramic capture parameters, then stop,
 * suspend or resume it. Each call is forwarded to WelvavexSsiVisionJNI with this object's own
 * handle. The base ICameraFeatureProxy holds the upcast handle and the ownership flag that both
 * levels share.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeaturePanoramaProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeaturePanoramaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeaturePanoramaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The subclass deleter runs first and clears the shared flag, so the base level only zeroes its
   * handle. equals and hashCode below use this class's handle, not the base one.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeaturePanoramaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICameraFeaturePanoramaProxy) &&
        (((ICameraFeaturePanoramaProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The parameter vector is passed as its handle, 0 if null, together with the Java object.
   */
  public void startPanorama(IPanoramicCaptureParameterVector captureParameters) {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_startPanorama(swigCPtr, this, IPanoramicCaptureParameterVector.getCPtr(captureParameters), captureParameters);
  }

  public void stopPanorama() {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_stopPanorama(swigCPtr, this);
  }

  public void suspendPanorama() {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_suspendPanorama(swigCPtr, this);
  }

  public void resumePanorama() {
    WelvavexSsiVisionJNI.ICameraFeaturePanoramaProxy_resumePanorama(swigCPtr, this);
  }

}
