/*
 * Wraps native log settings made of a session type plus parameters keyed by LogParameterTypeProxy.
 * The constructor needs a session type and owns the native object it creates. hasLogParameter lets
 * callers check for a key before getLogParameter, which returns null for a zero handle and
 * otherwise a non-owning wrapper. add hands a parameter's handle to the native settings.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class LogSettingsProxy {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected LogSettingsProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	protected static long getCPtr(LogSettingsProxy obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	protected void finalize() {
		this.delete();
	}

	public synchronized void delete() {
		if(this.swigCPtr != 0L) {
			if(this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_LogSettingsProxy(this.swigCPtr);
			}

			this.swigCPtr = 0L;
		}

	}

	public boolean equals(Object obj) {
		return obj instanceof LogSettingsProxy && ((LogSettingsProxy)obj).swigCPtr == this.swigCPtr;
	}

	public int hashCode() {
		return (int)this.swigCPtr;
	}

	public SurveyLogSessionTypeProxy getLogSessionType() {
		// The native side returns a code that is mapped back through swigToEnum of the session
		// type.
		return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogSettingsProxy_getLogSessionType(this.swigCPtr, this));
	}

	public void setLogSessionType(SurveyLogSessionTypeProxy logSessionType) {
		// A null session type throws NullPointerException before the native call.
		WelvavexSsiGnssJNI.LogSettingsProxy_setLogSessionType(this.swigCPtr, this, logSessionType.swigValue());
	}

	public LogSettingsProxy(SurveyLogSessionTypeProxy type) {
		// A null type throws NullPointerException before any native object is created.
		this(WelvavexSsiGnssJNI.new_LogSettingsProxy(type.swigValue()), true);
	}

	public ILogParameterProxy getLogParameter(LogParameterTypeProxy parameterType) {
		long cPtr = WelvavexSsiGnssJNI.LogSettingsProxy_getLogParameter(this.swigCPtr, this, parameterType.swigValue());
		// The wrapper is non-owning, so deleting it leaves the parameter held by these settings.
		return cPtr == 0L?null:new ILogParameterProxy(cPtr, false);
	}

	public boolean hasLogParameter(LogParameterTypeProxy parameterType) {
		return WelvavexSsiGnssJNI.LogSettingsProxy_hasLogParameter(this.swigCPtr, this, parameterType.swigValue());
	}

	public void add(ILogParameterProxy parameter) {
		// A null parameter is passed as handle 0 through getCPtr.
		WelvavexSsiGnssJNI.LogSettingsProxy_add(this.swigCPtr, this, ILogParameterProxy.getCPtr(parameter), parameter);
	}
}
