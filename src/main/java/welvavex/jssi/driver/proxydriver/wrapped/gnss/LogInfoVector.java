/*
 * Java handle to a native list of ILogInfoProxy items, created empty and owned by the no-argument
 * constructor. add hands each item's handle to the native side. get returns a non-owning wrapper,
 * or null when the native side gives a zero handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogInfoVector(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogInfoVector obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogInfoVector(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogInfoVector && ((LogInfoVector)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.LogInfoVector_size(this.swigCPtr, this);
	}

	public void add(ILogInfoProxy item) {
		// A null item is passed as handle 0 through getCPtr.
		WelvavexSsiGnssJNI.LogInfoVector_add(this.swigCPtr, this, ILogInfoProxy.getCPtr(item), item);
	}

	public ILogInfoProxy get(int index) {
		long cPtr = WelvavexSsiGnssJNI.LogInfoVector_get(this.swigCPtr, this, index);
		// The wrapper is non-owning, so deleting it leaves the element in the native list.
		return cPtr == 0L?null:new ILogInfoProxy(cPtr, false);
	}

	public LogInfoVector() {
		this(WelvavexSsiGnssJNI.new_LogInfoVector(), true);
	}
}
