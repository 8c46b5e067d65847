/*
 * A typed handle for a panoramic capture parameter, layered on the capture-parameter base handle
 * and managing only its own native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IPanoramicCaptureParameterProxy extends ICaptureParameterProxy {
    private long swigCPtr;

    /**
     * This constructor is protected, so classes in the package such as the parameter vector wrap
     * native addresses with it. The parent receives the upcast address, and this class keeps the
     * original.
     */
    protected IPanoramicCaptureParameterProxy(long swigCPtr, boolean swigCMemOwn) {
        super(WelvavexSsiVisionJNI.IPanoramicCaptureParameterProxy_SWIGUpcast(swigCPtr), swigCMemOwn);
        this.swigCPtr = swigCPtr;
    }

    protected static long getCPtr(IPanoramicCaptureParameterProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Clears the shared ownership flag before the derived native delete, then lets the parent run
     * its delete with the flag already false.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IPanoramicCaptureParameterProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object other) {
        return other instanceof IPanoramicCaptureParameterProxy && ((IPanoramicCaptureParameterProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
