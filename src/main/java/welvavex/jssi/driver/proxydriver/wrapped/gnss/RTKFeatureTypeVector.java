/*
 * Wraps a native list of RTK feature kinds by its address; elements go in through add() as
 * RTKFeatureTypeProxy codes and come back from get() as constants. The no-argument constructor
 * creates and owns the native list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKFeatureTypeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected RTKFeatureTypeVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(RTKFeatureTypeVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTKFeatureTypeVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Compares native addresses, so two wrappers around the same list are equal even when only one
     * of them owns it.
     */
    public boolean equals(Object o) {
        if (o instanceof RTKFeatureTypeVector) {
            RTKFeatureTypeVector other = (RTKFeatureTypeVector)o;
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
        return WelvavexSsiGnssJNI.RTKFeatureTypeVector_size(swigCPtr, this);
    }

    public void add(RTKFeatureTypeProxy v) {
        // Passing null throws NullPointerException before the native call.
        WelvavexSsiGnssJNI.RTKFeatureTypeVector_add(swigCPtr, this, v.swigValue());
    }

    public RTKFeatureTypeProxy get(int loc) {
        return RTKFeatureTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RTKFeatureTypeVector_get(swigCPtr, this, loc));
    }

    public RTKFeatureTypeVector() {
        this(WelvavexSsiGnssJNI.new_RTKFeatureTypeVector(), true);
    }

}
