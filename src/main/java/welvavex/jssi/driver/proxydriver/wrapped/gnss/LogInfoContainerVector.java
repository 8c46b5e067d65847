/*
 * Java handle to a native list of log info containers. add passes each item's handle to the native
 * side. get wraps the element's handle as non-owning, so deleting the returned wrapper never frees
 * the element, which stays with the native list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoContainerVector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogInfoContainerVector(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogInfoContainerVector obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogInfoContainerVector(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogInfoContainerVector && ((LogInfoContainerVector)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.LogInfoContainerVector_size(this.swigCPtr, this);
	}

	public void add(LogInfoContainerProxy item) {
		// A null item is passed as handle 0 through getCPtr.
		WelvavexSsiGnssJNI.LogInfoContainerVector_add(this.swigCPtr, this, LogInfoContainerProxy.getCPtr(item), item);
	}

	public LogInfoContainerProxy get(int index) {
		long cPtr = WelvavexSsiGnssJNI.LogInfoContainerVector_get(this.swigCPtr, this, index);
		// A zero handle from the native side gives null instead of a wrapper.
		return cPtr == 0L?null:new LogInfoContainerProxy(cPtr, false);
	}

	public LogInfoContainerVector() {
		this(WelvavexSsiGnssJNI.new_LogInfoContainerVector(), true);
	}
}
