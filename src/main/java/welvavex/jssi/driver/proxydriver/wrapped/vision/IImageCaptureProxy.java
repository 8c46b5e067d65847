/*
 * Image capture wrapper over a native capture. It reads the raw stream into a caller-supplied
 * buffer, along with the timestamp, size, format and optional properties by type. getIImageCapture
 * turns a generic ICaptureProxy into this type, which keeps both a derived handle and an upcast
 * base handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureProxy extends ICaptureProxy {
  private long swigCPtr;

  public IImageCaptureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImageCaptureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageCaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImageCaptureProxy) && ((IImageCaptureProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getStream(byte[] buffer) {
    // The caller supplies the buffer; the returned int comes from native code, and nothing here
    // checks it against the buffer length.
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getStream(swigCPtr, this, buffer);
  }

  public long getTimeStamp() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getTimeStamp(swigCPtr, this);
  }

  public long getHeight() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getHeight(swigCPtr, this);
  }

  public long getWidth() {
    return WelvavexSsiVisionJNI.IImageCaptureProxy_getWidth(swigCPtr, this);
  }

  public ImageFormatTypeProxy getFormat() {
    return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImageCaptureProxy_getFormat(swigCPtr, this));
  }

  public boolean hasProperty(ImagePropertyTypeProxy type) {
    // A null type throws NullPointerException at swigValue; callers can use this check before
    // getProperty.
    return WelvavexSsiVisionJNI.IImageCaptureProxy_hasProperty(swigCPtr, this, type.swigValue());
  }

  public IImagePropertyProxy getProperty(ImagePropertyTypeProxy type) {
    // A zero pointer yields null; any other result is wrapped without ownership, so releasing the
    // wrapper never frees the property.
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureProxy_getProperty(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IImagePropertyProxy(cPtr, false);
  }

  public static IImageCaptureProxy getIImageCapture(ICaptureProxy capture) {
    // Returns null when native code gives 0 for this capture; the result does not own its object,
    // so deleting it leaves the original capture untouched.
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureProxy_getIImageCapture(ICaptureProxy.getCPtr(capture), capture);
    return (cPtr == 0) ? null : new IImageCaptureProxy(cPtr, false);
  }

}
