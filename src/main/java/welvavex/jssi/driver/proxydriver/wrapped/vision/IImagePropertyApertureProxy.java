/*
 * Wraps a native aperture image-property object as a long pointer, while IImagePropertyProxy
 * receives the pointer from IImagePropertyApertureProxy_SWIGUpcast. delete frees the native object
 * only when owned and then chains to the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyApertureProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyApertureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyApertureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyApertureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyApertureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Two handles are equal when both wrap the same native pointer, even if they were built
    // separately.
    return (obj instanceof IImagePropertyApertureProxy) && ((IImagePropertyApertureProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
