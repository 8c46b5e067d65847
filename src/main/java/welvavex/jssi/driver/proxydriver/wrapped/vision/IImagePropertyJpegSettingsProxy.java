/*
 * Wraps a native JPEG-settings image-property object as a long pointer, while IImagePropertyProxy
 * receives the pointer from IImagePropertyJpegSettingsProxy_SWIGUpcast. delete and finalize free
 * the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyJpegSettingsProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyJpegSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyJpegSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyJpegSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native call so that the chained super.delete sees the handle as
        // unowned.
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyJpegSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyJpegSettingsProxy) && ((IImagePropertyJpegSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
