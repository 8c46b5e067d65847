/*
 * Wraps a native list of position rates by its address and stores each PositionRateProxy as its
 * integer code. The no-argument constructor creates and owns a new native list, which delete() or
 * finalize() frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningRateVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected PositioningRateVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(PositioningRateVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * The method is synchronized, and it clears ownership and zeroes the address before returning,
     * so an explicit delete() and the one from finalize() free the list at most once between them.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_PositioningRateVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof PositioningRateVector) {
            PositioningRateVector other = (PositioningRateVector)o;
            return (other.swigCPtr == this.swigCPtr);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.PositioningRateVector_size(swigCPtr, this);
    }

    public void add(PositionRateProxy v) {
        WelvavexSsiGnssJNI.PositioningRateVector_add(swigCPtr, this, v.swigValue());
    }

    public PositionRateProxy get(int loc) {
        // Each element is decoded through swigToEnum(), so a code that matches none of the three
        // rate constants throws IllegalArgumentException.
        return PositionRateProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningRateVector_get(swigCPtr, this, loc));
    }

    public PositioningRateVector() {
        this(WelvavexSsiGnssJNI.new_PositioningRateVector(), true);
    }

}
