/*
 * Wraps a native list of video capture parameters, so Java code can create a list, append
 * parameter handles, read its size and fetch elements by index. Only lists built with the
 * no-argument constructor own their storage. Fetched elements are views without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    protected IVideoCaptureParameterVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(IVideoCaptureParameterVector vector) {
        return vector == null ? 0L : vector.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Frees the native list only when this handle owns it, then zeroes the address so a second
     * call or the finalizer does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IVideoCaptureParameterVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public boolean equals(Object other) {
        return other instanceof IVideoCaptureParameterVector && ((IVideoCaptureParameterVector)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiVisionJNI.IVideoCaptureParameterVector_size(this.swigCPtr, this);
    }

    /**
     * Sends the element's native address; getCPtr turns a null element into address 0.
     */
    public void add(IVideoCaptureParameterProxy proxy) {
        WelvavexSsiVisionJNI.IVideoCaptureParameterVector_add(this.swigCPtr, this, IVideoCaptureParameterProxy.getCPtr(proxy), proxy);
    }

    /**
     * Wraps the native element without ownership and returns null for address 0.
     */
    public IVideoCaptureParameterProxy get(int index) {
        long cPtr = WelvavexSsiVisionJNI.IVideoCaptureParameterVector_get(this.swigCPtr, this, index);
        return cPtr == 0L ? null : new IVideoCaptureParameterProxy(cPtr, false);
    }

    /**
     * Allocates a new native list and takes ownership of it.
     */
    public IVideoCaptureParameterVector() {
        this(WelvavexSsiVisionJNI.new_IVideoCaptureParameterVector(), true);
    }
}
