/*
 * Wraps a native list of positioning-parameter kinds by its address, passing elements across as
 * integer codes. add() sends a constant's swigValue(), and get() turns the returned code back into
 * a constant through swigToEnum(), so both sides must agree on the numbering in
 * PositioningParameterTypeProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningParameterTypeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected PositioningParameterTypeVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(PositioningParameterTypeVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_PositioningParameterTypeVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof PositioningParameterTypeVector) {
            PositioningParameterTypeVector other = (PositioningParameterTypeVector)o;
            return (other.swigCPtr == this.swigCPtr);
        }
        else {
            return false;
        }
    }

    /**
     * Truncates the address to an int; wrappers that are equal share an address, so they always
     * hash alike.
     */
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiGnssJNI.PositioningParameterTypeVector_size(swigCPtr, this);
    }

    public void add(PositioningParameterTypeProxy v) {
        // A null argument throws NullPointerException here, before the native call is made.
        WelvavexSsiGnssJNI.PositioningParameterTypeVector_add(swigCPtr, this, v.swigValue());
    }

    public PositioningParameterTypeProxy get(int loc) {
        // A code the enum class does not know makes swigToEnum() throw IllegalArgumentException
        // rather than return null.
        return PositioningParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.PositioningParameterTypeVector_get(swigCPtr, this, loc));
    }

    public PositioningParameterTypeVector() {
        this(WelvavexSsiGnssJNI.new_PositioningParameterTypeVector(), true);
    }

}
