/*
 * Wraps a native exception object held as a long pointer, and forwards what, getErrorCode and
 * getOperationDescirption to WelvavexSsiCommonJNI. Wrappers built from values or by copy own the
 * native object; the pointer constructor owns it only if told to. delete, or finalize, hands an
 * owned object to the native delete call once and then zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SsiExceptionProxy {
	protected boolean swigCMemOwn;
    private long swigCPtr;
    
    public SsiExceptionProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }
    
    public static long getCPtr(SsiExceptionProxy obj) {
        // Null maps to pointer 0, which is also what a deleted wrapper holds.
        return (obj == null) ? 0L : obj.swigCPtr;
    }

    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    /**
     * Repeat calls do nothing, since the pointer is 0 after the first; a wrapper that does not own
     * its object just forgets the pointer.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_SsiExceptionProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }
    }
    
	@Override
    public boolean equals(Object o) {
        return o instanceof SsiExceptionProxy && ((SsiExceptionProxy)o).swigCPtr == this.swigCPtr;
    }
    
    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so distinct pointers may share a hash, but equal
        // pointers always do, matching equals.
        return (int)this.swigCPtr;
    }

	public SsiExceptionProxy(String exception, int EC) {
		this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_0(exception, EC), true);
	}

	public SsiExceptionProxy(String exception, String function, int EC) {
		this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_1(exception, function, EC), true);
	}
	
	public SsiExceptionProxy(SsiExceptionProxy o) {
		// A null source passes pointer 0 to the native copy call.
		this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_2(SsiExceptionProxy.getCPtr(o), o), true);
	}
	
	public String what() {
		return WelvavexSsiCommonJNI.SsiExceptionProxy_what(this.swigCPtr, this);
	}
	
	public int getErrorCode() {
		return WelvavexSsiCommonJNI.SsiExceptionProxy_getErrorCode(this.swigCPtr, this);
	}
	
	public String getOperationDescirption() {
		return WelvavexSsiCommonJNI.SsiExceptionProxy_getOperationDescirption(this.swigCPtr, this);
	}
}
