/*
 * Gives Java access to the native vision interface: it lists cameras, checks for and fetches a
 * camera by its information constant, and creates frame decoders. A handle comes from a general
 * interface handle through the static getSsiVision, which returns null when the native call yields
 * address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiVisionProxy extends ISsiInterfaceProxy {
    private long swigCPtr;

    /**
     * The native upcast gives the base interface address, which the parent stores. This class
     * keeps the original vision address for its own calls.
     */
    public ISsiVisionProxy(long swigCPtr, boolean swigCMemOwn) {
        super(WelvavexSsiVisionJNI.ISsiVisionProxy_SWIGUpcast(swigCPtr), swigCMemOwn);
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(ISsiVisionProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_ISsiVisionProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object other) {
        return other instanceof ISsiVisionProxy && ((ISsiVisionProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * The returned vector owns its native storage (ownership true), so deleting or finalizing it
     * frees that storage.
     */
    public CameraInformationVector listAvailableCameras() {
        return new CameraInformationVector(WelvavexSsiVisionJNI.ISsiVisionProxy_listAvailableCameras(this.swigCPtr, this), true);
    }

    /**
     * Passes the constant's integer value. A null camera throws NullPointerException before any
     * native call.
     */
    public boolean hasCamera(CameraInformationProxy camera) {
        return WelvavexSsiVisionJNI.ISsiVisionProxy_hasCamera(this.swigCPtr, this, camera.swigValue());
    }

    /**
     * The camera handle does not own its native object, so deleting it leaves the camera in place.
     * Returns null when the native side gives back 0.
     */
    public ICameraProxy getCamera(CameraInformationProxy camera) {
        long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getCamera(this.swigCPtr, this, camera.swigValue());
        return cPtr == 0L ? null : new ICameraProxy(cPtr, false);
    }

    /**
     * Unlike getCamera, this wraps the decoder as owned, so its delete or finalize frees the
     * native decoder.
     */
    public IFrameDecoderProxy CreateFrameDecoder(FrameDecoderTypeProxy decoderType) {
        long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_CreateFrameDecoder(this.swigCPtr, this, decoderType.swigValue());
        return cPtr == 0L ? null : new IFrameDecoderProxy(cPtr, true);
    }

    public static ISsiVisionProxy getSsiVision(ISsiInterfaceProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.ISsiVisionProxy_getSsiVision(ISsiInterfaceProxy.getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new ISsiVisionProxy(cPtr, false);
    }



}
