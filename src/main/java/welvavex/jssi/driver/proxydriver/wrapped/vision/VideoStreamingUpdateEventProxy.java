/*
 * Wraps a native video streaming update event tied to an image capture. Building one from an
 * IImageCaptureProxy passes both that wrapper's address and the wrapper itself to the native
 * constructor, and the new wrapper owns the result. getImageCapture returns the capture as a
 * non-owning wrapper, so its delete only clears its own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamingUpdateEventProxy {
  private long pointer;
  protected boolean swigCMemOwn;

  public VideoStreamingUpdateEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  public static long getCPtr(VideoStreamingUpdateEventProxy obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native event only when owned, then zeroes the address so a second call does nothing.
   */
  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_VideoStreamingUpdateEventProxy(pointer);
      }
      pointer = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof VideoStreamingUpdateEventProxy)
      return ((VideoStreamingUpdateEventProxy)obj).pointer == pointer;
    return false;
  }

  public int hashCode() {
    return (int)pointer;
  }


  public VideoStreamingUpdateEventProxy(IImageCaptureProxy imageCapture) {
    this(WelvavexSsiVisionJNI.new_VideoStreamingUpdateEventProxy(IImageCaptureProxy.getCPtr(imageCapture), imageCapture), true);
  }

  public IImageCaptureProxy getImageCapture() {
    return new IImageCaptureProxy(WelvavexSsiVisionJNI.VideoStreamingUpdateEventProxy_getImageCapture(pointer, this), false);
  }

}
