/*
 * Wraps a native log info update built from a LogInfoContainerProxy. The constructor owns the
 * native object, and getLogInfoContainer exposes the container it holds through a non-owning
 * wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogInfoUpdateProxy {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogInfoUpdateProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogInfoUpdateProxy obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogInfoUpdateProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogInfoUpdateProxy && ((LogInfoUpdateProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public LogInfoUpdateProxy(LogInfoContainerProxy loginfolist) {
		// A null container is passed as handle 0 through getCPtr.
		this(WelvavexSsiGnssJNI.new_LogInfoUpdateProxy(LogInfoContainerProxy.getCPtr(loginfolist), loginfolist), true);
	}

	public LogInfoContainerProxy getLogInfoContainer() {
		// The wrapper is non-owning, so its delete only clears its handle. Unlike the list
		// getters, a zero handle still yields a wrapper here, not null.
		return new LogInfoContainerProxy(WelvavexSsiGnssJNI.LogInfoUpdateProxy_getLogInfoContainer(this.swigCPtr, this), false);
	}
}
