/*
 * Java handle to a native list of log parameter kinds. Elements are stored natively as integer
 * codes: add sends swigValue(), and get converts the returned code back through swigToEnum. The
 * no-argument constructor creates and owns the native list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogParameterTypeVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogParameterTypeVector(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogParameterTypeVector obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogParameterTypeVector(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogParameterTypeVector && ((LogParameterTypeVector)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.LogParameterTypeVector_size(this.swigCPtr, this);
	}

	public void add(LogParameterTypeProxy value) {
		// A null value throws NullPointerException before the native list changes.
		WelvavexSsiGnssJNI.LogParameterTypeVector_add(this.swigCPtr, this, value.swigValue());
	}

	public LogParameterTypeProxy get(int index) {
		// If the native code matches no constant, swigToEnum throws IllegalArgumentException.
		return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogParameterTypeVector_get(this.swigCPtr, this, index));
	}

	public LogParameterTypeVector() {
		this(WelvavexSsiGnssJNI.new_LogParameterTypeVector(), true);
	}
}
