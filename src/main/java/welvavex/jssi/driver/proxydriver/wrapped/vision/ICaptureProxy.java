/*
 * Base wrapper for a native capture object that reports its kind as a CaptureTypeProxy;
 * IImageCaptureProxy extends it and can be obtained from it through getIImageCapture.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICaptureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureProxy(swigCPtr);
      }
      // Non-owning wrappers reach this line without the native free and simply forget the handle.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICaptureProxy) && ((ICaptureProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public CaptureTypeProxy getCaptureType() {
    return CaptureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureProxy_getCaptureType(swigCPtr, this));
  }

}
