/*
 * Wraps a native video stream mode capture parameter: it lists the supported modes, checks one
 * mode, and reads or sets the current mode, passing modes as their int codes. Like its sibling, it
 * holds its own handle and hands an upcast handle to IVideoCaptureParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterVideoStreamModeProxy extends IVideoCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterVideoStreamModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterVideoStreamModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterVideoStreamModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICaptureParameterVideoStreamModeProxy) && ((ICaptureParameterVideoStreamModeProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public VideoStreamModeVector listSupportedVideoStreamModes() {
    // The returned vector is built with ownership true, so the caller's wrapper frees that native
    // list on delete or finalize.
    return new VideoStreamModeVector(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_listSupportedVideoStreamModes(swigCPtr, this), true);
  }

  public boolean isSupported(VideoStreamModeProxy mode) {
    return WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_isSupported(swigCPtr, this, mode.swigValue());
  }

  public VideoStreamModeProxy getVideoStreamMode() {
    // The native int is mapped back through swigToEnum, which throws for a code that has no
    // constant.
    return VideoStreamModeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_getVideoStreamMode(swigCPtr, this));
  }

  public void setVideoStreamMode(VideoStreamModeProxy mode) {
    // A null mode throws NullPointerException from swigValue before any native call is made.
    WelvavexSsiVisionJNI.ICaptureParameterVideoStreamModeProxy_setVideoStreamMode(swigCPtr, this, mode.swigValue());
  }

}
