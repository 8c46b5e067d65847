/*
 * Wraps a native image-property object in a Java handle that holds its address and an ownership
 * flag. Instance methods pass the stored address to the native library. The static getters take a
 * base handle and ask the native side for a more specific view of the same property, such as
 * intrinsic, extrinsic or white-balance data, and wrap any nonzero result in a typed proxy. Only a
 * handle that owns its object frees it, and at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyProxy {
    /**
     * True when this handle must free the native object. Subclasses clear this same protected flag
     * before their own native delete, so this class's delete then skips its deleter and the object
     * is not freed twice.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IImagePropertyProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    /**
     * Returns 0 for a null handle, so a null argument reaches native calls as address 0.
     */
    public static long getCPtr(IImagePropertyProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native object only when this handle owns it, then zeroes the address so any later
     * call, including the one from finalize, does nothing. It is synchronized so an explicit call
     * and the finalizer cannot both pass the check.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImagePropertyProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Two handles are equal when they wrap the same native address, even if they are distinct Java
     * objects. hashCode keeps the low 32 bits of that address, which keeps it consistent with
     * equals.
     */
    public boolean equals(Object other) {
        return other instanceof IImagePropertyProxy && ((IImagePropertyProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public ImagePropertyTypeProxy getImagePropertyType() {
        return ImagePropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyType(this.swigCPtr, this));
    }

    /**
     * Returns a view without ownership, so deleting it never frees the property. Returns null when
     * the native side gives back address 0. The static getters below follow the same pattern.
     */
    public static IImagePropertyCameraSpecsProxy getImagePropertyCameraSpecs(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyCameraSpecs(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyCameraSpecsProxy(cPtr, false);
    }



    public static IImagePropertyExtrinsicCameraRelativeToTelescopeProxy getImagePropertyExtrinsicCameraRelativeToTelescope(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyExtrinsicCameraRelativeToTelescope(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(cPtr, false);
    }



    public static IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy getImagePropertyExtrinsicTelescopeRelativeToInstrument(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyExtrinsicTelescopeRelativeToInstrument(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(cPtr, false);
    }



    public static IImagePropertyIntrinsicProxy getImagePropertyIntrinsic(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyIntrinsic(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyIntrinsicProxy(cPtr, false);
    }



    public static IImagePropertyIntrinsicDistortionProxy getImagePropertyIntrinsicDistortion(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyIntrinsicDistortion(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyIntrinsicDistortionProxy(cPtr, false);
    }



    public static IImagePropertyIntrinsicImageProxy getImagePropertyIntrinsicImage(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyIntrinsicImage(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyIntrinsicImageProxy(cPtr, false);
    }



    public static IImagePropertyWhiteBalanceProxy getImagePropertyWhiteBalance(IImagePropertyProxy proxy) {
        long cPtr = WelvavexSsiVisionJNI.IImagePropertyProxy_getImagePropertyWhiteBalance(getCPtr(proxy), proxy);
        return cPtr == 0L ? null : new IImagePropertyWhiteBalanceProxy(cPtr, false);
    }

}
