/*
 * Wraps a native event that carries one streaming state. The state goes in as its integer code and
 * is read back as a StreamingStateProxy constant. The state constructor owns the event, while a
 * wrapper built from a raw pointer owns it only if told to; delete releases an owned event once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class StreamingStateChangedEventProxy {
	 
	protected boolean swigCMemOwn;
    private long swigCPtr;
    
    public StreamingStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }
    
    public static long getCPtr(StreamingStateChangedEventProxy obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_StreamingStateChangedEventProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }
    
	public boolean equals(Object o) {
        return o instanceof StreamingStateChangedEventProxy && ((StreamingStateChangedEventProxy)o).swigCPtr == this.swigCPtr;
    }
    
    public int hashCode() {
        return (int)this.swigCPtr;
    }
	
	public StreamingStateChangedEventProxy(StreamingStateProxy state) { 
        // A null state throws NullPointerException before the native call.
        this(WelvavexSsiCommonJNI.new_StreamingStateChangedEventProxy(state.swigValue()), true);
    }
	
	public StreamingStateProxy getStreamingState() {
		// A code outside the four known states makes swigToEnum throw IllegalArgumentException.
		return StreamingStateProxy.swigToEnum(WelvavexSsiCommonJNI.StreamingStateChangedEventProxy_getStreamingState(this.swigCPtr, this));
	}
}
