/*
 * Image capture parameter wrapper with no methods of its own, kept as a distinct type so that
 * IImageCaptureParameterVector can hold it; the base ICaptureParameterProxy receives the upcast
 * handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureParameterProxy extends ICaptureParameterProxy {
  private long swigCPtr;

  public IImageCaptureParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImageCaptureParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageCaptureParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Compares only this subclass's own handle, not the base one.
    return (obj instanceof IImageCaptureParameterProxy) && ((IImageCaptureParameterProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
