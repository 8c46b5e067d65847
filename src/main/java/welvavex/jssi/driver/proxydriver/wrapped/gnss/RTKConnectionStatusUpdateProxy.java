/*
 * Wraps a native update that carries an RTK connection status, which crosses the boundary as the
 * integer code of a GPRSNtripStartStatusProxy constant. The constructor sends that code in, and
 * getStatus() maps the returned code back to a constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTKConnectionStatusUpdateProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    protected RTKConnectionStatusUpdateProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(RTKConnectionStatusUpdateProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTKConnectionStatusUpdateProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof RTKConnectionStatusUpdateProxy) {
            RTKConnectionStatusUpdateProxy other = (RTKConnectionStatusUpdateProxy)o;
            return (other.swigCPtr == this.swigCPtr);
        }
        else {
            return false;
        }
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public RTKConnectionStatusUpdateProxy(GPRSNtripStartStatusProxy status) {
        // status.swigValue() throws NullPointerException for a null status before any native
        // object is made.
        this(WelvavexSsiGnssJNI.new_RTKConnectionStatusUpdateProxy(status.swigValue()), true);
    }

    public GPRSNtripStartStatusProxy getStatus() {
        // An unknown returned code makes swigToEnum() throw IllegalArgumentException.
        return GPRSNtripStartStatusProxy.swigToEnum(WelvavexSsiGnssJNI.RTKConnectionStatusUpdateProxy_getStatus(swigCPtr, this));
    }

}
