/*
 * Handle to a native container of log info entries. It can be built empty, from a LogInfoVector,
 * or as a copy of another container, and each constructor owns the native object it receives.
 * getLogInfoList marks its returned vector as owning, so that vector's delete or finalize frees
 * the native object the call returned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoContainerProxy {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogInfoContainerProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogInfoContainerProxy obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogInfoContainerProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogInfoContainerProxy && ((LogInfoContainerProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public LogInfoContainerProxy(LogInfoVector logInfoList) {
		// A null list is passed as handle 0 through getCPtr.
		this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_0(LogInfoVector.getCPtr(logInfoList), logInfoList), true);
	}

	public LogInfoContainerProxy() {
		this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_1(), true);
	}

	public LogInfoVector getLogInfoList() {
		// The result is owning, so callers can call delete on it when done instead of waiting for
		// finalize.
		return new LogInfoVector(WelvavexSsiGnssJNI.LogInfoContainerProxy_getLogInfoList(this.swigCPtr, this), true);
	}

	public LogInfoContainerProxy(LogInfoContainerProxy loginfocontainer) {
		// A null source is passed as handle 0 through getCPtr.
		this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_2(getCPtr(loginfocontainer), loginfocontainer), true);
	}
}
