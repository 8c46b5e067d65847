/*
 * Wraps a native vector of target types behind a Java handle and an ownership flag. add() passes a
 * TargetTypeProxy in as its int code, and get() maps the stored code back through swigToEnum. The
 * wrapper frees the native vector through delete(), once and only if it owns it, with finalize()
 * as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetTypeVector {
	private long swigCPtr;

	protected boolean swigCMemOwn;

	protected TargetTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(TargetTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		// After the first call the pointer is 0, so repeat calls and the later finalize() skip the
		// native delete.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TargetTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if ((obj instanceof TargetTypeVector))
			equal = ((TargetTypeVector) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	public int hashCode() {
		return (int) this.swigCPtr;
	}

	public long size() {
		return WelvavexSsiTotalStationJNI.TargetTypeVector_size(this.swigCPtr,
				this);
	}

	public void add(TargetTypeProxy value) {
		// A null value fails with NullPointerException at swigValue() before the native call.
		WelvavexSsiTotalStationJNI.TargetTypeVector_add(this.swigCPtr, this,
				value.swigValue());
	}

	public TargetTypeProxy get(int pos) {
		// A stored code with no matching constant makes swigToEnum throw IllegalArgumentException,
		// not return null.
		return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI
				.TargetTypeVector_get(this.swigCPtr, this, pos));
	}

	public TargetTypeVector() {
		this(WelvavexSsiTotalStationJNI.new_TargetTypeVector(), true);
	}
}
