/*
 * Wraps a native video camera feature so Java code can register and remove streaming listeners,
 * read the streaming state, start, change and stop video with a parameter vector, and get or set
 * the communicator. Each method sends this object's native address, and the addresses of any
 * object arguments from their getCPtr, to WelvavexSsiVisionJNI. Results come back as non-owning
 * wrappers, except the image calibration container, which is owning. Native memory is freed at
 * most once, through delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ICameraFeatureVideoProxy extends ICameraFeatureProxy {
  /**
   * Raw native address used for this class's own calls; the superclass keeps the upcast address,
   * and 0 here means deleted.
   */
  private long swigCPtr;

  public ICameraFeatureVideoProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the address converted by the upcast call, while this class keeps the raw
    // one, so the two levels may hold different values for the same object.
    super(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureVideoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // swigCMemOwn is inherited, not declared here, and is cleared before the native delete, so it
    // is already false when super.delete() runs. Synchronized so an explicit call and finalize
    // cannot both pass these checks.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureVideoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraFeatureVideoProxy)
      equal = ((ICameraFeatureVideoProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address. For example, 0x100000010 and 0x10 both hash to
    // 16, and equals still tells them apart.
    return (int) swigCPtr;
  }

  public void addVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy lsnr) {
    // The listener object goes along with its address, which keeps it reachable while the native
    // call runs. A null listener is sent as address 0.
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(lsnr), lsnr);
  }

  public void removeVideoStreamingUpdateListener(IVideoStreamingUpdateListenerProxy lsnr) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(swigCPtr, this, IVideoStreamingUpdateListenerProxy.getCPtr(lsnr), lsnr);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy lsnr) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(lsnr), lsnr);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy lsnr) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(lsnr), lsnr);
  }

  public StreamingStateProxy getVideoStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getVideoStreamingState(swigCPtr, this));
  }

  public void startVideo(ICaptureParameterVector parameters) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_startVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
  }

  public void stopVideo() {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_stopVideo(swigCPtr, this);
  }

  public void changeVideo(ICaptureParameterVector parameters) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_changeVideo(swigCPtr, this, ICaptureParameterVector.getCPtr(parameters), parameters);
  }

  public ICommunicatorProxy getCommunicator() {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getCommunicator(swigCPtr, this);
    // A zero address becomes null. Otherwise the wrapper is built without ownership, so deleting
    // it leaves the native communicator alive.
    return (cPtr == 0) ? null : new ICommunicatorProxy(cPtr, false);
  }

  public void setCommunicator(ICommunicatorProxy communicator) {
    WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_setCommunicator(swigCPtr, this, ICommunicatorProxy.getCPtr(communicator), communicator);
  }

  public ImagePropertyContainerProxy getImageCalibration(double frameWidth, double frameHeight) {
    long cPtr = WelvavexSsiVisionJNI.ICameraFeatureVideoProxy_getImageCalibration(swigCPtr, this, frameWidth, frameHeight);
    // Unlike getCommunicator, this wrapper owns the returned container, so its delete or
    // finalization frees the native object.
    return (cPtr == 0) ? null : new ImagePropertyContainerProxy(cPtr, true);
  }
}
