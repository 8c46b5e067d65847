/*
 * A typed handle for a video capture parameter, layered on the capture-parameter base handle and
 * managing only its own native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoCaptureParameterProxy extends ICaptureParameterProxy {
    private long swigCPtr;

    /**
     * This constructor is protected, so package classes such as the video parameter vector can
     * wrap addresses. The parent gets the upcast address, and this class keeps the original.
     */
    protected IVideoCaptureParameterProxy(long swigCPtr, boolean swigCMemOwn) {
        super(WelvavexSsiVisionJNI.IVideoCaptureParameterProxy_SWIGUpcast(swigCPtr), swigCMemOwn);
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(IVideoCaptureParameterProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Clears the shared ownership flag before calling the derived native deleter, so the parent's
     * delete runs with the flag already false.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IVideoCaptureParameterProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object other) {
        return other instanceof IVideoCaptureParameterProxy && ((IVideoCaptureParameterProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
