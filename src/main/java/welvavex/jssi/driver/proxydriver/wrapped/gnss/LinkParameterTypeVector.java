/*
 * Java handle to a native list of link parameter kinds. Elements cross JNI as integer codes: add
 * sends value.swigValue(), and get maps the returned code back through swigToEnum. The no-argument
 * constructor creates and owns the native list, which delete or finalize frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LinkParameterTypeVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LinkParameterTypeVector(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LinkParameterTypeVector obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LinkParameterTypeVector(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LinkParameterTypeVector && ((LinkParameterTypeVector)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.LinkParameterTypeVector_size(this.swigCPtr, this);
	}

	public void add(LinkParameterTypeProxy value) {
		// A null value throws NullPointerException before any native call.
		WelvavexSsiGnssJNI.LinkParameterTypeVector_add(this.swigCPtr, this, value.swigValue());
	}

	public LinkParameterTypeProxy get(int index) {
		// A code that matches no constant makes swigToEnum throw IllegalArgumentException.
		return LinkParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LinkParameterTypeVector_get(this.swigCPtr, this, index));
	}

	public LinkParameterTypeVector() {
		this(WelvavexSsiGnssJNI.new_LinkParameterTypeVector(), true);
	}
}
