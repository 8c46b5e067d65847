/*
 * Wraps a native digital zoom parameter for video and extends the video capture parameter wrapper.
 * It has a step count, a current step, and a magnification for each step. The methods match
 * ICaptureParameterOpticalZoomProxy but go through their own native calls, using the raw address
 * kept here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoDigitalZoomProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoDigitalZoomProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoDigitalZoomProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Clears the inherited ownership flag before the native delete, so super.delete() runs with it
    // already false.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoDigitalZoomProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterVideoDigitalZoomProxy)
      equal = ((ICaptureParameterVideoDigitalZoomProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getNumberOfSteps() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(swigCPtr, this);
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getZoomStep(swigCPtr, this);
  }

  public void setZoomStep(int step) {
    // The step is not checked against getNumberOfSteps in Java.
    WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_setZoomStep(swigCPtr, this, step);
  }

  public double getMagnification(int step) {
    // Any int step is sent unchecked, not only the current one, and the result comes from native
    // code.
    return WelvavexSsiVisionJNI.ICaptureParameterVideoDigitalZoomProxy_getMagnification(swigCPtr, this, step);
  }
}
