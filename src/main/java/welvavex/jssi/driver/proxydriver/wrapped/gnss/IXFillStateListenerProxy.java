/*
 * Wraps a native fill-state listener behind a JNI handle, so that Java code can receive and
 * forward fill-state change callbacks. The public constructor creates and owns the native object,
 * then connects this Java instance to it, so native calls can reach Java overrides of
 * onXFillStateChanged. The ownership flag decides whether delete frees the native memory, and
 * swigReleaseOwnership and swigTakeOwnership move that duty between the Java and native sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IXFillStateListenerProxy {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected IXFillStateListenerProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(IXFillStateListenerProxy obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	/**
	 * Frees the native object at most once: the handle is zeroed after the first call, so later
	 * calls, including the one from finalize, do nothing. A wrapper that does not own the object
	 * only drops its handle.
	 */
	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_IXFillStateListenerProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first, so delete zeroes the handle without freeing the native
		// object.
		this.swigCMemOwn = false;
		this.delete();
	}

	public void swigReleaseOwnership() {
		this.swigCMemOwn = false;
		WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, this.swigCPtr, false);
	}

	public void swigTakeOwnership() {
		this.swigCMemOwn = true;
		WelvavexSsiGnssJNI.IXFillStateListenerProxy_change_ownership(this, this.swigCPtr, true);
	}

	public boolean equals(Object obj) {
		return obj instanceof IXFillStateListenerProxy && ((IXFillStateListenerProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public void onXFillStateChanged(XFillStateUpdateProxy stateUpdate) {
		// Passes the update's handle, or 0 when stateUpdate is null, through getCPtr.
		WelvavexSsiGnssJNI.IXFillStateListenerProxy_onXFillStateChanged(this.swigCPtr, this, XFillStateUpdateProxy.getCPtr(stateUpdate), stateUpdate);
	}

	public IXFillStateListenerProxy() {
		this(WelvavexSsiGnssJNI.new_IXFillStateListenerProxy(), true);
		// Runs after the chained constructor, so the handle and ownership flag it passes are
		// already set.
		WelvavexSsiGnssJNI.IXFillStateListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
	}
}
