/*
 * Wraps a native image update event that carries an image capture object. Building one from an
 * IImageCaptureProxy creates a native event and owns it. getImage hands back the carried capture
 * as a wrapper that doesn't own it, so deleting that wrapper leaves the event's image alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImageUpdateEventProxy {
  private long pointer;
  protected boolean swigCMemOwn;

  public ImageUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  public static long getCPtr(ImageUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImageUpdateEventProxy(pointer);
      }
      pointer = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ImageUpdateEventProxy)
      return ((ImageUpdateEventProxy)obj).pointer == pointer;
    return false;
  }

  public int hashCode() {
    return (int)pointer;
  }


  public ImageUpdateEventProxy(IImageCaptureProxy image) {
    this(WelvavexSsiVisionJNI.new_ImageUpdateEventProxy(IImageCaptureProxy.getCPtr(image), image), true);
  }

  /**
   * Each call builds a new wrapper, so compare results with equals, which matches native
   * addresses, rather than with ==.
   */
  public IImageCaptureProxy getImage() {
    return new IImageCaptureProxy(WelvavexSsiVisionJNI.ImageUpdateEventProxy_getImage(pointer, this), false);
  }

}
