/*
 * Exposes image capture, with or without a vector of capture parameters. It keeps its own handle,
 * passes an upcast handle to ICameraFeatureProxy, and shares that class's ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureImageProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the shared flag before super.delete() stops the base level from freeing the same
   * native object a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICameraFeatureImageProxy) &&
        (((ICameraFeatureImageProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A 0 handle from the native call becomes null. Any other result is wrapped with ownership
   * false, so this wrapper is not marked as owner of the capture.
   */
  public ICaptureProxy captureImage() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, false);
  }

  /**
   * A null parameter vector is passed as handle 0. The result follows the same null and non-owning
   * rules as the no-argument form.
   */
  public ICaptureProxy captureImage(ICaptureParameterVector captureParameters) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureImageProxy_captureImage__SWIG_1(swigCPtr, this, ICaptureParameterVector.getCPtr(captureParameters), captureParameters);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, false);
  }

}
