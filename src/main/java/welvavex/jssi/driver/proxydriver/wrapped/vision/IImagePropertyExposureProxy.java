/*
 * Wraps a native exposure image-property object as a long pointer, next to the upcast pointer held
 * by IImagePropertyProxy. delete and finalize free the native object only when this handle owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyExposureProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyExposureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExposureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyExposureProxy) && ((IImagePropertyExposureProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The int cast keeps the low 32 bits, so pointers 0x100000010 and 0x200000010 both hash to 16.
    return (int) swigCPtr;
  }

}
