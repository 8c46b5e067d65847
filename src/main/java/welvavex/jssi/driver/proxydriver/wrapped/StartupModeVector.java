/*
 * Java handle to a native list of startup modes kept as integer codes: add sends a constant's
 * swigValue, and get turns the stored code back into a constant. The no-argument constructor owns
 * the list, which delete or finalize releases once before zeroing the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class StartupModeVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public StartupModeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
	}

	public static long getCPtr(StartupModeVector obj) {
        return (obj == null) ? 0L : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        // Once the pointer is 0, later calls, including finalize after an explicit delete, do
        // nothing.
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_StartupModeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }
    
    public boolean equals(Object o) {
        return o instanceof StartupModeVector && ((StartupModeVector)o).swigCPtr == this.swigCPtr;
    }
    
    public int hashCode() {
        return (int)this.swigCPtr;
    }
    
    public long size() {
    	return WelvavexSsiCommonJNI.StartupModeVector_size(this.swigCPtr, this);
    }
    
    public void add(StartupModeProxy value) {
    	WelvavexSsiCommonJNI.StartupModeVector_add(this.swigCPtr, this, value.swigValue());
    }
    
    public StartupModeProxy get(int i) {
    	// A stored code with no matching constant makes swigToEnum throw IllegalArgumentException.
    	return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.StartupModeVector_get(this.swigCPtr, this, i));
    }
    
    public StartupModeVector() {
    	this(WelvavexSsiCommonJNI.new_StartupModeVector(), true);
    }

	
}
