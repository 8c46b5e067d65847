/*
 * Wraps a native frame decoder with three calls, each forwarded with the handle: initialise with a
 * width and height, decode a frame into an image buffer, and close.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFrameDecoderProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IFrameDecoderProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFrameDecoderProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFrameDecoderProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFrameDecoderProxy) && ((IFrameDecoderProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void InitDecoder(int width, int height) {
    WelvavexSsiVisionJNI.IFrameDecoderProxy_InitDecoder(swigCPtr, this, width, height);
  }

  public long DecodeFrame(byte[] frame, byte[] image) {
    // Both arrays go to the native call as given, and native code decides what the returned long
    // means. Nothing here enforces calling InitDecoder first or CloseDecoder last.
    return WelvavexSsiVisionJNI.IFrameDecoderProxy_DecodeFrame(swigCPtr, this, frame, image);
  }

  public void CloseDecoder() {
    WelvavexSsiVisionJNI.IFrameDecoderProxy_CloseDecoder(swigCPtr, this);
  }

}
