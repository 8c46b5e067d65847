/*
 * Wraps a native JPEG image-format object as a long pointer, while the IImageFormatProxy base gets
 * the upcast pointer instead. delete, called directly or via finalize, frees the native object
 * only if this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatJpegProxy extends IImageFormatProxy {
  private long swigCPtr;

  public IImageFormatJpegProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImageFormatJpegProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageFormatJpegProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first, so super.delete below finds the shared flag false and does not free the
        // native object again.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageFormatJpegProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImageFormatJpegProxy) && ((IImageFormatJpegProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
