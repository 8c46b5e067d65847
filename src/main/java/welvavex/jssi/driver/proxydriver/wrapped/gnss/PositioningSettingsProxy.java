/*
 * Wraps a native settings object that collects positioning parameters: add() hands it a
 * parameter's native address, and getParameters() exposes the collected list. The no-argument
 * constructor creates and owns the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PositioningSettingsProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected PositioningSettingsProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(PositioningSettingsProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_PositioningSettingsProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof PositioningSettingsProxy) {
            PositioningSettingsProxy other = (PositioningSettingsProxy)o;
            return (other.swigCPtr == this.swigCPtr);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public PositioningSettingsProxy() {
        this(WelvavexSsiGnssJNI.new_PositioningSettingsProxy(), true);
    }

    public IPositioningParameterVector getParameters() {
        // The vector wrapper is created without ownership, so its delete() only clears its own
        // address and never frees the list.
        return new IPositioningParameterVector(WelvavexSsiGnssJNI.PositioningSettingsProxy_getParameters(swigCPtr, this), false);
    }

    public void add(IPositioningParameterProxy param) {
        // The parameter object is passed along with its address, which keeps it reachable while
        // the native call runs; a null param gives address 0 from getCPtr().
        WelvavexSsiGnssJNI.PositioningSettingsProxy_add(swigCPtr, this, IPositioningParameterProxy.getCPtr(param), param);
    }

}
