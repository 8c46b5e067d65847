/*
 * Subclass wrapper for a video resolution capture parameter with no methods of its own. It keeps
 * its own handle, while the base class receives the handle converted by the Upcast call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoResolutionProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoResolutionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoResolutionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The ownership flag is shared with the base class, and it is cleared here before
        // super.delete runs.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICaptureParameterVideoResolutionProxy) && ((ICaptureParameterVideoResolutionProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
