/*
 * Wraps a native optical zoom capture parameter that has a step count, a current step, and a
 * magnification for any step. Each method passes the raw address held here, not the upcast one
 * kept by ICaptureParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterOpticalZoomProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterOpticalZoomProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterOpticalZoomProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // swigCMemOwn is the protected field of ICaptureParameterProxy. Clearing it before the native
    // delete means super.delete() only zeroes the base address and does not call
    // delete_ICaptureParameterProxy.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterOpticalZoomProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterOpticalZoomProxy)
      equal = ((ICaptureParameterOpticalZoomProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getNumberOfSteps() {
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getNumberOfSteps(swigCPtr, this);
  }

  public int getZoomStep() {
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getZoomStep(swigCPtr, this);
  }

  public void setZoomStep(int step) {
    // The step is not checked against getNumberOfSteps here; it goes to native code as is.
    WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_setZoomStep(swigCPtr, this, step);
  }

  public double getMagnification(int step) {
    return WelvavexSsiVisionJNI.ICaptureParameterOpticalZoomProxy_getMagnification(swigCPtr, this, step);
  }
}
