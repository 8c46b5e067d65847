/*
 * Declares the table of JNI entry points that the vision wrapper classes in this package call. On
 * the Java side each native object is a long address, and every operation takes that address
 * together with the owning Java wrapper. Objects are built with the new_ methods, used through the
 * Type_method calls and released with the matching delete_ method. Results that are native objects
 * come back as raw addresses, which callers wrap in the proxy class of the right type, using the
 * SWIGUpcast methods when a derived address must be treated as its base. Two static dispatch
 * methods route native listener callbacks into Java objects, and the static initializer runs the
 * native module setup once, when the class is loaded.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ICommunicatorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

/**
 * Has only static members. Every entry except the two dispatch methods near the end is native, so
 * its body lives in the loaded native library.
 */
public class WelvavexSsiVisionJNI {
  /**
   * The string vector sets the pattern that each value vector here follows: new_ returns the
   * address of a native container, size and get read it, add appends to it and delete_ frees it.
   */
  public final static native long new_StringVectorVision();
  /**
   * In every instance method the first long is the native address and the next argument is its
   * Java wrapper. The wrapper is passed so it stays reachable, and cannot be finalized and free
   * the native memory, while the native call is still running.
   */
  public final static native long StringVectorVision_size(long jarg1, StringVectorVision jarg1_);
  /**
   * size reports a long but get takes an int index, so the caller narrows the size before looping.
   * Valid indices run from zero to size minus one, so a size of 3 allows 0, 1 and 2.
   */
  public final static native String StringVectorVision_get(long jarg1, StringVectorVision jarg1_, int jarg2);
  public final static native void StringVectorVision_add(long jarg1, StringVectorVision jarg1_, String jarg2);
  /**
   * delete_ frees the native container, and its address must not be passed to any method here
   * after that, including a second delete_.
   */
  public final static native void delete_StringVectorVision(long jarg1);
  /**
   * The enum-valued vectors (resolutions, camera information, image property types, stream modes,
   * frame rates, capture parameter types and frame types) store each element as its int code, so
   * get returns and add takes a plain int.
   */
  public final static native long new_ResolutionVector();
  public final static native long ResolutionVector_size(long jarg1, ResolutionVector jarg1_);
  public final static native int ResolutionVector_get(long jarg1, ResolutionVector jarg1_, int jarg2);
  public final static native void ResolutionVector_add(long jarg1, ResolutionVector jarg1_, int jarg2);
  public final static native void delete_ResolutionVector(long jarg1);
  public final static native long new_CameraInformationVector();
  public final static native long CameraInformationVector_size(long jarg1, CameraInformationVector jarg1_);
  public final static native int CameraInformationVector_get(long jarg1, CameraInformationVector jarg1_, int jarg2);
  public final static native void CameraInformationVector_add(long jarg1, CameraInformationVector jarg1_, int jarg2);
  public final static native void delete_CameraInformationVector(long jarg1);
  public final static native long new_ImagePropertyTypeVector();
  public final static native long ImagePropertyTypeVector_size(long jarg1, ImagePropertyTypeVector jarg1_);
  public final static native int ImagePropertyTypeVector_get(long jarg1, ImagePropertyTypeVector jarg1_, int jarg2);
  public final static native void ImagePropertyTypeVector_add(long jarg1, ImagePropertyTypeVector jarg1_, int jarg2);
  public final static native void delete_ImagePropertyTypeVector(long jarg1);
  public final static native long new_VideoStreamModeVector();
  public final static native long VideoStreamModeVector_size(long jarg1, VideoStreamModeVector jarg1_);
  public final static native int VideoStreamModeVector_get(long jarg1, VideoStreamModeVector jarg1_, int jarg2);
  public final static native void VideoStreamModeVector_add(long jarg1, VideoStreamModeVector jarg1_, int jarg2);
  /**
   * Enum constants are fetched from the native side through getters instead of being written as
   * Java literals, so the Java codes match whatever the native enum defines. Because they are read
   * at runtime, they also need the native library.
   */
  public final static native int VSM_RTP_get();
  public final static native int VSM_UDP_get();
  public final static native void delete_VideoStreamModeVector(long jarg1);
  public final static native long new_FrameRateVector();
  public final static native long FrameRateVector_size(long jarg1, FrameRateVector jarg1_);
  public final static native int FrameRateVector_get(long jarg1, FrameRateVector jarg1_, int jarg2);
  public final static native void FrameRateVector_add(long jarg1, FrameRateVector jarg1_, int jarg2);
  /**
   * Each frame rate constant costs one native call, so a wrapper that caches the results avoids
   * crossing JNI again for every lookup.
   */
  public final static native int FR_Fps05_get();
  public final static native int FR_Fps10_get();
  public final static native int FR_Fps15_get();
  public final static native int FR_Fps20_get();
  public final static native int FR_Fps25_get();
  public final static native void delete_FrameRateVector(long jarg1);
  public final static native long new_CaptureParameterTypeVector();
  public final static native long CaptureParameterTypeVector_size(long jarg1, CaptureParameterTypeVector jarg1_);
  public final static native int CaptureParameterTypeVector_get(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
  public final static native void CaptureParameterTypeVector_add(long jarg1, CaptureParameterTypeVector jarg1_, int jarg2);
  public final static native void delete_CaptureParameterTypeVector(long jarg1);
  public final static native long new_FrameTypeVector();
  public final static native long FrameTypeVector_size(long jarg1, FrameTypeVector jarg1_);
  public final static native int FrameTypeVector_get(long jarg1, FrameTypeVector jarg1_, int jarg2);
  public final static native void FrameTypeVector_add(long jarg1, FrameTypeVector jarg1_, int jarg2);
  /**
   * FDT_UNKNOWN is the only frame type constant exposed here. Other frame type codes reach Java
   * only as plain ints, from FrameTypeVector_get or IFrameProxy_getFrameType.
   */
  public final static native int FDT_UNKNOWN_get();
  public final static native void delete_FrameTypeVector(long jarg1);
  /**
   * Listener proxies are the classes that Java code can subclass. new_ creates the native peer,
   * and director_connect then binds that peer to the Java object so native calls to the listener
   * method come back into Java.
   */
  public final static native long new_IVideoStreamingUpdateListenerProxy();
  public final static native void delete_IVideoStreamingUpdateListenerProxy(long jarg1);
  /**
   * The event argument is passed as an address plus its wrapper, the same pairing used for the
   * target object.
   */
  public final static native void IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(long jarg1, IVideoStreamingUpdateListenerProxy jarg1_, long jarg2, VideoStreamingUpdateEventProxy jarg2_);
  /**
   * director_connect gives the native peer its Java object. mem_own says whether the Java side
   * owns the native memory, and weak_global chooses a weak or a strong JNI global reference. With
   * a weak reference the caller must keep the Java listener reachable for as long as it is
   * registered, or callbacks lose their target.
   */
  public final static native void IVideoStreamingUpdateListenerProxy_director_connect(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * change_ownership moves ownership between the two sides. With take_or_release set to true, Java
   * becomes responsible for deleting the native peer; with false, it hands that responsibility to
   * native code.
   */
  public final static native void IVideoStreamingUpdateListenerProxy_change_ownership(IVideoStreamingUpdateListenerProxy obj, long cptr, boolean take_or_release);
  public final static native long new_IFocusStateChangedListenerProxy();
  public final static native void delete_IFocusStateChangedListenerProxy(long jarg1);
  public final static native void IFocusStateChangedListenerProxy_focusStateChanged(long jarg1, IFocusStateChangedListenerProxy jarg1_, long jarg2, FocusStateChangedEventProxy jarg2_);
  public final static native void IFocusStateChangedListenerProxy_director_connect(IFocusStateChangedListenerProxy obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IFocusStateChangedListenerProxy_change_ownership(IFocusStateChangedListenerProxy obj, long cptr, boolean take_or_release);
  /**
   * The capture parameter vectors hold object addresses rather than values. add takes the
   * element's address plus its wrapper, and get returns an element address that the caller must
   * wrap before use.
   */
  public final static native long new_ICaptureParameterVector();
  public final static native void ICaptureParameterVector_add(long jarg1, ICaptureParameterVector jarg1_, long jarg2, ICaptureParameterProxy jarg2_);
  public final static native long ICaptureParameterVector_size(long jarg1, ICaptureParameterVector jarg1_);
  /**
   * Returns a long address, unlike the value vectors, whose get returns the int or String element
   * itself.
   */
  public final static native long ICaptureParameterVector_get(long jarg1, ICaptureParameterVector jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterVector(long jarg1);
  public final static native long new_IVideoCaptureParameterVector();
  public final static native void delete_IVideoCaptureParameterVector(long jarg1);
  public final static native void IVideoCaptureParameterVector_add(long jarg1, IVideoCaptureParameterVector jarg1_, long jarg2, IVideoCaptureParameterProxy jarg2_);
  public final static native long IVideoCaptureParameterVector_size(long jarg1, IVideoCaptureParameterVector jarg1_);
  public final static native long IVideoCaptureParameterVector_get(long jarg1, IVideoCaptureParameterVector jarg1_, int jarg2);
  public final static native long new_IImageCaptureParameterVector();
  public final static native void delete_IImageCaptureParameterVector(long jarg1);
  public final static native void IImageCaptureParameterVector_add(long jarg1, IImageCaptureParameterVector jarg1_, long jarg2, IImageCaptureParameterProxy jarg2_);
  public final static native long IImageCaptureParameterVector_size(long jarg1, IImageCaptureParameterVector jarg1_);
  public final static native long IImageCaptureParameterVector_get(long jarg1, IImageCaptureParameterVector jarg1_, int jarg2);
  public final static native long new_IPanoramicCaptureParameterVector();
  public final static native void delete_IPanoramicCaptureParameterVector(long jarg1);
  public final static native void IPanoramicCaptureParameterVector_add(long jarg1, IPanoramicCaptureParameterVector jarg1_, long jarg2, IPanoramicCaptureParameterProxy jarg2_);
  public final static native long IPanoramicCaptureParameterVector_size(long jarg1, IPanoramicCaptureParameterVector jarg1_);
  public final static native long IPanoramicCaptureParameterVector_get(long jarg1, IPanoramicCaptureParameterVector jarg1_, int jarg2);
  /**
   * Event proxies carry data from native notifications. getImage returns the address of the image
   * capture held in the event, and the constructor builds an event around an existing image
   * capture address.
   */
  public final static native long ImageUpdateEventProxy_getImage(long jarg1, ImageUpdateEventProxy jarg1_);
  public final static native long new_ImageUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
  public final static native void delete_ImageUpdateEventProxy(long jarg1);
  public final static native int FocusStateChangedEventProxy_getState(long jarg1, FocusStateChangedEventProxy jarg1_);
  /**
   * The focus event is built from an int state code alone, and getState returns that code.
   */
  public final static native long new_FocusStateChangedEventProxy(int jarg1);
  public final static native void delete_FocusStateChangedEventProxy(long jarg1);
  public final static native long VideoStreamingUpdateEventProxy_getImageCapture(long jarg1, VideoStreamingUpdateEventProxy jarg1_);
  public final static native long new_VideoStreamingUpdateEventProxy(long jarg1, IImageCaptureProxy jarg1_);
  public final static native void delete_VideoStreamingUpdateEventProxy(long jarg1);
  /**
   * Frame decoders are obtained from ISsiVisionProxy_CreateFrameDecoder with an int type code, and
   * Type reports the code of an existing decoder. No new_ is declared for decoders, so that
   * factory is their only source here.
   */
  public final static native int IFrameDecoderProxy_Type(long jarg1, IFrameDecoderProxy jarg1_);
  public final static native void IFrameDecoderProxy_InitDecoder(long jarg1, IFrameDecoderProxy jarg1_, int jarg2, int jarg3);
  /**
   * DecodeFrame passes two caller-supplied Java byte arrays across JNI and returns a native
   * address, so its result must be wrapped like any other object handle.
   */
  public final static native long IFrameDecoderProxy_DecodeFrame(long jarg1, IFrameDecoderProxy jarg1_, byte[] jarg2, byte[] jarg3);
  public final static native void IFrameDecoderProxy_CloseDecoder(long jarg1, IFrameDecoderProxy jarg1_);
  public final static native void delete_IFrameDecoderProxy(long jarg1);
  /**
   * Upcast converts the address of a derived object into the address of its base part. Under C++
   * multiple inheritance the two addresses can differ, so a derived long must go through this call
   * before it is used where a base address is expected, not reused as it is.
   */
  public final static native long ISsiVisionProxy_SWIGUpcast(long jarg1);
  public final static native long ISsiVisionProxy_listAvailableCameras(long jarg1, ISsiVisionProxy jarg1_);
  public final static native long ISsiVisionProxy_getCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  public final static native boolean ISsiVisionProxy_hasCamera(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  /**
   * getSsiVision has no vision object argument. It takes an ISsiInterfaceProxy address and returns
   * a vision interface address derived from it.
   */
  public final static native long ISsiVisionProxy_getSsiVision(long jarg1, ISsiInterfaceProxy jarg1_);
  /**
   * CreateFrameDecoder returns a decoder address for an int decoder type code, to be wrapped as an
   * IFrameDecoderProxy.
   */
  public final static native long ISsiVisionProxy_CreateFrameDecoder(long jarg1, ISsiVisionProxy jarg1_, int jarg2);
  public final static native void delete_ISsiVisionProxy(long jarg1);
  /**
   * Camera lookups pair a has call with a get call on the same int code, so a caller can check for
   * a feature or property before asking for its address.
   */
  public final static native long ICameraProxy_getFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native boolean ICameraProxy_hasFeature(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native long ICameraProxy_getProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native boolean ICameraProxy_hasProperty(long jarg1, ICameraProxy jarg1_, int jarg2);
  public final static native int ICameraProxy_getCameraInfo(long jarg1, ICameraProxy jarg1_);
  public final static native void delete_ICameraProxy(long jarg1);
  /**
   * The panorama estimate exposes two int counters, each read by its own native call.
   */
  public final static native int IPanoramaEstimateProxy_etImagesRemaining(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native int IPanoramaEstimateProxy_getImagesCompleted(long jarg1, IPanoramaEstimateProxy jarg1_);
  public final static native void delete_IPanoramaEstimateProxy(long jarg1);
  public final static native long ICaptureParameterFrameRateMaximumProxy_SWIGUpcast(long jarg1);
  /**
   * The frame rate maximum is read and set as an int code. listSupportedFrameRates returns a
   * native address to wrap, and isSupported tests a single code without building that list.
   */
  public final static native int ICaptureParameterFrameRateMaximumProxy_getFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
  public final static native void ICaptureParameterFrameRateMaximumProxy_setFrameRateMaximum(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterFrameRateMaximumProxy_listSupportedFrameRates(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_);
  public final static native boolean ICaptureParameterFrameRateMaximumProxy_isSupported(long jarg1, ICaptureParameterFrameRateMaximumProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterFrameRateMaximumProxy(long jarg1);
  public final static native int ICaptureProxy_getCaptureType(long jarg1, ICaptureProxy jarg1_);
  public final static native void delete_ICaptureProxy(long jarg1);
  public final static native long IImagePropertyExposureProxy_getExposure(long jarg1, IImagePropertyExposureProxy jarg1_);
  public final static native void delete_IImagePropertyExposureProxy(long jarg1);
  public final static native double IImagePropertyExposureCompensationProxy_getExposureValue(long jarg1, IImagePropertyExposureCompensationProxy jarg1_);
  public final static native void delete_IImagePropertyExposureCompensationProxy(long jarg1);
  public final static native long ICaptureParameterOpticalZoomProxy_SWIGUpcast(long jarg1);
  /**
   * getMagnification takes an int step argument and returns a double, while getNumberOfSteps and
   * getZoomStep report the step count and the current step as ints. setZoomStep also takes an int
   * step.
   */
  public final static native double ICaptureParameterOpticalZoomProxy_getMagnification(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
  public final static native int ICaptureParameterOpticalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
  public final static native int ICaptureParameterOpticalZoomProxy_getZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_);
  public final static native void ICaptureParameterOpticalZoomProxy_setZoomStep(long jarg1, ICaptureParameterOpticalZoomProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterOpticalZoomProxy(long jarg1);
  public final static native double IImagePropertyApertureProxy_getFocalNumber(long jarg1, IImagePropertyApertureProxy jarg1_);
  public final static native void delete_IImagePropertyApertureProxy(long jarg1);
  public final static native long ICaptureParameterVideoDigitalZoomProxy_SWIGUpcast(long jarg1);
  public final static native double ICaptureParameterVideoDigitalZoomProxy_getMagnification(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
  public final static native int ICaptureParameterVideoDigitalZoomProxy_getNumberOfSteps(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
  public final static native int ICaptureParameterVideoDigitalZoomProxy_getZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_);
  public final static native void ICaptureParameterVideoDigitalZoomProxy_setZoomStep(long jarg1, ICaptureParameterVideoDigitalZoomProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterVideoDigitalZoomProxy(long jarg1);
  public final static native long ICaptureParameterVideoResolutionProxy_SWIGUpcast(long jarg1);
  /**
   * Resolution follows the frame rate pattern: get and set an int code, list the supported codes
   * as a vector address, or test a single code with isSupported.
   */
  public final static native int ICaptureParameterVideoResolutionProxy_getResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
  public final static native void ICaptureParameterVideoResolutionProxy_setResolution(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterVideoResolutionProxy_listSupportedResolutions(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_);
  public final static native boolean ICaptureParameterVideoResolutionProxy_isSupported(long jarg1, ICaptureParameterVideoResolutionProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterVideoResolutionProxy(long jarg1);
  public final static native long ICaptureParameterVideoStreamModeProxy_SWIGUpcast(long jarg1);
  public final static native int ICaptureParameterVideoStreamModeProxy_getVideoStreamMode(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_);
  public final static native void ICaptureParameterVideoStreamModeProxy_setVideoStreamMode(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterVideoStreamModeProxy_listSupportedVideoStreamModes(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_);
  public final static native boolean ICaptureParameterVideoStreamModeProxy_isSupported(long jarg1, ICaptureParameterVideoStreamModeProxy jarg1_, int jarg2);
  public final static native void delete_ICaptureParameterVideoStreamModeProxy(long jarg1);
  public final static native int ICaptureParameterProxy_getType(long jarg1, ICaptureParameterProxy jarg1_);
  /**
   * These accessors turn a general capture parameter address into the address of one specific
   * subtype. The Java wrapper of the base type has no subtype methods, so a subtype's members can
   * only be reached from a base handle through them.
   */
  public final static native long ICaptureParameterProxy_GetCaptureParameterFrame(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_GetCaptureParameterFrameRateMaximum(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_GetCaptureParameterOpticalZoom(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_GetCaptureParameterVideoDigitalZoom(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_GetCaptureParameterVideoResolution(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native long ICaptureParameterProxy_GetCaptureParameterVideoStreamMode(long jarg1, ICaptureParameterProxy jarg1_);
  public final static native void delete_ICaptureParameterProxy(long jarg1);
  public final static native long ICaptureParameterFrameProxy_SWIGUpcast(long jarg1);
  public final static native long ICaptureParameterFrameProxy_getFrame(long jarg1, ICaptureParameterFrameProxy jarg1_);
  /**
   * setFrame takes a frame address plus its wrapper. createFrame builds a frame from an int frame
   * type code and returns its address.
   */
  public final static native void ICaptureParameterFrameProxy_setFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, long jarg2, IFrameProxy jarg2_);
  public final static native long ICaptureParameterFrameProxy_listAllFrameTypes(long jarg1, ICaptureParameterFrameProxy jarg1_);
  public final static native long ICaptureParameterFrameProxy_createFrame(long jarg1, ICaptureParameterFrameProxy jarg1_, int jarg2);
  public final static native long ICaptureParameterFrameProxy_estimatePanorama(long jarg1, ICaptureParameterFrameProxy jarg1_);
  public final static native void delete_ICaptureParameterFrameProxy(long jarg1);
  public final static native long IImagePropertyCameraSpecsProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyCameraSpecsProxy_getContractProperty(long jarg1, IImagePropertyCameraSpecsProxy jarg1_);
  public final static native void delete_IImagePropertyCameraSpecsProxy(long jarg1);
  public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getImagePropertyType(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
  public final static native long IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicCameraRelativeToTelescopeProxy jarg1_);
  public final static native void delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long jarg1);
  public final static native long IImageFormatJpegProxy_SWIGUpcast(long jarg1);
  public final static native double IImageFormatJpegProxy_getQuality(long jarg1, IImageFormatJpegProxy jarg1_);
  public final static native void IImageFormatJpegProxy_setQuality(long jarg1, IImageFormatJpegProxy jarg1_, double jarg2);
  public final static native void delete_IImageFormatJpegProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyIntrinsicDistortionProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicDistortionProxy jarg1_);
  public final static native void delete_IImagePropertyIntrinsicDistortionProxy(long jarg1);
  public final static native long ICameraFeatureVideoProxy_SWIGUpcast(long jarg1);
  /**
   * startVideo and changeVideo take the address of a capture parameter vector, so the parameters
   * are put into an ICaptureParameterVector before the call.
   */
  public final static native void ICameraFeatureVideoProxy_startVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void ICameraFeatureVideoProxy_changeVideo(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void ICameraFeatureVideoProxy_stopVideo(long jarg1, ICameraFeatureVideoProxy jarg1_);
  public final static native int ICameraFeatureVideoProxy_getVideoStreamingState(long jarg1, ICameraFeatureVideoProxy jarg1_);
  public final static native long ICameraFeatureVideoProxy_getCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_);
  /**
   * getCommunicator and setCommunicator exchange an address of the communicator proxy type
   * imported from the parent wrapped package.
   */
  public final static native void ICameraFeatureVideoProxy_setCommunicator(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, ICommunicatorProxy jarg2_);
  /**
   * Registration passes the listener's native peer address. Callbacks reach the Java object only
   * through the link set up by director_connect, so that object must stay reachable while it is
   * registered.
   */
  public final static native void ICameraFeatureVideoProxy_addVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_removeVideoStreamingUpdateListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IVideoStreamingUpdateListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_addStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureVideoProxy_removeStreamingStateChangedListener(long jarg1, ICameraFeatureVideoProxy jarg1_, long jarg2, IStreamingStateChangedListenerProxy jarg2_);
  /**
   * getImageCalibration takes two doubles and returns a native address to wrap.
   */
  public final static native long ICameraFeatureVideoProxy_getImageCalibration(long jarg1, ICameraFeatureVideoProxy jarg1_, double jarg2, double jarg3);
  public final static native void delete_ICameraFeatureVideoProxy(long jarg1);
  public final static native int ICameraSpecPropertyProxy_getCameraPropertyType(long jarg1, ICameraSpecPropertyProxy jarg1_);
  public final static native void delete_ICameraSpecPropertyProxy(long jarg1);
  public final static native long IImageCaptureParameterProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IImageCaptureParameterProxy(long jarg1);
  public final static native long IVideoCaptureParameterProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IVideoCaptureParameterProxy(long jarg1);
  public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getImagePropertyType(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
  public final static native long IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(long jarg1, IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy jarg1_);
  public final static native void delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long jarg1);
  public final static native long IImageCaptureProxy_SWIGUpcast(long jarg1);
  /**
   * getStream fills a caller-supplied byte array and returns an int. getStreamLength returns an
   * int length that a caller can use to size that array first.
   */
  public final static native int IImageCaptureProxy_getStream(long jarg1, IImageCaptureProxy jarg1_, byte[] jarg2);
  public final static native int IImageCaptureProxy_getStreamLength(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long IImageCaptureProxy_getTimeStamp(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long IImageCaptureProxy_getHeight(long jarg1, IImageCaptureProxy jarg1_);
  public final static native long IImageCaptureProxy_getWidth(long jarg1, IImageCaptureProxy jarg1_);
  public final static native int IImageCaptureProxy_getFormat(long jarg1, IImageCaptureProxy jarg1_);
  public final static native boolean IImageCaptureProxy_hasProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
  public final static native long IImageCaptureProxy_getProperty(long jarg1, IImageCaptureProxy jarg1_, int jarg2);
  /**
   * getIImageCapture takes a general ICaptureProxy address and returns an image capture address.
   * It goes in the opposite direction to IImageCaptureProxy_SWIGUpcast.
   */
  public final static native long IImageCaptureProxy_getIImageCapture(long jarg1, ICaptureProxy jarg1_);
  public final static native void delete_IImageCaptureProxy(long jarg1);
  public final static native long IImagePropertyJpegSettingsProxy_SWIGUpcast(long jarg1);
  public final static native double IImagePropertyJpegSettingsProxy_getQuality(long jarg1, IImagePropertyJpegSettingsProxy jarg1_);
  public final static native void delete_IImagePropertyJpegSettingsProxy(long jarg1);
  public final static native long IImagePropertyWhiteBalanceProxy_SWIGUpcast(long jarg1);
  public final static native int IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(long jarg1, IImagePropertyWhiteBalanceProxy jarg1_);
  public final static native void delete_IImagePropertyWhiteBalanceProxy(long jarg1);
  public final static native long IExposureManualProxy_SWIGUpcast(long jarg1);
  /**
   * Manual exposure is a double in milliseconds. getMinExposureMilliseconds and
   * getMaxExposureMilliseconds give bounds that a caller can check before calling setMilliseconds.
   */
  public final static native double IExposureManualProxy_getMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native void IExposureManualProxy_setMilliseconds(long jarg1, IExposureManualProxy jarg1_, double jarg2);
  public final static native double IExposureManualProxy_getMaxExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native double IExposureManualProxy_getMinExposureMilliseconds(long jarg1, IExposureManualProxy jarg1_);
  public final static native void delete_IExposureManualProxy(long jarg1);
  public final static native int IFrameProxy_getFrameType(long jarg1, IFrameProxy jarg1_);
  public final static native void delete_IFrameProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicImageProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyIntrinsicImageProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicImageProxy jarg1_);
  public final static native void delete_IImagePropertyIntrinsicImageProxy(long jarg1);
  public final static native int IImageFormatProxy_getFormatType(long jarg1, IImageFormatProxy jarg1_);
  public final static native void delete_IImageFormatProxy(long jarg1);
  /**
   * Camera features expose capture parameters by int type code. isSupported and
   * listSupportedCaptureParameterTypes let a caller find out which codes apply.
   */
  public final static native long ICameraFeatureProxy_getCaptureParameter(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
  public final static native boolean ICameraFeatureProxy_isSupported(long jarg1, ICameraFeatureProxy jarg1_, int jarg2);
  public final static native long ICameraFeatureProxy_listSupportedCaptureParameterTypes(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native int ICameraFeatureProxy_getFeatureType(long jarg1, ICameraFeatureProxy jarg1_);
  /**
   * These four accessors convert a general feature address into the image, video, panorama or
   * focus feature address, the same downcast pattern used for capture parameters.
   */
  public final static native long ICameraFeatureProxy_GetCameraFeatureImage(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_GetCameraFeatureVideo(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_GetCameraFeaturePanorama(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native long ICameraFeatureProxy_GetCameraFeatureFocus(long jarg1, ICameraFeatureProxy jarg1_);
  public final static native void delete_ICameraFeatureProxy(long jarg1);
  public final static native long IImagePropertyIntrinsicProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyIntrinsicProxy_getContractProperty(long jarg1, IImagePropertyIntrinsicProxy jarg1_);
  public final static native void delete_IImagePropertyIntrinsicProxy(long jarg1);
  public final static native long ICameraFeatureFocusProxy_SWIGUpcast(long jarg1);
  /**
   * focusToPixel takes three doubles and focusToDistance takes one. canFocusToPixel is a separate
   * boolean query.
   */
  public final static native void ICameraFeatureFocusProxy_focusToPixel(long jarg1, ICameraFeatureFocusProxy jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void ICameraFeatureFocusProxy_focusToDistance(long jarg1, ICameraFeatureFocusProxy jarg1_, double jarg2);
  public final static native boolean ICameraFeatureFocusProxy_canFocusToPixel(long jarg1, ICameraFeatureFocusProxy jarg1_);
  public final static native int ICameraFeatureFocusProxy_getCurrentFocusState(long jarg1, ICameraFeatureFocusProxy jarg1_);
  /**
   * Focus listeners register the same way as video listeners: the peer address is passed, and the
   * Java object behind it must stay reachable while it is registered.
   */
  public final static native void ICameraFeatureFocusProxy_addFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);
  public final static native void ICameraFeatureFocusProxy_removeFocusStateChangedListener(long jarg1, ICameraFeatureFocusProxy jarg1_, long jarg2, IFocusStateChangedListenerProxy jarg2_);
  public final static native void delete_ICameraFeatureFocusProxy(long jarg1);
  /**
   * The seven accessors from here downcast a general property address into a specific property
   * type, and getImagePropertyType returns the property's int type code.
   */
  public final static native long IImagePropertyProxy_getImagePropertyCameraSpecs(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyIntrinsic(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyIntrinsicDistortion(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyIntrinsicImage(long jarg1, IImagePropertyProxy jarg1_);
  public final static native long IImagePropertyProxy_getImagePropertyWhiteBalance(long jarg1, IImagePropertyProxy jarg1_);
  public final static native int IImagePropertyProxy_getImagePropertyType(long jarg1, IImagePropertyProxy jarg1_);
  public final static native void delete_IImagePropertyProxy(long jarg1);
  public final static native long IExposureAutomaticProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IExposureAutomaticProxy(long jarg1);
  public final static native int IExposureProxy_getExposureType(long jarg1, IExposureProxy jarg1_);
  public final static native void delete_IExposureProxy(long jarg1);
  public final static native long IPanoramicCaptureParameterProxy_SWIGUpcast(long jarg1);
  public final static native void delete_IPanoramicCaptureParameterProxy(long jarg1);
  public final static native long IImagePropertyApertureProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExposureCompensationProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyExposureProxy_SWIGUpcast(long jarg1);
  public final static native long IImagePropertyCaptureProxy_SWIGUpcast(long jarg1);
  public final static native long ICameraFeatureImageProxy_SWIGUpcast(long jarg1);
  public final static native long ICameraFeaturePanoramaProxy_SWIGUpcast(long jarg1);
  /**
   * listSupportedPropertyTypes returns a native address that the caller wraps.
   */
  public final static native long ImagePropertyContainerProxy_listSupportedPropertyTypes(long jarg1, ImagePropertyContainerProxy jarg1_);
  public final static native void delete_ICameraFeatureImageProxy(long jarg1);
  /**
   * captureImage has two overloads, told apart by suffix. The _SWIG_0 form takes no parameters,
   * and the _SWIG_1 form takes an ICaptureParameterVector address.
   */
  public final static native long ICameraFeatureImageProxy_captureImage__SWIG_0(long jarg1, ICameraFeatureImageProxy jarg1_);
  public final static native long ICameraFeatureImageProxy_captureImage__SWIG_1(long jarg1, ICameraFeatureImageProxy jarg1_, long jarg2, ICaptureParameterVector jarg2_);
  public final static native void delete_ICameraFeaturePanoramaProxy(long jarg1);
  /**
   * Panorama control is split into start, which takes a panoramic parameter vector, and resume,
   * suspend and stop, which take only the feature address.
   */
  public final static native void ICameraFeaturePanoramaProxy_startPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_, long jarg2, IPanoramicCaptureParameterVector jarg2_);
  public final static native void ICameraFeaturePanoramaProxy_resumePanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
  public final static native void ICameraFeaturePanoramaProxy_suspendPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
  public final static native void ICameraFeaturePanoramaProxy_stopPanorama(long jarg1, ICameraFeaturePanoramaProxy jarg1_);
  /**
   * ImagePropertyContainerProxy is the only property holder with a new_ constructor. Java can
   * build a container, fill it with addProperty and query it by int type code with hasProperty and
   * getProperty.
   */
  public final static native long new_ImagePropertyContainerProxy();
  public final static native long ImagePropertyContainerProxy_getProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
  public final static native void ImagePropertyContainerProxy_addProperty(long jarg1, ImagePropertyContainerProxy jarg1_, long jarg2, IImagePropertyProxy jarg2_);
  public final static native boolean ImagePropertyContainerProxy_hasProperty(long jarg1, ImagePropertyContainerProxy jarg1_, int jarg2);
  public final static native void delete_ImagePropertyContainerProxy(long jarg1);
  /**
   * Called from native code when a connected listener's native method fires. evt is the raw event
   * address; it is wrapped here with the ownership flag false, so the Java event object does not
   * free native memory that the native side manages.
   */
  public static void SwigDirector_IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(IVideoStreamingUpdateListenerProxy self, long evt) {
    self.videoStreamigUpdate(new VideoStreamingUpdateEventProxy(evt, false));
  }

  /**
   * The focus counterpart of the video dispatch method: the event address is wrapped in the same
   * non-owning way before it reaches the Java listener's focusStateChanged.
   */
  public static void SwigDirector_IFocusStateChangedListenerProxy_focusStateChanged(IFocusStateChangedListenerProxy self, long evt) {
    self.focusStateChanged(new FocusStateChangedEventProxy(evt, false));
  }

  /**
   * Native setup for the module. In this kind of director binding it records the dispatch methods
   * above so that native code can call them when a listener fires.
   */
  private final static native void swig_module_init();
  static {
    // Runs once, when the class is initialized, so the native setup happens before any other
    // method of this class is used. The native library must already be loaded by then, because
    // calling an unlinked native method throws UnsatisfiedLinkError.
    WelvavexSsiVisionJNI.swig_module_init();
  }
}
