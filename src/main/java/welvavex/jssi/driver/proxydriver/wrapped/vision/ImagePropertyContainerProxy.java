/*
 * Wraps a native container of image properties keyed by property type. Java code can create an
 * owned container, list which types it supports, and check for, fetch and add properties. A
 * fetched base property can be passed to the static getters of the image-property handle to reach
 * its specific kind.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagePropertyContainerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ImagePropertyContainerProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(ImagePropertyContainerProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native container only when this handle owns it, then zeroes the address so
     * repeated calls do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_ImagePropertyContainerProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object other) {
        return other instanceof ImagePropertyContainerProxy && ((ImagePropertyContainerProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public ImagePropertyContainerProxy() {
        this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy(), true);
    }

    /**
     * Returns a vector that owns its native storage, which its own delete or finalize frees.
     */
    public ImagePropertyTypeVector listSupportedPropertyTypes() {
        return new ImagePropertyTypeVector(WelvavexSsiVisionJNI.ImagePropertyContainerProxy_listSupportedPropertyTypes(this.swigCPtr, this), true);
    }

    /**
     * Passes the type's integer code. A null type throws NullPointerException before reaching
     * native code.
     */
    public boolean hasProperty(ImagePropertyTypeProxy propertyType) {
        return WelvavexSsiVisionJNI.ImagePropertyContainerProxy_hasProperty(this.swigCPtr, this, propertyType.swigValue());
    }

    /**
     * Returns a base handle without ownership, or null for address 0.
     */
    public IImagePropertyProxy getProperty(ImagePropertyTypeProxy propertyType) {
        long cPtr = WelvavexSsiVisionJNI.ImagePropertyContainerProxy_getProperty(this.swigCPtr, this, propertyType.swigValue());
        return cPtr == 0L ? null : new IImagePropertyProxy(cPtr, false);
    }

    /**
     * Passes the property's native address; a null property becomes address 0.
     */
    public void addProperty(IImagePropertyProxy property) {
        WelvavexSsiVisionJNI.ImagePropertyContainerProxy_addProperty(this.swigCPtr, this, IImagePropertyProxy.getCPtr(property), property);
    }
}
