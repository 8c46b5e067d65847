/*
 * Wraps a native observation-update object by its address and frees it through the JNI layer only
 * when this wrapper owns it. It is built from an observation container, whose contents can be read
 * back as a wrapper that does not own them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningObservationUpdateProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected PositioningObservationUpdateProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null, the same address that delete() treats as already freed.
     */
    protected static long getCPtr(PositioningObservationUpdateProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Frees the native object only if this wrapper owns it, then zeroes the address, so any later
     * call, including the one from finalize(), does nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_PositioningObservationUpdateProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof PositioningObservationUpdateProxy) {
            PositioningObservationUpdateProxy other = (PositioningObservationUpdateProxy)o;
            return (other.swigCPtr == this.swigCPtr);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public PositioningObservationUpdateProxy(GNSSObservationContainerProxy observations) {
        this(WelvavexSsiGnssJNI.new_PositioningObservationUpdateProxy(GNSSObservationContainerProxy.getCPtr(observations), observations), true);
    }

    public GNSSObservationContainerProxy getObservations() {
        // The returned wrapper is created with ownership false, so its delete() only clears its
        // own address and never frees the container.
        return new GNSSObservationContainerProxy(WelvavexSsiGnssJNI.PositioningObservationUpdateProxy_getObservations(swigCPtr, this), false);
    }

}
