/*
 * Adds a white-balance type query to the image-property handle and keeps its own native address
 * alongside the base one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyWhiteBalanceProxy extends IImagePropertyProxy {
    private long swigCPtr;

    /**
     * The native upcast turns the derived address into the base address that the parent stores.
     * This class keeps the original address for its own calls, since the two may differ.
     */
    public IImagePropertyWhiteBalanceProxy(long swigCPtr, boolean swigCMemOwn) {
        super(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_SWIGUpcast(swigCPtr), swigCMemOwn);
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(IImagePropertyWhiteBalanceProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Clears the shared ownership flag before calling the derived deleter, so the parent's delete
     * that follows only zeroes its own address.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IImagePropertyWhiteBalanceProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object other) {
        return other instanceof IImagePropertyWhiteBalanceProxy && ((IImagePropertyWhiteBalanceProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    public WhiteBalanceTypeProxy getWhiteBalanceType() {
        return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(this.swigCPtr, this));
    }
}
