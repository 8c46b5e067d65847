/*
 * Exposes a native horizontal-angle offset as a setter and getter, both forwarding swigCPtr to
 * WelvavexSsiTotalStationJNI. The wrapper is reached through getSsiHorizontalAngleAdjustment. It
 * frees its native object only if it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiHorizontalAngleAdjustmentProxy extends ISsiInterfaceProxy {
    private long swigCPtr;

    protected ISsiHorizontalAngleAdjustmentProxy(long cPtr, boolean cMemoryOwn)
    {
        super(WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
        // Keeps the original address; the base class holds the upcast one.
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(ISsiHorizontalAngleAdjustmentProxy instance)
    {
        return (instance == null) ? 0 : instance.swigCPtr;
    }

    protected void finalize()
    {
        this.delete();
    }

    public synchronized void delete()
    {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                // The flag is cleared before the native delete, so repeated delete calls free at
                // most once.
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_ISsiHorizontalAngleAdjustmentProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public boolean equals(Object o) {
        // Wrappers around the same native address are equal. The hash keeps only the low 32 bits
        // of the address, so 0x100000010 hashes to 16.
        return ((o instanceof ISsiHorizontalAngleAdjustmentProxy)) && (((ISsiHorizontalAngleAdjustmentProxy)o).swigCPtr == this.swigCPtr);
    }

    public int hashCode()
    {
        return (int)this.swigCPtr;
    }

    public void setHorizontalAngleOffset(double horizontalOffd) {
        // The value is forwarded unchanged, with no range check on the Java side.
        WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_setHorizontalAngleOffset(this.swigCPtr, this, horizontalOffd);
    }

    public double getHorizontalAngleOffset() {
        return WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getHorizontalAngleOffset(this.swigCPtr, this);
    }

    public static ISsiHorizontalAngleAdjustmentProxy getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy iface) {
        long cPtr = WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getSsiHorizontalAngleAdjustment(ISsiInterfaceProxy.getCPtr(iface), iface);
        // A zero address from the lookup gives null; otherwise the wrapper does not own the
        // object.
        return cPtr == 0 ? null : new ISsiHorizontalAngleAdjustmentProxy(cPtr, false);
    }
}
