/*
 * Java handle to a native list of interface types. Each entry is stored as its integer code and
 * mapped back to a constant on read. The no-argument constructor owns its list, and delete
 * releases it once before zeroing the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SsiInterfaceTypeVector {
	protected boolean swigCMemOwn;
    private long swigCPtr;
    
	public SsiInterfaceTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }
    
    public static long getCPtr(SsiInterfaceTypeVector obj) {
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
                WelvavexSsiCommonJNI.delete_SsiInterfaceTypeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }
    
    public boolean equals(Object o) {
        return o instanceof SsiInterfaceTypeVector && ((SsiInterfaceTypeVector)o).swigCPtr == this.swigCPtr;
    }
    
    public int hashCode() {
        return (int)this.swigCPtr;
    }
    
    public long size() {
    	return WelvavexSsiCommonJNI.SsiInterfaceTypeVector_size(this.swigCPtr, this);
    }
    
    public void add(SsiInterfaceTypeProxy value) {
    	// A null value throws NullPointerException here, before any native call.
    	WelvavexSsiCommonJNI.SsiInterfaceTypeVector_add(this.swigCPtr, this, value.swigValue());
    }
    
    public SsiInterfaceTypeProxy get(int i) {
    	// A stored code with no matching constant makes swigToEnum throw IllegalArgumentException.
    	return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SsiInterfaceTypeVector_get(this.swigCPtr, this, i));
    }
    
    public SsiInterfaceTypeVector() {
    	this(WelvavexSsiCommonJNI.new_SsiInterfaceTypeVector(), true);
    }
}
