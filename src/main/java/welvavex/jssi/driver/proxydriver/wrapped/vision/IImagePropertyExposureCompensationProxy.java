/*
 * Wraps a native exposure-compensation image-property object as a long pointer. The original
 * pointer is kept here, while the base gets the result of
 * IImagePropertyExposureCompensationProxy_SWIGUpcast.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureCompensationProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureCompensationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureCompensationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureCompensationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // An owning handle frees the native object once. The flag is cleared before the native call,
      // so it is already false when super.delete runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureCompensationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyExposureCompensationProxy) && ((IImagePropertyExposureCompensationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
