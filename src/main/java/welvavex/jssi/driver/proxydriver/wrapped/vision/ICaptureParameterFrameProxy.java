/*
 * Wraps a native frame capture parameter, which extends the panoramic capture parameter wrapper.
 * It lists frame types, creates or reads a frame, sets one, and asks native code for a panorama
 * estimate. The frame type list comes back as an owning FrameTypeVector. Frames and the estimate
 * come back as non-owning wrappers, or as null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterFrameProxy extends IPanoramicCaptureParameterProxy {
  private long swigCPtr;

  public ICaptureParameterFrameProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass keeps the upcast address and this class keeps the raw one; delete zeroes
    // both.
    super(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterFrameProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterFrameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICaptureParameterFrameProxy)
      equal = ((ICaptureParameterFrameProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public FrameTypeVector listAllFrameTypes() {
    // The returned vector owns its native list, so it is freed when that vector is deleted or
    // finalized.
    return new FrameTypeVector(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_listAllFrameTypes(swigCPtr, this), true);
  }

  public IFrameProxy createFrame(FrameTypeProxy frameType) {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_createFrame(swigCPtr, this, frameType.swigValue());
    // Built without ownership, so dropping or deleting the returned frame does not free the native
    // frame.
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
  }

  public IFrameProxy getFrame() {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_getFrame(swigCPtr, this);
    return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
  }

  public void setFrame(IFrameProxy frame) {
    // A null frame is sent as address 0, and the frame wrapper itself is passed so it stays
    // reachable during the call.
    WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_setFrame(swigCPtr, this, IFrameProxy.getCPtr(frame), frame);
  }

  public IPanoramaEstimateProxy estimatePanorama() {
    long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_estimatePanorama(swigCPtr, this);
    return (cPtr == 0) ? null : new IPanoramaEstimateProxy(cPtr, false);
  }
}
