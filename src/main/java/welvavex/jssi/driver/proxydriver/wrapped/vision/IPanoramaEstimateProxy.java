/*
 * Holds a native panorama-progress object and reads its counts of completed and remaining images
 * through native calls on the stored address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramaEstimateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IPanoramaEstimateProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(IPanoramaEstimateProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }



    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native object only if this handle owns it, then zeroes the address so repeated
     * calls and the finalizer do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IPanoramaEstimateProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Equality and hash follow the wrapped native address, so two handles to one object compare
     * equal.
     */
    public boolean equals(Object other) {
        return other instanceof IPanoramaEstimateProxy && ((IPanoramaEstimateProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public int getImagesCompleted() {
        return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_getImagesCompleted(this.swigCPtr, this);
    }

    public int etImagesRemaining() {
        return WelvavexSsiVisionJNI.IPanoramaEstimateProxy_etImagesRemaining(this.swigCPtr, this);
    }
}
